/*
 * Builds a new SQLite file that describes one parsed command line and its records. The constructor
 * derives three status strings and reads the date format from the default preferences. The status
 * strings come from the parser's flags, a resource setting and the table's column count. onCreate
 * then writes each setting and each parser list as its own one-row table, then the numbered list
 * and sub list tables, and last recordTable with the data rows. createTableSql and insertSql
 * number columns the same way, so an insert built from the same list and flag lines up with its
 * table.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import android.preference.PreferenceManager;
import runtime.KotlinIntrinsics;
import text.StringChecks;
import text.StringUtils;
import kotlin.collections.CollectionsKt;

import selvevel.inagakih.customin.R;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class CommandLineDatabase extends SQLiteOpenHelper {

    /**
     * Source of the stored command line, the per-column lists and the list options; onCreate reads
     * it after construction.
     */
    public final CommandParser commandData;
    /**
     * Rows to store in recordTable. Its columnCount sets the read-only limit, and its recordCount
     * sets how many entries of columns are read.
     */
    public final CsvTable recordSet;
    public final String dateTimeFormat;
    /**
     * "MultiMode" when the parser's multiMode flag is set, otherwise "SingleMode"; written to
     * dbFileRecordMode.
     */
    public final String modeName;
    /**
     * "ReadOnly" when the parser reports a warning, otherwise "Writable"; written to
     * exceedCommandLineLimit.
     */
    public final String accessMode;
    /**
     * Written to dbFileAttribute. It is read-only if accessMode is, or if the column count exceeds
     * the limit chosen in the constructor.
     */
    public final String writeMode;

    public CommandLineDatabase(Context context, String databaseName, CommandParser commandParser, CsvTable recordSetData) {
        // Uses fixed schema version 1 and the default cursor factory. SQLiteOpenHelper runs
        // onCreate only when it first creates the file, and onCreate uses the fields set in this
        // constructor.
        super(context, databaseName, null, 1);
        KotlinIntrinsics.checkParameterNotNull(context, "context");
        KotlinIntrinsics.checkParameterNotNull(databaseName, "databaseName");
        this.commandData = commandParser;
        this.recordSet = recordSetData;
        // Mode 0 is Context.MODE_PRIVATE. Opening the default preferences file by name reads the
        // same values as PreferenceManager.getDefaultSharedPreferences.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
        KotlinIntrinsics.checkExpressionNotNull(sharedPreferences, "getDefaultSharedPreferences(...)");
        // Falls back to "MM/dd/yyyy HH:mm:ss" when no format is stored; the result formats both
        // timestamp rows.
        String selectedDateTime = sharedPreferences.getString("DATE_TIME_FORMAT_TYPE", "MM/dd/yyyy HH:mm:ss");
        KotlinIntrinsics.checkNotNull(selectedDateTime);
        dateTimeFormat = selectedDateTime;
        String str = "MultiMode";
        modeName = commandParser.multiMode ? str : "SingleMode";
        boolean hasWarn = commandParser.hasWarning;
        String access = "Writable";
        accessMode = hasWarn ? "ReadOnly" : access;
        String str2 = "true";
        // Worked example: with no warning, resource "true" and 200 columns, the limit is 128, so
        // writeMode becomes ReadOnly. With any other resource value the limit is 999 and writeMode
        // stays Writable.
        if (!accessMode.equals("ReadOnly")) {
            Resources resources = context.getResources();
            // True only when the resource string is exactly "true".
            boolean commandLength = str2.equals(resources.getString(R.string.large_command_line_length_mode));
            Resources resources2 = context.getResources();
            str2 = "false";
            str2.equals(resources2.getString(R.string.large_command_line_length_mode));
            // Tables with more columns than this limit are opened read-only.
            int columnMax = commandLength ? 128 : 999;
            // The test is strictly greater, so a table with exactly 128 (or 999) columns stays
            // writable.
            if (recordSetData.columnCount > columnMax) {
                access = "ReadOnly";
            }
        } else {
            // With a warning, both accessMode and writeMode are ReadOnly.
            access = "ReadOnly";
        }
        writeMode = access;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        KotlinIntrinsics.checkParameterNotNull(db, "db");
        // Each setting is stored as its own single-row table.
        db.execSQL(createTableSql("exceedCommandLineLimit", CollectionsKt.listOf(accessMode), false));
        // createTableSql uses the list only for its size. So each of these tables has _id and
        // Column001, and the matching insert puts the value in the row with _id 1.
        db.execSQL(insertSql("exceedCommandLineLimit", CollectionsKt.listOf(accessMode), false, 1));
        db.execSQL(createTableSql("dbFileAttribute", CollectionsKt.listOf(writeMode), false));
        db.execSQL(insertSql("dbFileAttribute", CollectionsKt.listOf(writeMode), false, 1));
        db.execSQL(createTableSql("dbFileRecordMode", CollectionsKt.listOf(modeName), false));
        db.execSQL(insertSql("dbFileRecordMode", CollectionsKt.listOf(modeName), false, 1));
        // The list holding the table name only supplies one column; the formatted timestamp on the
        // next lines fills it.
        db.execSQL(createTableSql("dbFileAccessDateTime", CollectionsKt.listOf("dbFileAccessDateTime"), false));
        Date currentDate = new Date();
        db.execSQL(insertSql("dbFileAccessDateTime", CollectionsKt.listOf(RecordDatabaseKt.formatDate(currentDate, dateTimeFormat)), false, 1));
        db.execSQL(createTableSql("dbFileUpdateDateTime", CollectionsKt.listOf("dbFileUpdateDateTime"), false));
        // A second new Date() is taken here, so the two stored timestamps can differ if the clock
        // moves past a formatted unit between the calls.
        db.execSQL(insertSql("dbFileUpdateDateTime", CollectionsKt.listOf(RecordDatabaseKt.formatDate(new Date(), dateTimeFormat)), false, 1));
        db.execSQL(createTableSql("commandLineOriginal", CollectionsKt.listOf(commandData.originalCommandLine), false));
        db.execSQL(insertSql("commandLineOriginal", CollectionsKt.listOf(commandData.originalCommandLine), false, 1));
        // For each parser list, entry n (counting from 1) goes to the zero-padded column n, so the
        // third entry lands in Column003. The whole list is one row with _id 1.
        db.execSQL(createTableSql("columnList", commandData.itemColumns, false));
        db.execSQL(insertSql("columnList", commandData.itemColumns, false, 1));
        db.execSQL(createTableSql("commandNameList", commandData.itemTypes, false));
        db.execSQL(insertSql("commandNameList", commandData.itemTypes, false, 1));
        db.execSQL(createTableSql("labelList", commandData.itemValues, false));
        db.execSQL(insertSql("labelList", commandData.itemValues, false, 1));
        db.execSQL(createTableSql("labelSizeList", commandData.labelSizes, false));
        db.execSQL(insertSql("labelSizeList", commandData.labelSizes, false, 1));
        db.execSQL(createTableSql("labelStyleList", commandData.labelStyles, false));
        db.execSQL(insertSql("labelStyleList", commandData.labelStyles, false, 1));
        db.execSQL(createTableSql("labelColorList", commandData.labelColors, false));
        db.execSQL(insertSql("labelColorList", commandData.labelColors, false, 1));
        db.execSQL(createTableSql("backgroundColorList", commandData.backgroundColors, false));
        db.execSQL(insertSql("backgroundColorList", commandData.backgroundColors, false, 1));
        db.execSQL(createTableSql("pageBreakList", commandData.pageBreaks, false));
        db.execSQL(insertSql("pageBreakList", commandData.pageBreaks, false, 1));
        // Each list option key becomes a three-digit suffix on the table name, so key 7 gives
        // list007. %03d only pads, so key 1234 gives list1234. Keys must be Numbers and values
        // must be Lists, or the casts throw.
        if (!commandData.listOptions.isEmpty()) {
            for (Object option : commandData.listOptions.entrySet()) {
                Map.Entry listOption = (Map.Entry) option;
                int key1 = ((Number) listOption.getKey()).intValue();
                List value = (List) listOption.getValue();
                db.execSQL(createTableSql("list".concat(String.format("%03d", Arrays.copyOf(new Object[]{Integer.valueOf(key1)}, 1))), value, false));
                db.execSQL(insertSql("list".concat(String.format("%03d", Arrays.copyOf(new Object[]{Integer.valueOf(key1)}, 1))), value, false, 1));
            }
        }
        // Same scheme as above with the subList prefix, so key 12 gives subList012.
        if (!commandData.subListOptions.isEmpty()) {
            for (Object option : commandData.subListOptions.entrySet()) {
                Map.Entry subListOption = (Map.Entry) option;
                int key2 = ((Number) subListOption.getKey()).intValue();
                List value2 = (List) subListOption.getValue();
                db.execSQL(createTableSql("subList".concat(String.format("%03d", Arrays.copyOf(new Object[]{Integer.valueOf(key2)}, 1))), value2, false));
                db.execSQL(insertSql("subList".concat(String.format("%03d", Arrays.copyOf(new Object[]{Integer.valueOf(key2)}, 1))), value2, false, 1));
            }
        }
        // recordTable is the only table given the extra Column000, ahead of one column per
        // command.
        db.execSQL(createTableSql("recordTable", commandData.commandList, true));
        // In multi mode, every entry of recordSet.columns is written as a row, and _id runs from 1
        // upward.
        if (commandData.multiMode) {
            int columnCount = recordSet.recordCount;
            if (columnCount != 0) {
                for (int row = 0; row < columnCount; row++) {
                    // Only rows with at least one non-blank value are stored.
                    for (String recordValue : (List<String>) recordSet.columns.get(row)) {
                        if (!StringChecks.isBlank(recordValue)) {
                            // _id is the position plus one, not a running count, so skipped blank
                            // rows leave gaps. With row 1 blank out of three rows, the stored ids
                            // are 1 and 3.
                            db.execSQL(insertSql("recordTable", (List<String>) recordSet.columns.get(row), true, row + 1));
                            break;
                        }
                    }
                }
            }
        }
        // In single mode only the first entry of columns is stored, with _id 1, and only if it has
        // a non-blank value.
        if (commandData.singleMode && recordSet.recordCount != 0) {
            for (String recordValue : (List<String>) recordSet.columns.get(0)) {
                if (!StringChecks.isBlank(recordValue)) {
                    db.execSQL(insertSql("recordTable", (List<String>) recordSet.columns.get(0), true, 1));
                    break;
                }
            }
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // With the version fixed at 1, this only checks its argument and changes no tables.
        KotlinIntrinsics.checkParameterNotNull(db, "db");
    }

    /**
     * Builds CREATE TABLE with an integer primary key _id, then Column000 when the flag is set,
     * then one TEXT column per list entry numbered from 001. Only the list's size matters.
     * Example: name t, two entries and flag true give CREATE TABLE t (_id INTEGER PRIMARY KEY,
     * Column000 TEXT, Column001 TEXT, Column002 TEXT). The table name is inserted as given,
     * without quoting.
     */
    public static String createTableSql(String tableName, List<String> columnNames, boolean includeColumn0001) {
        StringBuilder append = new StringBuilder("CREATE TABLE ");
        StringBuilder stringBuilder = append.append(tableName).append(" (_id INTEGER PRIMARY KEY");
        if (includeColumn0001) {
            stringBuilder.append(", Column000 TEXT");
        }
        int columnNumber = 0;
        for (Object item : columnNames) {
            columnNumber++;
            Object[] formatArgs = {Integer.valueOf(columnNumber)};
            String format = String.format("%03d", Arrays.copyOf(formatArgs, formatArgs.length));
            stringBuilder.append(", Column" + format + " TEXT");
        }
        stringBuilder.append(")");
        String string = stringBuilder.toString();
        KotlinIntrinsics.checkExpressionNotNull(string, "toString(...)");
        return string;
    }

    /**
     * Builds an INSERT whose column list matches createTableSql for the same list and flag, with
     * recordId as _id. Example: name t, values [a], flag true and id 5 give INSERT INTO t (_id,
     * Column000, Column001) VALUES (5, "", "a").
     */
    public static String insertSql(String tableName, List<String> values, boolean includeColumn0002, int recordId) {
        Object[] objArr = {tableName};
        StringBuilder append = new StringBuilder(String.format("INSERT INTO %s (_id", Arrays.copyOf(objArr, objArr.length)));
        StringBuilder stringBuilder = append;
        if (includeColumn0002) {
            stringBuilder.append(", Column000");
        }
        int columnNumber = 0;
        for (Object item : values) {
            columnNumber++;
            Object[] formatArgs = {Integer.valueOf(columnNumber)};
            String format = String.format("%03d", Arrays.copyOf(formatArgs, formatArgs.length));
            stringBuilder.append(", Column" + format);
        }
        // recordId is appended as a bare number ahead of the quoted values.
        stringBuilder.append(") VALUES (" + recordId);
        int valueIndex = 0;
        for (Object item : values) {
            String columnValue = (String) item;
            // The empty Column000 value is emitted once, before the first value, so it sits in the
            // same position as Column000 in the column list.
            if (valueIndex == 0 && includeColumn0002) {
                stringBuilder.append(", \"\"");
            }
            // Embedded double quotes are doubled so the value stays one literal.
            stringBuilder.append(", \"" + StringUtils.replace(columnValue, "\"", "\"\"") + "\"");
            valueIndex++;
        }
        stringBuilder.append(")");
        String string = stringBuilder.toString();
        KotlinIntrinsics.checkExpressionNotNull(string, "toString(...)");
        return string;
    }
}
