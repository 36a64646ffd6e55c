/*
 * Exercises the input pad on databases made from command lines. create() builds a .db through
 * CommandParser and CommandLineDatabase, start() opens SubActivity on it and lays the list out,
 * and each test then taps rows, arrows, menu items and dialogs. Results are checked on the
 * activity's fields and views, and by reading recordTable and the settings tables straight from
 * the file. Dialogs are DialogFragments found by tag after the looper is drained. List dialogs are
 * answered by clicking an item of the ListView inside them.
 */
package selvevel.inagakih.customin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ui.CsvTable;
import app.ui.CommandLineDatabase;
import app.ui.CommandParser;
import app.ui.DatePickerFragment;
import app.ui.RecordViewHolder;
import app.ui.TimePickerFragment;

/** The input pad (SubActivity) on databases built from a command line (free edition). */
@RunWith(RobolectricTestRunner.class)
public class SubActivityTest {

    /**
     * Twelve tokens after the mode, one column each. LabelSizeLarge takes a column but shows no
     * row; it only enlarges the next row's title. The pad therefore has 11 rows: 0 Name, 1 Memo, 2
     * Qty, 3 Count, 4 Day, 5 At, 6 When, 7 Fruit, 8 the SubList, 9 Note and 10 the figure.
     */
    private static final String EVERY_TYPE = "MultiMode,Text(Name),LabelSizeLarge,MultiLineText(Memo),Number(Qty),Counter(Count),"
            + "Date(Day),Time(At),DateTime(When),List(Fruit||apple|pear),SubList(100|200),Caption(Note),Figure(f.png)";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The name is given without .db. Each line is one CSV record, date-time first, and the parse
     * must report no error before the file is written.
     */
    private void create(String name, String commandLine, String... lines) {
        CommandParser parser = new CommandParser(context, commandLine, Arrays.asList(commandLine.split(",")));
        assertEquals("", parser.errorMessage);
        new CommandLineDatabase(context, name + ".db", parser, new CsvTable(Arrays.asList(lines))).getWritableDatabase().close();
    }

    private SubActivity start(String name) {
        Intent intent = new Intent(context, SubActivity.class).putExtra("openDbFileName", name);
        SubActivity activity = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        layOut(activity);
        return activity;
    }

