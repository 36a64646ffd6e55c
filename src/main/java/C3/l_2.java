package C3;

/** Stands for kotlin.text.StringsKt (minified): C toIntOrNull. */
public final class l_2 {
    private l_2() {
    }

    public static Integer C(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
