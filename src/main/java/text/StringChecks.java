/*
 * Thin forwards to kotlin.text.StringsKt functions, with ignoreCase fixed to false wherever the
 * library accepts it. isEmpty is written out directly instead of forwarded.
 */
package text;

import java.util.List;

import kotlin.text.StringsKt;

/** Stands for kotlin.text.StringsKt functions under the names the app's files use. */
public final class StringChecks {
    private StringChecks() {
    }

    /** trim(delimiter characters) at both ends. */
    public static String trimDelimiter(String text, String delimiters) {
        // Strips only characters that appear in delimiters, and only from the two ends. For
        // example, trimDelimiter("--a-b--", "-") gives "a-b".
        return kotlin.text.StringsKt.trim(text, delimiters.toCharArray());
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        // A null text throws NullPointerException at length().
        return text.length() == 0;
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    /** indexOf$default: bit 2 of the mask leaves startIndex at 0, ignoreCase stays false. */
    public static int indexOf(CharSequence text, String string, int startIndex, int mask) {
        // If the mask has 2 set, startIndex is ignored. indexOf("abcabc", "c", 4, 2) searches from
        // 0 and returns 2, while mask 0 starts at 4 and returns 5.
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        // A limit of 0 places no cap on the number of parts returned.
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static String takeLast(String text, int n) {
        return StringsKt.takeLast(text, n);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
