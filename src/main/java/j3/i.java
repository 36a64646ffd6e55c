package j3;

/**
 * Stands for kotlin.Unit under its minified name: c is its one value, which the de-minified lambdas
 * return and no caller reads.
 */
public final class i {
    public static final i c = new i();

    private i() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
