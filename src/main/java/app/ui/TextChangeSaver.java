/*
 * Writes one edited value into the shown record's row of recordTable, then reads that row back to
 * rebuild two summary strings stored per record id in the activity, then posts a TaskRunnable of
 * kind 2. updateText reads currentRecordId, dbFileName, columnIndexes and displayColumnIndexes
 * from the activity, so these must describe the record on screen when it is called.
 */
package app.ui;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import app.ui.RecordDbHelper;
import app.ui.RecordDatabaseKt;
import app.ui.TaskRunnable;

import kotlin.jvm.internal.Ref;

import selvevel.inagakih.customin.SubActivity;

/**
 * The input pad's "textChange": the text of the row at position is saved in the record shown, the
 * record's summary texts are rebuilt, and the timestamps and the centre button follow (TaskRunnable 2).
 */
public final class TextChangeSaver {
    public final SubActivity activity;
    public final Handler handler;
    public final SharedPreferences preferences;
    public final Ref.BooleanRef isRunning;
    public final int kind;

    public TextChangeSaver(SubActivity activity, Handler handler, SharedPreferences preferences, Ref.BooleanRef isRunning, int kind) {
        this.activity = activity;
        this.handler = handler;
        this.preferences = preferences;
        this.isRunning = isRunning;
        this.kind = kind;
    }

    public final void updateText(String text, int position) {
        SubActivity activity = this.activity;
        int recordId = activity.currentRecordId;
        try (SQLiteDatabase db = new RecordDbHelper(activity, activity.dbFileName + ".db").getWritableDatabase()) {
            ContentValues values = new ContentValues();
            // The column name is "Column" plus the row's column index padded to three digits, e.g.
            // index 7 gives Column007.
            values.put("Column" + String.format("%03d", activity.columnIndexes.get(position)), text);
            db.update("recordTable", values, "_id = ?", new String[]{String.valueOf(recordId)});
            // Re-reads the updated row so the summaries include the new text; if no row has this
            // _id, both maps are left unchanged.
            try (Cursor cursor = db.query("recordTable", null, "_id = ?", new String[]{String.valueOf(recordId)}, null, null, null)) {
                if (cursor.moveToFirst()) {
                    // The id is right-aligned to width three, e.g. id 5 gives "  5: ".
                    StringBuilder textBuilder = new StringBuilder(String.format("%3s", recordId) + ": ");
                    int first = 0;
                    // With DATETIME_CHECK on (the default), the summary starts with cursor column
                    // 2; otherwise it starts with the first display column, and first = 1 keeps
                    // the loop from adding that column twice.
                    if (preferences.getBoolean("DATETIME_CHECK", true)) {
                        textBuilder.append(cursor.getString(2) == null ? "" : cursor.getString(2)).append(", ");
                    } else {
                        int position0 = activity.displayColumnIndexes.get(0) + 1;
                        textBuilder.append(cursor.getString(position0) == null ? "" : cursor.getString(position0)).append(", ");
                        first = 1;
                    }
                    // The short text holds only the id and the first value; the same builder then
                    // grows into the full text.
                    activity.recordDisplayTexts.put(recordId, RecordDatabaseKt.trimTrailingCommas(textBuilder.toString()));
                    for (int i = first; i < activity.displayColumnIndexes.size(); i++) {
                        String value = cursor.getString(activity.displayColumnIndexes.get(i) + 1);
                        textBuilder.append(value == null ? "" : value).append(", ");
                    }
                    activity.recordTexts.put(recordId, RecordDatabaseKt.trimTrailingCommas(textBuilder.toString()));
                }
            }
        }
        // Posted after the try blocks have closed the cursor and database, so the follow-up sees
        // the finished write.
        handler.post(new TaskRunnable(activity, position, isRunning, 2));
    }
}
