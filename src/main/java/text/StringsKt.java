package text;

/** Stands for kotlin.text.StringsKt.replace (ignoreCase false) under the invented package. */
public final class StringsKt {
    private StringsKt() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }

    /** G: contains (ignoreCase false). */
    public static boolean G(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }

    /** V: trim. */
    public static CharSequence V(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
