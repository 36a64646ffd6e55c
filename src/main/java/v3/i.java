package v3;

/** Stands for kotlin.jvm.internal.Ref.BooleanRef under its minified name; h is element. */
public final class i {
    /**
     * Mutable flag a lambda can set for its caller; starts false.
     */
    public boolean h;

    // The int is R8's merged-class selector and carries no value.
    public i(int unused) {
    }
}
