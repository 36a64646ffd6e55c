/*
 * Builds databases from a parsed command line plus record lines and checks, table by table, what
 * each settings table and the record table hold. create parses and insists on a clean parse, then
 * opens the database the CommandLineDatabase helper builds, while rows flattens a table so that a
 * whole table compares as a list of strings. One test covers multi mode with quoted, multi-line
 * and short records; the other covers single mode, where a free-edition warning makes the file
 * read-only.
 */
package selvevel.inagakih.customin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.CsvTable;
import app.ui.CommandLineDatabase;
import app.ui.CommandParser;

/** A command line and a record table become one database file (free edition). */
@RunWith(RobolectricTestRunner.class)
public class CommandLineDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private SQLiteDatabase create(String name, String commandLine, List<String> lines) {
        // The plain comma split suits only command lines whose arguments hold no comma.
        CommandParser parser = new CommandParser(context, commandLine, Arrays.asList(commandLine.split(",")));
        // Checked first so that a parse failure shows up as itself rather than as a missing table
        // later.
        assertEquals("", parser.errorMessage);
        return new CommandLineDatabase(context, name, parser, new CsvTable(lines)).getReadableDatabase();
    }

    /** Each row of the table, as "value|value|..." with null shown as "null". */
    private static List<String> rows(SQLiteDatabase db, String table) {
        List<String> rows = new ArrayList<>();
        // Ordering by _id keeps the row order stable; the table name is pasted into the SQL, so
        // only fixed names are passed.
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table + " ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // getString gives Java null for an SQL NULL, and StringBuilder appends it as
                    // "null", which is why a short record's last cell reads null.
                    row.append(i == 0 ? "" : "|").append(cursor.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    @Test
    public void multiModeStoresEveryRecordAndTheSettings() {
        // The third record opens a quote that closes on the next line, so four lines make three
        // records; the second ends in an empty field.
        SQLiteDatabase db = create("Multi.db", "MultiMode,Text(Name),LabelSizeLarge,List(Fruit||apple|pear),SubList(100|200),Number()",
                Arrays.asList(
                        "01/01/2026 10:00:00,Taro,,apple,100,5",
                        "01/02/2026 11:00:00,\"Hanako, \"\"H\"\"\",,pear,200,",
                        "01/03/2026 12:00:00,\"line1",
                        "line2\",,apple,100,7"));

        // A parse with no warning leaves both attribute tables Writable.
        assertEquals(Arrays.asList("1|Writable"), rows(db, "exceedCommandLineLimit"));
        assertEquals(Arrays.asList("1|Writable"), rows(db, "dbFileAttribute"));
        assertEquals(Arrays.asList("1|MultiMode"), rows(db, "dbFileRecordMode"));
        assertEquals(Arrays.asList("1|MultiMode,Text(Name),LabelSizeLarge,List(Fruit||apple|pear),SubList(100|200),Number()"),
                rows(db, "commandLineOriginal"));
        // The access time is set when the file is made, so only its pattern is checked.
        assertTrue(rows(db, "dbFileAccessDateTime").get(0).matches("1\\|\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        // Column numbers of the input items, counted from 1 with MultiMode as 1: Text 2, List 4,
        // SubList 5, Number 6, while the format command at 3 is skipped.
        assertEquals(Arrays.asList("1|2|4|5|6"), rows(db, "columnList"));
        assertEquals(Arrays.asList("1|Text|List|SubList|Number"), rows(db, "commandNameList"));
        // SubList and Number() carry no label of their own, so their command names fill the label
        // slots.
        assertEquals(Arrays.asList("1|Name|Fruit|SubList|Number"), rows(db, "labelList"));
        // Text comes before LabelSizeLarge and keeps the default size; the size then holds for
        // each later item.
        assertEquals(Arrays.asList("1|LabelSizeMedium|LabelSizeLarge|LabelSizeLarge|LabelSizeLarge"), rows(db, "labelSizeList"));
        assertEquals(Arrays.asList("1|apple|pear"), rows(db, "list004"));
        // The SubList at column 5 gets its own copy of the options of the List it follows, beside
        // its values in subList005.
        assertEquals(Arrays.asList("1|apple|pear"), rows(db, "list005"));
        assertEquals(Arrays.asList("1|100|200"), rows(db, "subList005"));
        // _id, Column000 and one column per command; a short record leaves the rest null.
        assertEquals(Arrays.asList(
                "1||01/01/2026 10:00:00|Taro||apple|100|5",
                "2||01/02/2026 11:00:00|Hanako, \"H\"||pear|200|null",
                "3||01/03/2026 12:00:00|line1" + System.lineSeparator() + "line2||apple|100|7"), rows(db, "recordTable"));
        db.close();
    }

    @Test
    public void singleModeStoresTheFirstRecordAndWarningsMakeItReadOnly() {
        // Two maps pass the app limit (4) but not the free edition's (1): a warning.
        SQLiteDatabase db = create("Single.db", "SingleMode,Caption(Hello),PageBreak,Map(A),Map(B)",
                Arrays.asList("01/01/2026 10:00:00,,,Nagoya,Tokyo", "01/02/2026 10:00:00,,,Osaka,Kyoto"));

        // The map warning alone turns both attribute tables to ReadOnly.
        assertEquals(Arrays.asList("1|ReadOnly"), rows(db, "exceedCommandLineLimit"));
        assertEquals(Arrays.asList("1|ReadOnly"), rows(db, "dbFileAttribute"));
        assertEquals(Arrays.asList("1|SingleMode"), rows(db, "dbFileRecordMode"));
        // Caption counts as an item, so its argument is the first label.
        assertEquals(Arrays.asList("1|Hello|A|B"), rows(db, "labelList"));
        // The PageBreak at column 3 attaches to the item after it, Map(A).
        assertEquals(Arrays.asList("1||PageBreak|"), rows(db, "pageBreakList"));
        // Only the first record is kept; the Caption and PageBreak columns stay empty before the
        // two map values.
        assertEquals(Arrays.asList("1||01/01/2026 10:00:00|||Nagoya|Tokyo"), rows(db, "recordTable"));
        db.close();
    }
}
