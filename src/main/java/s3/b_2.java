package s3;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;

/** Stands for kotlin.io.FilesKt under its minified name: i0 is appendText (UTF-8), k0 the writeText body. */
public final class b_2 {
    private b_2() {
    }

    public static void i0(File file, String text) {
        FilesKt.appendText(file, text, kotlin.text.Charsets.UTF_8);
    }

    /** The body of File.writeText: the text's bytes in the charset written to the stream. */
    public static void k0(java.io.OutputStream stream, String text, Charset charset) throws java.io.IOException {
        stream.write(text.getBytes(charset));
    }
}
