package text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** Stands for kotlin.text.Charsets under an invented name: DEFAULT_CHARSET is UTF_8. */
public final class CharsetHolder {
    public static final Charset DEFAULT_CHARSET = Charsets.UTF_8;

    private CharsetHolder() {
    }
}
