package random;

/** Stands for kotlin.random.Random.Default under an invented name. */
public final class DefaultRandom extends RandomSource {
}
