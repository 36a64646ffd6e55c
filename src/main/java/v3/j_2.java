package v3;

/** Stands for kotlin.jvm.internal.Ref.IntRef under its minified name; h is element. */
public final class j_2 {
    /**
     * Mutable counter a lambda can update for its caller; starts at 0.
     */
    public int h;

    // The int is R8's merged-class selector and carries no value.
    public j_2(int unused) {
    }
}
