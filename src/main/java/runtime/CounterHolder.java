package runtime;

/** Stands for kotlin.jvm.internal.Ref.IntRef under an invented name; count is element. */
public final class CounterHolder {
    /**
     * A mutable int box for lambdas; it starts at 0.
     */
    public int count;

    public CounterHolder() {
    }

    // The int is R8's merged-class selector and carries no value.
    public CounterHolder(int unused) {
    }
}