    /** Tall enough for every row to be bound. */
    private static void layOut(SubActivity activity) {
        // Drains posted work first, so the adapter holds the current record before the exact-size
        // layout binds every row.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.inputPadRecordListRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private static RecordViewHolder row(SubActivity activity, int position) {
        layOut(activity);
        // Lays out again on every call, since an edit or a change of record can rebind the rows.
        return (RecordViewHolder) activity.inputPadRecordListRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /** recordTable rows as "id|Column001|Column002|..." (Column000 left out; Column001 is the date). */
    private List<String> records(String name) {
        List<String> rows = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(name + ".db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT * FROM recordTable ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                // Column 0 is _id and the loop starts at 2 to leave out Column000. A NULL cell
                // appends as the text "null".
                StringBuilder row = new StringBuilder(cursor.getString(0));
                for (int i = 2; i < cursor.getColumnCount(); i++) {
                    row.append("|").append(cursor.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /**
     * DialogFragment.show commits asynchronously, so the looper is drained before the tag lookup.
     * A missing dialog fails with its tag as the message, and the cast to T is unchecked.
     */
    private static <T extends DialogFragment> T dialog(SubActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment;
    }

    /**
     * Needs an AlertDialog that is already showing, since its buttons exist only then. The idle
     * runs whatever the click posts.
     */
    private static void press(DialogFragment fragment, int button) {
        ((AlertDialog) fragment.getDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first ListView under the view; null if there is none.
     */
    private static ListView listView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = listView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void pick(DialogFragment fragment, int position) {
        ListView list = listView(fragment.getDialog().getWindow().getDecorView());
        // getChildAt counts visible children, so it matches the adapter position only while the
        // list is scrolled to the top. The position also serves as the item id.
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the second column of the first row. The database is opened read-write but only
     * queried.
     */
    private String setting(String name, String table) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(name + ".db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
             Cursor cursor = db.rawQuery("SELECT * FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getString(1);
        }
    }

    /**
     * Writes Column001 in every row of the table, to seed values the pad reads when it opens.
     */
    private void set(String name, String table, String value) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(name + ".db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL("UPDATE " + table + " SET Column001 = ?", new Object[]{value});
        }
    }

    private static boolean enabled(SubActivity activity, int id) {
        // The shadow keeps the menu built during setup, so this is the enabled state the pad gave
        // the item.
        return shadowOf(activity).getOptionsMenu().findItem(id).isEnabled();
    }

    /** Job 6: every command type has its row, and each edit through its view is saved in recordTable. */
    @Test
    public void everyTypeIsShownAndEachEditIsSaved() {
        // The date-time, then twelve empty fields, one per token.
        create("AllTypes", EVERY_TYPE, "01/01/2026 10:00:00,,,,,,,,,,,,");
        set("AllTypes", "dbFileUpdateDateTime", "old");
        SubActivity activity = start("AllTypes");
        // 11 rows, not 12, because LabelSizeLarge adds none.
        assertEquals(11, activity.inputPadRecordListRecyclerView.getAdapter().getItemCount());
        assertEquals("Name", row(activity, 0).titleText.getText().toString());
        assertEquals("Note", row(activity, 9).titleText.getText().toString());
        assertEquals(context.getResources().getDimension(R.dimen.text_size_medium), row(activity, 0).titleText.getTextSize(), 0.01);
        // Row 1's title is large because LabelSizeLarge comes just before MultiLineText.
        assertEquals(context.getResources().getDimension(R.dimen.text_size_large), row(activity, 1).titleText.getTextSize(), 0.01);
        assertEquals(View.VISIBLE, row(activity, 10).thumbnail.getVisibility());
        // The Number field takes a number only; the Caption row has no input box.
        android.text.InputFilter typed = (android.text.InputFilter) row(activity, 2).inputEdit.getKeyListener();
        // The key listener also acts as an InputFilter. Filtering "-1.2A" over 0 to 5 drops the
        // letter and keeps "-1.2".
        assertEquals("-1.2", typed.filter("-1.2A", 0, 5, new android.text.SpannedString(""), 0, 0).toString());
        assertEquals(View.GONE, row(activity, 9).inputLayout.getVisibility());

        row(activity, 0).inputEdit.setText("Taro");
        row(activity, 1).inputEdit.setText("line1\nline2");
        row(activity, 2).inputEdit.setText("42");
        // Four taps on the Counter row, then a long press whose confirm dialog is answered with
        // its negative button; the record ends with 2.
        for (int i = 0; i < 4; i++) {
            row(activity, 3).inputEdit.performClick();
        }
        row(activity, 3).inputEdit.performLongClick();
        press(dialog(activity, "ReduceOrResetConfirmDialog"), AlertDialog.BUTTON_NEGATIVE);
        row(activity, 4).inputEdit.performClick();
        DatePickerFragment date = dialog(activity, "DateDialog");
        // The month is zero-based, as in DatePickerDialog: 2026, 2, 4 is stored as 03/04/2026.
        date.onDateSet(null, 2026, 2, 4);
        date.dismiss();
        row(activity, 5).inputEdit.performClick();
        TimePickerFragment time = dialog(activity, "TimeDialog");
        // Stored zero-padded as 09:05.
        time.onTimeSet(null, 9, 5);
        time.dismiss();
        row(activity, 6).inputEdit.performClick();
        // The DateTime row opens both pickers at once. Month 11 is December, so the row stores
        // 12/31/2026 23:59.
        date = dialog(activity, "DateDialog");
        time = dialog(activity, "TimeDialog");
        date.onDateSet(null, 2026, 11, 31);
        time.onTimeSet(null, 23, 59);
        row(activity, 7).inputEdit.performLongClick();
        // Item 2 of the Fruit dialog stores pear, and the SubList column takes 200 with it, as the
        // record and row 8 show.
        pick(dialog(activity, "ListLongClickDialog"), 2);
        shadowOf(Looper.getMainLooper()).idle();

        // The column order follows the tokens: the LabelSizeLarge, Caption and Figure columns stay
        // null.
        assertEquals(Arrays.asList("1|01/01/2026 10:00:00|Taro|null|line1\nline2|42|2|03/04/2026|09:05|12/31/2026 23:59|pear|200|null|null"), records("AllTypes"));
        // Saving an edit restamps dbFileUpdateDateTime, so the seeded "old" is gone.
        assertFalse("old".equals(setting("AllTypes", "dbFileUpdateDateTime")));
        layOut(activity);
        assertEquals("200", row(activity, 8).inputEdit.getText().toString());
    }

    /** Job 7: arrows, first / last, the record list, filter and clear, create, copy and delete. */
    @Test
    public void recordsAreWalkedFilteredCreatedCopiedAndDeleted() {
        // Three records give the arrows somewhere to go in both directions.
        create("Walk", "MultiMode,Text(Name)", "01/01/2026 10:00:00,Taro", "01/02/2026 10:00:00,Hanako", "01/03/2026 10:00:00,Taro Jr");
        // A filter saved by an earlier session that no record matches is cleared when the pad opens.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putString("currentFilterTextSub", "Jiro").commit();
        SubActivity activity = start("Walk");
        // All three ids are listed, so the stale filter was dropped, and the pad opens on the last
        // record.
        assertEquals(Arrays.asList(1, 2, 3), activity.recordIds);
        assertEquals(3, activity.currentRecordId);
        assertEquals("3: 01/03/2026 10:00:00", activity.centerButton.getText().toString());
        // A short arrow press steps one record; a long press jumps to the first or last record.
        activity.arrowButtonLeft.performClick();
        assertEquals(2, activity.currentRecordId);
        assertEquals("Hanako", row(activity, 0).inputEdit.getText().toString());
        activity.arrowButtonRight.performClick();
        activity.arrowButtonLeft.performLongClick();
        assertEquals(1, activity.currentRecordId);
        activity.arrowButtonRight.performLongClick();
        assertEquals(3, activity.currentRecordId);
        activity.centerButton.performClick();
        // Item 1 of the select list is the second record, id 2.
        pick(dialog(activity, "InputPadSelectDialog"), 1);
        assertEquals(2, activity.currentRecordId);

        activity.centerButton.performLongClick();
        DialogFragment filter = dialog(activity, "InputPadFilterDialog");
        ((android.widget.EditText) filter.getDialog().getWindow().getDecorView().findFocus()).setText("Taro");
        // The text goes into the dialog's focused EditText before the positive button applies it.
        press(filter, AlertDialog.BUTTON_POSITIVE);
        // "Taro" keeps both Taro and Taro Jr and drops Hanako. The pad moves to 3, which still
        // passes.
        assertEquals(Arrays.asList(1, 3), activity.recordIds);
        assertEquals(3, activity.currentRecordId);
        activity.centerButton.performLongClick();
        // The negative button clears the filter and brings back every id.
        press(dialog(activity, "InputPadFilterDialog"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList(1, 2, 3), activity.recordIds);
        // Walking and filtering wrote nothing to the file.
        assertEquals(Arrays.asList("1|01/01/2026 10:00:00|Taro", "2|01/02/2026 10:00:00|Hanako", "3|01/03/2026 10:00:00|Taro Jr"), records("Walk"));

        // Back to record 1, so the copy below is of Taro.
        activity.arrowButtonLeft.performLongClick();
        shadowOf(activity).clickMenuItem(R.id.menu_sub_copyRecord);
        assertEquals(4, activity.currentRecordId);
        shadowOf(activity).clickMenuItem(R.id.menu_sub_createRecord);
        assertEquals(5, activity.currentRecordId);
        List<String> records = records("Walk");
        // The new records' date fields are read back from the rows, since the test does not fix
        // them. The copy repeats Taro, and the created record has no name.
        assertEquals("4|" + records.get(3).split("\\|")[1] + "|Taro", records.get(3));
        assertEquals("5|" + records.get(4).split("\\|")[1] + "|null", records.get(4));
        shadowOf(activity).clickMenuItem(R.id.menu_sub_deleteRecord);
        // Deleting the current record 5 after confirming leaves four rows and moves the pad to 4.
        press(dialog(activity, "InputPadDeleteDialog"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(4, records("Walk").size());
        assertEquals(4, activity.currentRecordId);
    }

    /** Single mode creates and copies no record, a read-only database keeps its values, and the free edition stops at 128 records. */
    @Test
    public void singleModeReadOnlyAndTheRecordLimit() {
        create("One", "SingleMode,Counter(Count)", "01/01/2026 10:00:00,5");
        SubActivity single = start("One");
        // In SingleMode, create and copy are off, delete stays on and the arrows are hidden.
        assertFalse(enabled(single, R.id.menu_sub_createRecord));
        assertFalse(enabled(single, R.id.menu_sub_copyRecord));
        assertTrue(enabled(single, R.id.menu_sub_deleteRecord));
        assertEquals(View.GONE, single.arrowButtonLeft.getVisibility());

        create("Locked", "MultiMode,Counter(Count),Text(Name)", "01/01/2026 10:00:00,5,Taro");
        set("Locked", "dbFileAttribute", "ReadOnly");
        SubActivity locked = start("Locked");
        // A tap on the Counter row must leave 5 in a read-only database, and the Text row cannot
        // take focus.
        row(locked, 0).inputEdit.performClick();
        assertFalse(row(locked, 1).inputEdit.isFocusable());
        assertFalse(enabled(locked, R.id.menu_sub_createRecord));
        assertEquals(Arrays.asList("1|01/01/2026 10:00:00|5|Taro"), records("Locked"));

        // Started while still ReadOnly. The database is then made writable and given a record 2
        // that the pad has not loaded.
        ActivityController<SubActivity> turned = Robolectric.buildActivity(SubActivity.class, new Intent(context, SubActivity.class).putExtra("openDbFileName", "Locked")).setup();
        set("Locked", "dbFileAttribute", "Writable");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("Locked.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL("INSERT INTO recordTable (_id, Column001, Column002, Column003) VALUES (2, 'x', '7', 'Hanako')");
        }
        // After recreation the pad stays on record 1 and shows Taro, whereas in the walk test a
        // fresh open lands on the last record.
        turned.recreate();
        layOut(turned.get());
        assertEquals(1, turned.get().currentRecordId);
        assertEquals("Taro", row(turned.get(), 1).inputEdit.getText().toString());

        // Values 0 to 127, one record each, fill the database to the limit.
        String[] lines = new String[128];
        for (int i = 0; i < 128; i++) {
            lines[i] = "01/01/2026 10:00:00," + i;
        }
        create("Full", "MultiMode,Text(Name)", lines);
        SubActivity full = start("Full");
        assertFalse(enabled(full, R.id.menu_sub_createRecord));
        assertTrue(enabled(full, R.id.menu_sub_deleteRecord));
    }
}
