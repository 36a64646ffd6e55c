package C3;

import kotlin.text.StringsKt;

/** Stands for kotlin.text.StringsKt (its JVM part) under its minified name: E replace, F startsWith. */
public final class m_2 {
    private m_2() {
    }

    public static String E(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean F(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
