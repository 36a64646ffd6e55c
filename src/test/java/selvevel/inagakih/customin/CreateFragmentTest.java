/*
 * Drives MainActivity under Robolectric through the drawer, the builder's FAB and command dialogs,
 * the options menu and the document pickers, then checks the command file in app files, the
 * databases created, figure files and the snackbar text. A picker result is faked by registering a
 * stream and a NameCursor for a content URI and then delivering a result intent with that URI.
 * Background work is awaited with settleTasks, which sleeps on the test thread and drains the main
 * looper, often until a condition holds. The main looper's clock moves only through idle and
 * runFor.
 */
package selvevel.inagakih.customin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;

/** The command-line builder (job 4) and the import of a record file (job 5). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreateFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The display name the document and photo pickers report for the picked file. */
    private static final class NameCursor extends BaseCursor {
        /**
         * Whatever column is asked for, the cursor answers with this name, since getColumnIndex
         * gives 0 and moveToFirst succeeds.
         */
        private final String name;

        NameCursor(String name) {
            this.name = name;
        }

        @Override
        public int getColumnIndex(String columnName) {
            return 0;
        }

        @Override
        public boolean moveToFirst() {
            return true;
        }

        @Override
        public String getString(int columnIndex) {
            return name;
        }

        /**
         * Closing does nothing, so the same registered cursor still answers if the picker result
         * is queried again.
         */
        @Override
        public void close() {
        }
    }

    private static void idle() {
        // Runs every task due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void runFor(long millis) {
        // Moves the main looper's clock forward and runs the delayed tasks that fall due on the
        // way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the background tasks (database figures, figure import, picked image) finish and post back. */
    private static void settleTasks() throws InterruptedException {
        settleTasks(() -> false);
    }

    /** As settleTasks, but waits (up to 10 s on a loaded machine) until done holds. */
    private static void settleTasks(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Waits at least 20 rounds (1 s) and at most 200 (10 s); with the default supplier, done
        // is never true, so all 200 rounds run.
        for (int i = 0; i < 200 && (i < 20 || !done.getAsBoolean()); i++) {
            // The sleep gives real background threads time; idle then runs what they have posted
            // back.
            Thread.sleep(50);
            idle();
        }
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Advances the clock 3360 ms so that any start-up task posted with a delay up to that long
        // has run before the test acts.
        runFor(3360);
        return activity;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /** The drawer's builder item. */
    private static CreateFragment openBuilder(MainActivity activity) {
        activity.navView.getMenu().performIdentifierAction(R.id.nav_add, 0);
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        // The builder is the nav host's primary fragment; the cast fails if another destination is
        // showing.
        return (CreateFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Depth-first, root included, so results come in view-tree order.
     */
    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static DialogFragment shownDialog(FragmentManager manager) {
        DialogFragment shown = null;
        for (Fragment fragment : manager.getFragments()) {
            // When several dialogs are showing, the last one in the manager's list is returned;
            // null when none is.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null && ((DialogFragment) fragment).getDialog().isShowing()) {
                shown = (DialogFragment) fragment;
            }
        }
        return shown;
    }

    /** FAB, then the command in the command list, then its dialog's fields and APPEND. */
    private static void append(CreateFragment fragment, String command, String... fields) {
        fragment.binding.fab.performClick();
        idle();
        FragmentManager manager = fragment.getParentFragmentManager();
        DialogFragment list = (DialogFragment) manager.findFragmentByTag("CommandListFabClickDialog");
        ListView listView = views(list.getDialog().getWindow().getDecorView(), ListView.class).get(0);
        for (int i = 0; i < listView.getCount(); i++) {
            // Matches the row text exactly, e.g. "List(2 Options)", and clicks each row that
            // matches.
            if (command.equals(listView.getItemAtPosition(i))) {
                listView.performItemClick(null, i, i);
            }
        }
        idle();
        AlertDialog dialog = (AlertDialog) shownDialog(manager).getDialog();
        // Fields fill the dialog's EditTexts in view-tree order; any inputs beyond the given
        // fields stay untouched.
        List<EditText> inputs = views(dialog.getWindow().getDecorView(), EditText.class);
        for (int i = 0; i < fields.length; i++) {
            inputs.get(i).setText(fields[i]);
        }
        // Commands with no fields, such as MultiMode or LabelColorRed, still go through this
        // positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void confirm(CreateFragment fragment) {
        ((AlertDialog) shownDialog(fragment.getParentFragmentManager()).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String snackbar(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(activity.getWindow().getDecorView(), TextView.class)) {
            if (view.getId() == com.google.android.material.R.id.snackbar_text) {
                texts.add(view.getText().toString());
            }
        }
        // The last snackbar text in the tree, or "" when none is shown.
        return texts.isEmpty() ? "" : texts.get(texts.size() - 1);
    }

    private String newDatabase(List<String> before) {
        for (String name : app.databaseList()) {
            // The first .db name not in the earlier list, or null when nothing new exists.
            if (name.endsWith(".db") && !before.contains(name)) {
                return name;
            }
        }
        return null;
    }

    private List<String> row(String dbName, String table) {
        List<String> values = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT * FROM " + table + " ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                // Column 0 (_id) is skipped, and all rows are flattened into one list, e.g. two
                // recordTable rows of four further columns give eight values.
                for (int i = 1; i < cursor.getColumnCount(); i++) {
                    values.add(cursor.getString(i));
                }
            }
        }
        return values;
    }

    private String commandFile() throws IOException {
        // The file holds one command per line, so tests split it on the line separator to rebuild
        // the command line.
        return new String(Files.readAllBytes(new File(app.getFilesDir(), "CommandLineData.txt").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void builderAddsDeletesAndCreatesADatabaseFromTheCommandLine() throws Exception {
        MainActivity activity = start();
        CreateFragment fragment = openBuilder(activity);
        append(fragment, "MultiMode");
        append(fragment, "Text(Label)", "Name");
        // The List dialog takes the label then one option per field, giving List(Size||S|L).
        append(fragment, "List(2 Options)", "Size", "S", "L");
        append(fragment, "LabelColorRed");
        append(fragment, "Number(Label)", "Count");
        append(fragment, "List(1 Option)", "Day", "Mon");
        assertEquals("MultiMode,Text(Name),List(Size||S|L),LabelColorRed,Number(Count),List(Day||Mon)", String.join(",", commandFile().split(System.lineSeparator())));
        assertEquals(6, fragment.commandListAdapter.getItemCount());

        // A tap on the last item asks, then deletes it.
        RecyclerView recyclerView = fragment.binding.recyclerView;
        // An explicit measure and layout make the RecyclerView create view holders, which
        // findViewHolderForAdapterPosition needs.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 6000);
        // Position 5 is List(Day||Mon), the sixth item.
        recyclerView.findViewHolderForAdapterPosition(5).itemView.performClick();
        idle();
        confirm(fragment);
        assertEquals(5, fragment.commandListAdapter.getItemCount());

        List<String> before = Arrays.asList(app.databaseList());
        // Creating asks first; confirm answers yes.
        shadowOf(activity).clickMenuItem(R.id.createDatabase);
        idle();
        confirm(fragment);
        settleTasks(() -> newDatabase(before) != null);
        String dbName = newDatabase(before);
        assertNotNull(dbName);
        assertTrue(dbName.startsWith("CD"));
        // The deleted List(Day) is gone, and LabelColorRed and MultiMode are not items.
        assertEquals(Arrays.asList("Text", "List", "Number"), row(dbName, "commandNameList"));
        assertEquals(Arrays.asList("Name", "Size", "Count"), row(dbName, "labelList"));
        // The snackbar gives the new name without .db.
        assertEquals("Database File Created: " + dbName.replace(".db", ""), snackbar(activity));
    }

    @Test
    public void builderExportsARecordFileThatImportsBack() throws Exception {
        MainActivity activity = start();
        CreateFragment fragment = openBuilder(activity);
        append(fragment, "SingleMode");
        // A label with a comma and quotes, to test CSV quoting on export and import.
        append(fragment, "Text(Label)", "Title, \"quoted\"");
        // Set before export, so the written file begins with the UTF-8 byte order mark.
        prefs().edit().putString("CHARACTER_SET", "UTF-8-BOM").apply();

        shadowOf(activity).clickMenuItem(R.id.exportRecordFile);
        idle();
        assertEquals("Character Set: UTF-8-BOM", snackbar(activity));
        // The create-document request only shows up after the clock advances.
        runFor(500);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.getAction());
        // Customin_ followed by fourteen digits.
        assertTrue(request.intent.getStringExtra(Intent.EXTRA_TITLE).matches("Customin_\\d{14}\\.csv"));

        Uri uri = Uri.parse("content://picker/record.csv");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(uri, out);
        shadowOf(app.getContentResolver()).setCursor(uri, new NameCursor("record.csv"));
        // Stream and display name are registered before the result arrives, since the export
        // writes to the URI and reports its name.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        // U+FEFF, then one record with no line end; the field holding a comma and quotes is
        // wrapped in quotes, with each inner quote doubled.
        assertEquals("\uFEFFSingleMode,\"Text(Title, \"\"quoted\"\")\"", out.toString(StandardCharsets.UTF_8.name()));
        assertEquals("Record File Exported: record.csv", snackbar(activity));

        // The exported file imports back into a database of the same command line.
        importFile(activity, Uri.parse("content://picker/record2.csv"), out.toByteArray(), "record.csv");
        settleTasks(() -> Arrays.asList(app.databaseList()).contains("record.db"));
        // The stored original command line keeps its CSV quoting, while the label is unquoted.
        assertEquals(Arrays.asList("SingleMode,\"Text(Title, \"\"quoted\"\")\""), row("record.db", "commandLineOriginal"));
        assertEquals(Arrays.asList("Title, \"quoted\""), row("record.db", "labelList"));
        // ... equal to the database the builder creates from it.
        List<String> before = Arrays.asList(app.databaseList());
        shadowOf(activity).clickMenuItem(R.id.createDatabase);
        idle();
        confirm(fragment);
        settleTasks(() -> newDatabase(before) != null);
        for (String table : Arrays.asList("commandLineOriginal", "dbFileRecordMode", "columnList", "commandNameList", "labelList", "labelSizeList", "recordTable")) {
            // Each table must match between the builder's new database and the imported one.
            assertEquals(table, row(newDatabase(before), table), row("record.db", table));
        }
    }

    /** The drawer's import item, then the picked file. */
    private static void importFile(MainActivity activity, Uri uri, byte[] content, String name) {
        // This drawer item starts the open-document picker after a short delay, hence the 500 ms.
        activity.navView.getMenu().performIdentifierAction(R.id.nav_export_csv, 0);
        runFor(500);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        // The stream is registered before the result is delivered, because the import reads it on
        // receipt.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
        shadowOf(activity.getContentResolver()).setCursor(uri, new NameCursor(name));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    @Test
    public void importedRecordFileWithQuotedLinesBecomesADatabase() throws Exception {
        MainActivity activity = start();
        // The file is decoded with this preference, so the bytes below are encoded in UTF-16LE to
        // match.
        prefs().edit().putString("CHARACTER_SET", "UTF-16LE").apply();
        // CRLF line ends; Anna's note is quoted and holds a CRLF and a comma inside, and Bob's
        // name holds doubled quotes.
        String csv = "MultiMode,Text(Name),MultiLineText(Note)\r\n"
                + "Anna,\"first line\r\nsecond, line\"\r\n"
                + "\"Bob \"\"B\"\"\",plain\r\n";
        importFile(activity, Uri.parse("content://picker/visits.csv"), csv.getBytes(StandardCharsets.UTF_16LE), "visits.csv");
        settleTasks(() -> "Record File Imported: visits".equals(snackbar(activity)));

        assertTrue(Arrays.asList(app.databaseList()).contains("visits.db"));
        // Each row gives Column000 "", the two fields, and null for the third command column that
        // a two-field record does not reach; the quoted CRLF comes back as the platform line
        // separator.
        assertEquals(Arrays.asList("", "Anna", "first line" + System.lineSeparator() + "second, line", null, "", "Bob \"B\"", "plain", null), row("visits.db", "recordTable"));
        assertEquals("Record File Imported: visits", snackbar(activity));
    }

    @Test
    public void importedFigureAfterAFormatCommandIsSavedWhereThePadReadsIt() throws Exception {
        MainActivity activity = start();
        Uri images = android.provider.MediaStore.Images.Media.getContentUri(android.provider.MediaStore.VOLUME_EXTERNAL);
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "site_map.png");
        values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png");
        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(app.getContentResolver().insert(images, values))) {
            // A 4×4 PNG under the display name that the command line's Figure names.
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Text is column 2, the format command column 3, Date 4 and Figure 5, so the figure's
        // columnList value is 5.
        String csv = "MultiMode,Text(Site),LabelColorRed,Date(Day),Figure(site_map.png)\r\n";
        importFile(activity, Uri.parse("content://picker/site.csv"), csv.getBytes(StandardCharsets.UTF_8), "site.csv");
        settleTasks(() -> "Record File Imported: site".equals(snackbar(activity)));

        assertEquals("Record File Imported: site", snackbar(activity));
        // RecordAdapter reads <db>_Figure + (the item's columnList value - 1).
        int column = Integer.parseInt(row("site.db", "columnList").get(2));
        // Column 5 gives site_Figure004.png.
        assertTrue(new File(app.getFilesDir(), String.format("site_Figure%03d.png", column - 1)).exists());
    }

    @Test
    public void rejectedCommandLinesShowTheirErrorAndMakeNothing() throws Exception {
        MainActivity activity = start();
        List<String> before = Arrays.asList(app.databaseList());
        // Two S options make the whole import fail with a duplicate-options error.
        importFile(activity, Uri.parse("content://picker/bad.csv"), "MultiMode,Text(Name),List(Size||S|S)\r\nA,B\r\n".getBytes(StandardCharsets.UTF_8), "bad.csv");
        settleTasks();
        assertTrue(snackbar(activity).startsWith("Error! Duplicate Options In List."));
        // A rejected file leaves no new database.
        assertEquals(null, newDatabase(before));
        runFor(4000);

        CreateFragment fragment = openBuilder(activity);
        shadowOf(activity).clickMenuItem(R.id.checkCommandLine);
        idle();
        // The check on an empty builder reports the missing mode command.
        assertEquals("First Command Item is always 'MultiMode' or 'SingleMode'.", snackbar(activity));
        append(fragment, "MultiMode");
        append(fragment, "Caption(Label)", "Hello");
        shadowOf(activity).clickMenuItem(R.id.checkCommandLine);
        idle();
        // A Caption alone is not input.
        assertEquals("At least one Input Command must be used.", snackbar(activity));
        // A failed check leaves the list as it was.
        assertFalse(fragment.commandListAdapter.getItemCount() == 0);
    }

    @Test
    public void pickedFigureIsNumberedByItsPositionInTheCommandLine() throws Exception {
        MainActivity activity = start();
        CreateFragment fragment = openBuilder(activity);
        append(fragment, "MultiMode");
        append(fragment, "Text(Label)", "Name");

        Uri uri = Uri.parse("content://picker/map.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // A supplier hands out a fresh stream on each open, so the picked image can be read more
        // than once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(app.getContentResolver()).setCursor(uri, new NameCursor("map.png"));
        fragment.binding.fab.performClick();
        idle();
        ListView listView = views(((DialogFragment) fragment.getParentFragmentManager().findFragmentByTag("CommandListFabClickDialog")).getDialog().getWindow().getDecorView(), ListView.class).get(0);
        for (int i = 0; i < listView.getCount(); i++) {
            // Picking Figure(File) starts the image picker straight away, with no field dialog.
            if ("Figure(File)".equals(listView.getItemAtPosition(i))) {
                listView.performItemClick(null, i, i);
            }
        }
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // 02 is the Figure's 0-based place in the command line: MultiMode 0, Text 1, Figure 2.
        settleTasks(() -> new File(app.getFilesDir(), "CommandLineData_02_map.png").exists());
        assertTrue(commandFile().contains("Figure(CommandLineData_02_map.png)"));
        assertTrue(new File(app.getFilesDir(), "CommandLineData_02_map.png").exists());

        List<String> before = Arrays.asList(app.databaseList());
        shadowOf(activity).clickMenuItem(R.id.createDatabase);
        idle();
        confirm(fragment);
        settleTasks(() -> newDatabase(before) != null);
        String dbName = newDatabase(before).replace(".db", "");
        assertEquals(Arrays.asList("Text", "Figure"), row(dbName + ".db", "commandNameList"));
        // The Figure's label is the picked file's own name, without the CommandLineData_02_
        // prefix.
        assertEquals(Arrays.asList("Name", "map.png"), row(dbName + ".db", "labelList"));
        // The figure is copied for the new database under the same 0-based number, 002.
        assertTrue(new File(app.getFilesDir(), dbName + "_Figure002.png").exists());
    }
}
