package random;

/** Stands for kotlin.random.Random.Default under another invented name (defaultSource). */
public final class CommandLine {
    public static final RandomSource defaultSource = RandomSource.DEFAULT;

    private CommandLine() {
    }
}
