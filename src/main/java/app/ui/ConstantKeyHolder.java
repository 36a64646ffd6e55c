/*
 * Returns DelegateHolder.function from a() and derives equals and hashCode from that same object,
 * so all instances share one hash code.
 */
package app.ui;

public final class ConstantKeyHolder implements v3.d_2 {
    @Override
    public j3.a_2 a() {
        return DelegateHolder.function;
    }

    @Override
    public boolean equals(Object other) {
        if(other instanceof ConstantKeyHolder) {
            return other == null ? false : DelegateHolder.function.equals(((v3.d_2)other).a());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return DelegateHolder.function.hashCode();
    }
}
