package C3;

import kotlin.text.StringsKt;

/** Stands for kotlin.text.StringsKt under its minified name and one-letter members. */
public final class e_2 {
    /**
     * No instances; every member is static.
     */
    private e_2() {
    }

    /** lastIndexOf(text, string) (the $default variant; the mask is ignored). */
    public static int M(int defaultsMask, CharSequence text, String string) {
        // Case-sensitive, and -1 when string is absent; an empty string gives the length of text.
        return text.toString().lastIndexOf(string);
    }

    // contains
    public static boolean G(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    // indexOf(string, startIndex) with the default ignoreCase (mask 6 = defaults)
    public static int K(CharSequence text, String string, int startIndex, int defaultsMask) {
        // ignoreCase is always false, whatever defaultsMask holds.
        return StringsKt.indexOf(text, string, startIndex, false);
    }

    // isBlank
    public static boolean L(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    // take
    public static String T(String text, int n) {
        return StringsKt.take(text, n);
    }

    // takeLast
    public static String U(String text, int n) {
        return StringsKt.takeLast(text, n);
    }

    // trim
    public static CharSequence X(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** V: trim. */
    public static CharSequence V(CharSequence text) {
        // Same result as X; both strip leading and trailing chars that Char.isWhitespace accepts.
        return kotlin.text.StringsKt.trim(text);
    }
}
