package m2;

import java.util.List;

import kotlin.text.StringsKt;

/** Stands for kotlin.text.StringsKt.lines under an invented name. */
public final class CsvParser {
    private CsvParser() {
    }

    public static List<String> splitLines(CharSequence text) {
        return StringsKt.lines(text);
    }
}
