package files;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** Stands for kotlin.io.FilesKt under an invented name: appendText in UTF-8. */
public final class FileUtils {
    private FileUtils() {
    }

    public static void appendText(File file, String text) {
        FilesKt.appendText(file, text, Charsets.UTF_8);
    }
}
