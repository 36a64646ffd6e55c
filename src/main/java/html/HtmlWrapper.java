package html;

import kotlin.text.StringsKt;

/** Stands for kotlin.text.StringsKt.trimIndent under an invented name. */
public final class HtmlWrapper {
    private HtmlWrapper() {
    }

    public static String wrapHtml(String text) {
        return StringsKt.trimIndent(text);
    }
}
