package text;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** Stands for androidx.core.text.HtmlCompat.fromHtml(source, FROM_HTML_MODE_LEGACY). */
public final class HtmlSpans {
    private HtmlSpans() {
    }

    public static Spanned fromHtml(String source) {
        return HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
