/*
 * Robolectric tests that drive MainActivity's database list and the options shown when a row is
 * long-pressed. start() builds the activity and runs the main looper past the splash, and it sets
 * the controller and activity fields that every other helper reads, so each test calls it first.
 * The list helpers measure and lay out the RecyclerView by hand so its rows exist, then read each
 * row as a "name count" string or find a row by its name. option() long-presses a row, finds the
 * options dialog with a recursive search of the fragment managers, and clicks an item by its place
 * in a fixed label list; confirm() then fills in and accepts whichever dialog opens next.
 * setting() and direct file access let a test check what those dialogs wrote to disk.
 */
package selvevel.inagakih.customin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The database list (job 2) and the file options of a long-pressed database (job 3). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ListFragmentTest {

    /**
     * The tests read and change the app's files directly through this application's database path.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The controller is kept so that a test can pause and resume the activity, which makes the
     * list load the database files again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** MainActivity after its first start (SampleNote: 1 record, SampleScores: 3), on the list screen. */
    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Advancing the clock 3360 ms lets the splash delay run out, so the list screen is current
        // before any row is read.
        idle(3360);
    }

    private static void idle(long millis) {
        // idleFor moves the fake clock forward and runs every main-looper task that falls due in
        // that span. With 0 it runs only the tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private RecyclerView list() {
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        // Robolectric runs no layout pass on its own, so the RecyclerView would have no children
        // without this. 720x1280 px is the 360x640 dp screen from the @Config qualifiers at
        // xhdpi's factor of 2.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 1280);
        return recycler;
    }

    /** Each row as shown: name and record count. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        RecyclerView recycler = list();
        // Only attached children are read, so a row that falls outside the 1280 px height would
        // not be listed.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // For example, the name "SampleNote" and the count text "Records:1" give the string
            // "SampleNote Records:1".
            rows.add(((TextView) row.findViewById(R.id.dbFileName)).getText() + " " + ((TextView) row.findViewById(R.id.dbFileRecordNumber)).getText());
        }
        return rows;
    }

    private View row(String name) {
        RecyclerView recycler = list();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (((TextView) row.findViewById(R.id.dbFileName)).getText().toString().equals(name)) {
                return row;
            }
        }
        // The failure message lists the rows that are shown, so a missing name is easy to
        // diagnose.
        throw new AssertionError(name + " not in " + rows());
    }

    private void sort(int itemId) {
        // clickMenuItem hands the item id to the activity's options-menu handling. idle(0) then
        // runs any work that handling posted, before the rows are read.
        shadowOf(activity).clickMenuItem(itemId);
        idle(0);
    }

    private static DialogFragment dialog(FragmentManager manager, Class<?> type) {
        // The search is depth first: it checks each fragment, then that fragment's own child
        // manager, so a dialog shown by a nested fragment is still found. It returns the first
        // match, or null when there is none.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (DialogFragment) fragment;
            }
            DialogFragment inner = dialog(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Long-presses the row and picks the option in the file-options dialog; returns the dialog that opens next. */
    private AlertDialog option(String name, String option, Class<?> next) {
        row(name).performLongClick();
        idle(0);
        DialogFragment options = dialog(activity.getSupportFragmentManager(), app.ui.FileOptionsDialog.class);
        // The AlertDialog's own list is used when it has one. Otherwise the search on the next
        // line walks the dialog's view tree for a ListView.
        ListView listView = (ListView) ((AlertDialog) options.getDialog()).getListView() != null
                ? ((AlertDialog) options.getDialog()).getListView() : null;
        ListView items = listView != null ? listView : findListView(options.getDialog().getWindow().getDecorView());
        // The position is the label's index in this fixed order, which must match the order of the
        // items in the dialog. For example, "Rename" is 2 and "Delete" is 8, and an unknown label
        // gives -1.
        int position = Arrays.asList("Open", "Export", "Rename", "Switch Attribute", "Read Records", "Copy w/ Records", "Copy w/o Records", "Erase All Records", "Delete").indexOf(option);
        // With a null view, performItemClick still calls the list's item-click listener for that
        // position, just as a tap would.
        items.performItemClick(null, position, position);
        idle(0);
        // A null next means no dialog is looked up. Open and Export pass null because they start
        // an activity rather than a dialog.
        return next == null ? null : (AlertDialog) dialog(activity.getSupportFragmentManager(), next).getDialog();
    }

    /**
     * The search is depth first through the view tree and returns the first ListView it meets, or
     * null.
     */
    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findListView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void confirm(AlertDialog dialog, String name) {
        // A null name means the dialog only needs confirming. Otherwise the first EditText found
        // in the dialog's view tree gets the text.
        if (name != null) {
            EditText input = findEdit(dialog.getWindow().getDecorView());
            input.setText(name);
        }
        // The positive button runs the dialog's action, and idle(0) lets any work it posted finish
        // before the test checks the list or the files.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the database file read-only and returns column 1 of the table's first row. An empty
     * table makes getString throw, which fails the test.
     */
    private String setting(String dbName, String table) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(dbName + ".db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             android.database.Cursor cursor = db.rawQuery("SELECT * FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getString(1);
        }
    }

    @Test
    public void theListSortsThreeDatabasesByNameAccessAndRecordCount() throws IOException {
        start();
        // Extra.db is a copy of SampleScores with one record deleted. That gives the three
        // databases 1, 2 and 3 records, with names that sort in a different order.
        Files.copy(app.getDatabasePath("SampleScores.db").toPath(), app.getDatabasePath("Extra.db").toPath());
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("Extra.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.delete("recordTable", "_id = ?", new String[]{"1"});
        }
        // The timestamps give SampleScores (1,000,000) < Extra (2,000,000) < SampleNote
        // (3,000,000), an order unlike both the name order and the count order. setLastModified
        // returns false on failure, so each call is asserted.
        assertTrue(app.getDatabasePath("SampleNote.db").setLastModified(3_000_000L));
        assertTrue(app.getDatabasePath("SampleScores.db").setLastModified(1_000_000L));
        assertTrue(app.getDatabasePath("Extra.db").setLastModified(2_000_000L));
        // Pausing and resuming makes the list read the files again, which is how the new Extra.db
        // appears.
        controller.pause().resume();
        idle(0);
        // The default order is by name, ascending.
        assertEquals(Arrays.asList("Extra Records:2", "SampleNote Records:1", "SampleScores Records:3"), rows());

        // The first tap on the record sort orders the counts ascending (1, 2, 3), and a second tap
        // reverses them.
        sort(R.id.menuSortRecord);
        assertEquals(Arrays.asList("SampleNote Records:1", "Extra Records:2", "SampleScores Records:3"), rows());
        sort(R.id.menuSortRecord);
        assertEquals(Arrays.asList("SampleScores Records:3", "Extra Records:2", "SampleNote Records:1"), rows());
        // After the descending record sort the stored SORT_ORDER value is 21, and the test pins
        // that exact value.
        assertEquals(21, androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getInt("SORT_ORDER", 0));

        // The first tap on the access sort puts the oldest time first (1,000,000, then 2,000,000,
        // then 3,000,000), and the second tap puts the newest first.
        sort(R.id.menuSortAccess);
        assertEquals(Arrays.asList("SampleScores Records:3", "Extra Records:2", "SampleNote Records:1"), rows());
        sort(R.id.menuSortAccess);
        assertEquals(Arrays.asList("SampleNote Records:1", "Extra Records:2", "SampleScores Records:3"), rows());

        // menuDefault resets the sort, so the name sort that follows is on its first tap, which
        // here sorts descending. Choosing menuDefault again brings back the ascending name order.
        sort(R.id.menuDefault);
        sort(R.id.menuSortName);
        assertEquals(Arrays.asList("SampleScores Records:3", "SampleNote Records:1", "Extra Records:2"), rows());
        sort(R.id.menuDefault);
        assertEquals(Arrays.asList("Extra Records:2", "SampleNote Records:1", "SampleScores Records:3"), rows());
    }

    @Test
    public void eachFileOptionDoesItsWorkOnTheFileAndTheList() throws InterruptedException, IOException {
        start();
        // Scores2 is copied with SampleScores' 3 records and Blank is copied with none. The list
        // stays sorted by name.
        confirm(option("SampleScores", "Copy w/ Records", app.ui.CopyWithRecordsDialog.class), "Scores2");
        confirm(option("SampleScores", "Copy w/o Records", app.ui.CopyWithoutRecordsDialog.class), "Blank");
        assertEquals(Arrays.asList("Blank Records:0", "SampleNote Records:1", "SampleScores Records:3", "Scores2 Records:3"), rows());

        // Erase leaves Scores2 with 0 records, and Rename moves it to Renamed. Switch Attribute
        // then stores "ReadOnly" in the dbFileAttribute table, and Delete removes Blank. After
        // that, Scores2.db is no longer among the database files.
        confirm(option("Scores2", "Erase All Records", app.ui.EraseRecordsDialog.class), null);
        confirm(option("Scores2", "Rename", app.ui.RenameFileDialog.class), "Renamed");
        confirm(option("Renamed", "Switch Attribute", app.ui.AttributeSwitchDialog.class), null);
        assertEquals("ReadOnly", setting("Renamed", "dbFileAttribute"));
        confirm(option("Blank", "Delete", app.ui.DeleteDatabaseDialog.class), null);
        assertEquals(Arrays.asList("Renamed Records:0", "SampleNote Records:1", "SampleScores Records:3"), rows());
        assertFalse(Arrays.asList(app.databaseList()).contains("Scores2.db"));

        AlertDialog read = option("Renamed", "Read Records", app.ui.ReadRecordsDialog.class);
        android.widget.Spinner spinner = findSpinner(read.getWindow().getDecorView());
        // Choosing the spinner's second entry and confirming leads to 3 records being read into
        // Renamed.
        spinner.setSelection(1);
        confirm(read, null);
        // The read finishes off the main thread. The loop therefore polls up to 100 times at 50 ms
        // of real time (about 5 s), running the looper each time, until the count changes.
        for (int i = 0; i < 100 && rows().contains("Renamed Records:0"); i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertEquals(Arrays.asList("Renamed Records:3", "SampleNote Records:1", "SampleScores Records:3"), rows());

        option("SampleNote", "Open", null);
        // Open starts SubActivity and passes the database name, without ".db", as the
        // openDbFileName extra.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("SampleNote", open.getStringExtra("openDbFileName"));

        option("SampleNote", "Export", null);
        // The 500 ms lets the posted document request start. It is ACTION_CREATE_DOCUMENT with the
        // file name as the suggested title.
        idle(500);
        Intent export = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, export.getAction());
        assertEquals("SampleNote.csv", export.getStringExtra(Intent.EXTRA_TITLE));
        Uri csv = Uri.parse("content://documents/SampleNote.csv");
        java.io.ByteArrayOutputStream written = new java.io.ByteArrayOutputStream();
        // The test registers a stream for a made-up content URI and returns that URI as the
        // picker's result, so the app writes the CSV into the buffer.
        shadowOf(app.getContentResolver()).registerOutputStream(csv, written);
        shadowOf(activity).receiveResult(export, Activity.RESULT_OK, new Intent().setData(csv));
        idle(0);
        // Splitting on \r?\n accepts both line-ending styles, and split drops a trailing empty
        // string. SampleNote's one record gives two lines, the second of which holds "Shopping".
        List<String> lines = Arrays.asList(written.toString("UTF-8").split("\\r?\\n"));
        assertEquals(2, lines.size());
        assertTrue(lines.get(1), lines.get(1).contains("Shopping"));
    }

    @Test
    public void aCopyOrRenameToAnExistingOrEmptyNameGetsAFreeName() {
        start();
        // Copying to the taken name SampleScores produces SampleScores_1 with SampleNote's 1
        // record. Renaming SampleNote to "" gives it a 14-digit name.
        confirm(option("SampleNote", "Copy w/ Records", app.ui.CopyWithRecordsDialog.class), "SampleScores");
        confirm(option("SampleNote", "Rename", app.ui.RenameFileDialog.class), "");
        List<String> rows = rows();
        assertTrue(rows.toString(), rows.contains("SampleScores_1 Records:1"));
        // The copy has its own figure, where its input pad reads it.
        assertTrue(new java.io.File(app.getFilesDir(), "SampleScores_1_Figure003.png").exists());
        // That leaves three rows. The digits-only name sorts first by name, which is why
        // rows.get(0) is the renamed file.
        assertEquals(3, rows.size());
        assertFalse(rows.toString(), rows.contains("SampleNote Records:1"));
        assertTrue(rows.get(0), rows.get(0).matches("\\d{14} Records:1"));
    }

    /**
     * The search is depth first and returns the first Spinner in the tree, or null.
     */
    private static android.widget.Spinner findSpinner(View view) {
        if (view instanceof android.widget.Spinner) {
            return (android.widget.Spinner) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.Spinner found = findSpinner(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
