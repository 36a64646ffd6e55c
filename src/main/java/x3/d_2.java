package x3;

/** Stands for kotlin.random.Random.Default under its minified name (h). */
public final class d_2 extends c_2 {
    public static final c_2 h = new d_2();
}
