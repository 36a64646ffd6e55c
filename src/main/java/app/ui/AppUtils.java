package app.ui;

/** The Java callers' other name for the top-level functions of RecordDatabase.kt (RecordDatabaseKt). */
public final class AppUtils {
    private AppUtils() {
    }

    public static void showSnackbar(android.view.View view, String text) {
        RecordDatabaseKt.showSnackbar(view, text);
    }

    public static String removeExtension(String fileName) {
        return RecordDatabaseKt.removeExtension(fileName);
    }
}
