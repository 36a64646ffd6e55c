package random;

/** Stands for kotlin.random.Random under an invented name; DEFAULT is Random.Default. */
public class RandomSource {
    public static final DefaultRandom DEFAULT = new DefaultRandom();

    public final kotlin.random.Random random() {
        return kotlin.random.Random.Default;
    }
}
