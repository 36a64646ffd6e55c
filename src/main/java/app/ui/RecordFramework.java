package app.ui;

/** A further name the Java callers use for the top-level functions of RecordDatabase.kt (RecordDatabaseKt). */
public final class RecordFramework {
    private RecordFramework() {
    }

    public static void showSnackbar(android.view.View view, String text) {
        RecordDatabaseKt.showSnackbar(view, text);
    }

    public static String trimTrailingCommas(String line) {
        return RecordDatabaseKt.trimTrailingCommas(line);
    }

    public static String decodeWithByteOrderMark(String text, String charset, boolean withByteOrderMark) {
        return RecordDatabaseKt.decodeWithByteOrderMark(text, charset, withByteOrderMark);
    }
}
