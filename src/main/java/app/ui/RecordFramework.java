/*
 * Gives Java callers static entry points that pass each call's arguments unchanged to a function
 * of RecordDatabaseKt and return its result. The class keeps no state, so the methods can be
 * called in any order.
 */
package app.ui;

/** A further name the Java callers use for the top-level functions of RecordDatabase.kt (RecordDatabaseKt). */
public final class RecordFramework {
    /**
     * Private so the class is never instantiated; all use goes through the static methods.
     */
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

    /**
     * The exposed name differs from the function it calls, deleteDatabaseFiles.
     */
    public static void deleteDatabaseFile(android.content.Context context, String dbFileName) {
        RecordDatabaseKt.deleteDatabaseFiles(context, dbFileName);
    }

    /**
     * sortOrder is passed through as given; getDatabaseInfoList decides which values it accepts.
     */
    public static java.util.ArrayList<DbFileListCellData> loadDbFileList(android.content.Context context, int sortOrder) {
        return RecordDatabaseKt.getDatabaseInfoList(context, sortOrder);
    }

    /** The builder's command rows from the command-line working file (readFileLines). */
    public static java.util.ArrayList<CommandListCellData> loadRecordList(android.content.Context context) {
        return RecordDatabaseKt.readFileLines(context);
    }

    public static String removeExtension(String fileName) {
        return RecordDatabaseKt.removeExtension(fileName);
    }
}
