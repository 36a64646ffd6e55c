package text;

/** Stands for kotlin.text.StringsKt.toIntOrNull under an invented name. */
public final class IntParser {
    private IntParser() {
    }

    public static Integer parse(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
