package C3;

/** Stands for kotlin.jvm.internal.Ref.ObjectRef under its minified name; i is element. */
public final class c_2 implements java.io.Serializable {
    /**
     * Public and mutable, so any holder of this object can read or replace i at any time.
     */
    public Object i;

    // The int is R8's merged-class selector and carries no value.
    public c_2(int unused) {
    }
}
