/*
 * Each method forwards its arguments unchanged to the StringsKt function of the same name, with
 * ignoreCase fixed to false where that function takes it, so every match is case-sensitive.
 */
package text;

import kotlin.text.StringsKt;

/** Stands for kotlin.text.StringsKt functions under the names the app's files use. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        // Replaces every occurrence of oldValue, not only the first.
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static String takeLast(String text, int n) {
        // Kotlin's takeLast returns the whole text when n exceeds its length and throws when n is
        // negative.
        return StringsKt.takeLast(text, n);
    }
}
