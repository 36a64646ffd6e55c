/*
 * Static forwarders that let Java code call the top-level functions of RecordDatabase.kt. Each
 * method passes its arguments straight through and returns the Kotlin result, and three of them
 * share parseCommandType. formatCommand is the one method that adds logic: it joins two of those
 * functions into a command line.
 */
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

    public static String sanitizeFileName(android.content.Context context, String displayName) {
        return RecordDatabaseKt.sanitizeFileName(context, displayName);
    }

    /**
     * The database copy does not overwrite, so a newName whose .db file already exists throws,
     * while matching figure files are overwritten.
     */
    public static void copyDatabaseFile(android.content.Context context, String dbFileName, String newName) {
        RecordDatabaseKt.copyDatabaseFile(context, dbFileName, newName);
    }

    public static String formatDate(java.util.Date date, String pattern) {
        return RecordDatabaseKt.formatDate(date, pattern);
    }

    public static java.util.ArrayList<DbFileListCellData> getDatabaseInfoList(android.content.Context context, int sortOrder) {
        return RecordDatabaseKt.getDatabaseInfoList(context, sortOrder);
    }

    /**
     * parseCommandType, commandType and getCommandType give the same result; a command that is
     * neither a known item type with parentheses nor a control word gives an empty string.
     */
    public static String parseCommandType(String command) {
        return RecordDatabaseKt.parseCommandType(command);
    }

    public static String commandType(String command) {
        return RecordDatabaseKt.parseCommandType(command);
    }

    public static String getCommandType(String command) {
        return RecordDatabaseKt.parseCommandType(command);
    }

    public static String normalizeSpaces(String text) {
        return RecordDatabaseKt.normalizeSpaces(text);
    }

    /** A command line with the text as its label (kind 1 of ItemTypeHandler, which no caller uses), written as AppendLabelClickListener writes one. */
    public static String formatCommand(String command, String text) {
        // Example: formatCommand("Text(Name)", "My   label") takes the type "Text" from the
        // command and collapses the label's white space, giving "Text(My label)"; an undefined
        // command gives "(My label)".
        return RecordDatabaseKt.formatCommandName(command) + "(" + RecordDatabaseKt.escapeForOutput(text) + ")";
    }

    /** The builder's command rows (readFileLines), under the name AppendThreeOptionsClickListener uses. */
    public static java.util.ArrayList<CommandListCellData> getLabel(android.content.Context context) {
        return RecordDatabaseKt.readFileLines(context);
    }

    public static java.util.ArrayList<InputPadRecordListCellDataClass> readRecordValues(int recordId, android.content.Context context, String dbFileName, java.util.ArrayList<Integer> columnIndexes) {
        return RecordDatabaseKt.readRecordValues(recordId, context, dbFileName, columnIndexes);
    }
}
