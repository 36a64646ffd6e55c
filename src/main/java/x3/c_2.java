package x3;

/** Stands for kotlin.random.Random under its minified name. */
public class c_2 {
    public final kotlin.random.Random random() {
        return kotlin.random.Random.Default;
    }
}
