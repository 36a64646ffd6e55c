/*
 * Runs on a worker thread and copies the rows of one database's record table into another,
 * updating the main progress bar as it goes. Both databases are closed before anything else
 * happens, whether or not the copy failed. A task posted to the main looper then restores the
 * screen and shows how many rows were read.
 */
package app.ui;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import selvevel.inagakih.customin.MainActivity;

/**
 * "Read Records": copies every record of the selected database file into the current one (both have the same
 * columns, ReadRecordsDialog offers only those), on the worker thread; then, on the main thread, hides the
 * progress bar, unlocks the drawer and the orientation, refreshes the database list and reports the count.
 */
public final class DatabaseMergeRunnable implements Runnable {
    public final MainActivity activity;
    public final String dbFileName;
    public final String selectedDbFileName;
    public final SharedPreferences preferences;

    public DatabaseMergeRunnable(MainActivity activity, String dbFileName, String selectedDbFileName, SharedPreferences preferences) {
        this.activity = activity;
        this.dbFileName = dbFileName;
        this.selectedDbFileName = selectedDbFileName;
        this.preferences = preferences;
    }

    @Override
    public final void run() {
        int count = 0;
        SQLiteDatabase source = new RecordDbHelper(this.activity, this.selectedDbFileName + ".db").getReadableDatabase();
        SQLiteDatabase target = new RecordDbHelper(this.activity, this.dbFileName + ".db").getWritableDatabase();
        try {
            // Rows are read in _id order so they land in the target in the same order as in the
            // source.
            Cursor cursor = source.query("recordTable", null, null, null, null, null, "_id");
            try {
                int total = cursor.getCount();
                while (cursor.moveToNext()) {
                    ContentValues values = new ContentValues();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // The source _id is left out so the target assigns fresh ids and copied
                        // rows cannot clash with its own.
                        if (!cursor.getColumnName(i).equals("_id")) {
                            values.put(cursor.getColumnName(i), cursor.getString(i));
                        }
                    }
                    target.insert("recordTable", null, values);
                    count++;
                    // total is at least one whenever a row was read, so the division is safe; with
                    // 3 rows the bar goes 33, 66, 100.
                    this.activity.progressBarMainHorizontal.setProgress(count * 100 / total);
                }
            } finally {
                cursor.close();
            }
        } finally {
            source.close();
            target.close();
        }
        // The lambda needs a final copy of the count.
        final int readCount = count;
        new Handler(Looper.getMainLooper()).post(() -> {
            this.activity.progressBarMainHorizontal.setVisibility(View.GONE);
            // 0 is DrawerLayout.LOCK_MODE_UNLOCKED; without a saved SCREEN_ORIENTATION the default
            // -1 is SCREEN_ORIENTATION_UNSPECIFIED.
            this.activity.drawerLayout.setDrawerLockMode(0);
            this.activity.setRequestedOrientation(this.preferences.getInt("SCREEN_ORIENTATION", -1));
            this.activity.getMainViewModel().getLiveData().setValue(RecordDatabaseKt.getDatabaseInfoList(this.activity, this.preferences.getInt("SORT_ORDER", 0)));
            RecordDatabaseKt.showSnackbar(this.activity.findViewById(android.R.id.content), "Records Read: " + readCount + " (" + this.selectedDbFileName + " to " + this.dbFileName + ")");
        });
    }
}
