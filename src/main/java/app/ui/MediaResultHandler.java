/*
 * Receives callback results and routes them by a mode fixed at construction. Modes 0 and 1 act
 * only when the result's h equals -1. They take the newest JPEG or MP4 row from MediaStore. Below
 * Android Q they move the temporary file from Pictures to its Downloads name and replace that
 * MediaStore row. They then write the file name and a fresh timestamp into the current row of
 * recordTable, rebuild that record's display strings in the activity's maps, and refresh the
 * center button, the record list LiveData and the list scroll position. Any other mode treats the
 * value as a Uri, keeps a read grant on it and copies it on a background thread. The write must
 * finish before the reread, because the display strings come from the stored row.
 */
package app.ui;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import selvevel.inagakih.customin.SubActivity;

import e.ActivityResult;

import text.StringChecks;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import androidx.lifecycle.MutableLiveData;
import kotlin.io.CloseableKt;

/**
 * One instance handles one kind of result, chosen by mode. The activity and preferences it holds
 * supply the record id, the database name, the column maps and the temporary file names that each
 * branch reads.
 */
public final class MediaResultHandler implements e.b_2 {

    /**
     * 0 selects the image branch and 1 the video branch. Every other value selects the Uri copy
     * branch.
     */
    public final int mode;
    public final SubActivity activity;
    public final SharedPreferences preferences;

    /**
     * All three values are stored unchanged and never reassigned, so the branch an instance takes
     * is fixed for its lifetime.
     */
    public MediaResultHandler(SubActivity subActivity, SharedPreferences sharedPreferences, int i) {
        this.mode = i;
        this.activity = subActivity;
        this.preferences = sharedPreferences;
    }

    /**
     * The value's runtime type must match the mode: ActivityResult for 0 and 1, Uri (or null)
     * otherwise. A mismatch throws ClassCastException at the cast.
     */
    @Override
    public final void e(Object value) {
        SubActivity activity = this.activity;
        SharedPreferences sp = this.preferences;

        // Cases 0 and 1 return after their block. Neither falls through into the Uri branch.
        switch (mode) {
                case 0: {
                    // The cast throws ClassCastException if the value is not an ActivityResult.
                    ActivityResult activityResult = (ActivityResult) value;

                    // Any h other than -1 makes the image branch do nothing. No MediaStore query,
                    // file move or record update happens.
                    if (activityResult.h == -1) {
                        // 撮影した画像へのContentUriを取得する
                        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME};
                        // The query is bound by a parameter, so only rows whose MIME type is
                        // exactly image/jpeg are returned.
                        String selection = MediaStore.Images.Media.MIME_TYPE + " = ?";
                        String[] selectionArgs = {"image/jpeg"};
                        // Sorting by DATE_ADDED descending puts the most recently added JPEG
                        // first. Only that first row is used.
                        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
                        // The same getMediaContentUri("Image") collection is used here and when
                        // the row Uri is built below, so the id refers to a row in this
                        // collection.
                        Cursor query = activity.getContentResolver().query(
                                RecordDatabaseKt.getMediaContentUri("Image"),
                                projection,
                                selection,
                                selectionArgs,
                                sortOrder
                        );
                        // A null cursor skips everything. So does an empty result at the next
                        // check, where no JPEG exists: the record table is then left unchanged.
                        if (query != null) {
                            try {
                                if (query.moveToFirst()) {
                                    // getColumnIndexOrThrow throws IllegalArgumentException if _ID
                                    // is missing from the projection. The projection above always
                                    // includes it.
                                    long id = query.getLong(query.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                                    // Appending the id gives the single-row Uri that the pre-Q
                                    // branch deletes.
                                    Uri uri = ContentUris.withAppendedId(RecordDatabaseKt.getMediaContentUri("Image"), id);

                                    // イメージ名の仮ファイルの移動と削除
                                    String tmpMediaFileName = sp.getString("tmpMediaFileName", "");
                                    // Throws NullPointerException if the preference yields null.
                                    // Otherwise the name is used as a file name under the public
                                    // Pictures directory.
                                    Objects.requireNonNull(tmpMediaFileName);
                                    File tmpMediaFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), tmpMediaFileName);
                                    String mediaFileName = sp.getString("mediaFileName", "");
                                    Objects.requireNonNull(mediaFileName);

                                    // The destination is in the public Downloads directory, under
                                    // the name that is also stored in the record below.
                                    File mediaFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mediaFileName);

                                    // MediaStore経由でメディアファイル情報を更新する
                                    ContentValues mediaValues = new ContentValues();
                                    int sdkInt = Build.VERSION.SDK_INT;
                                    // DATA is filled only below Q. On Q and later mediaValues
                                    // stays empty and is never used.
                                    if (sdkInt < Build.VERSION_CODES.Q) {
                                        mediaValues.put(MediaStore.Images.Media.DATA, mediaFile.getAbsolutePath());
                                    }

                                    // The rename, delete and insert run only below Q: the
                                    // temporary file under Pictures is moved to the Downloads
                                    // name and, only when that move succeeds, the MediaStore row
                                    // found above is deleted and a new row pointing at the moved
                                    // file is inserted. On Q and later none of this happens and
                                    // only the record table is updated.
                                    if (sdkInt < Build.VERSION_CODES.Q && tmpMediaFile.renameTo(mediaFile)) {
                                        // Deleting by the single-row Uri with no selection removes
                                        // only the row found by the query.
                                        activity.getContentResolver().delete(uri, (String) null, (String[]) null);

                                        // The new row carries only the DATA path. Every other
                                        // column is left for MediaStore to fill.
                                        activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaValues);
                                    }

                                    // 画面表示時のタイムスタンプをテキスト化する
                                    int mediaPosition = sp.getInt("currentMediaPosition", 1);
                                    Date date = new Date();
                                    // Storing the timestamp on the activity before the database
                                    // write lets the same string go into recordTable and into the
                                    // display text built afterwards.
                                    activity.currentDateTime = RecordDatabaseKt.formatDate(date, activity.currentDateTimeFormat);

                                    // レコードデータにイメージファイル名を追加
                                    SQLiteDatabase sqLitedb = new RecordDbHelper(activity, activity.dbFileName + ".db").getWritableDatabase();
                                    try {
                                        // Selects every column of the one row whose _id equals the
                                        // activity's current record id.
                                        Cursor cursor = sqLitedb.query(
                                                "recordTable",  // Update To Table
                                                null,   // Select All
                                                "_id = ?",  // IS Phrase
                                                new String[] {String.valueOf(activity.currentRecordId)},
                                                null,
                                                null,
                                                null,
                                                null
                                        );

                                        try {
                                            // The result of moveToFirst is not used. getColumnName
                                            // only reads column metadata, so it works even if the
                                            // cursor has no row.
                                            cursor.moveToFirst();

                                            ContentValues cv = new ContentValues();
                                            // The timestamp goes into whichever column sits at
                                            // index 2 of the full select, found by name rather
                                            // than hard-coded.
                                            cv.put(cursor.getColumnName(2), activity.currentDateTime);
                                            // The column name comes from the columnIndexes entry
                                            // at the saved position, padded to three digits. For
                                            // example, position 1 mapping to 4 gives "Column004".
                                            // The entry must be an integer type, or %03d throws
                                            // IllegalFormatConversionException.
                                            cv.put("Column" + String.format("%03d", activity.columnIndexes.get(mediaPosition)), mediaFileName);
                                            // Only the two columns in cv change. Every other
                                            // column of the row keeps its value.
                                            sqLitedb.updateWithOnConflict(
                                                    "recordTable",
                                                    cv,
                                                    "_id = ?",
                                                    new String[] {String.valueOf(activity.currentRecordId)},
                                                    5 // CONFLICT_REPLACE
                                            );
                                        } catch (Throwable e) {
                                            // closeFinally closes the cursor, attaching any close
                                            // failure to e, and the rethrow then lets the outer
                                            // catch close the database as well.
                                            CloseableKt.closeFinally(cursor, e);
                                            throw e;
                                        }
                                        // The cursor is closed here only on the normal path. On
                                        // failure it was already closed in the catch above.
                                        cursor.close();
                                    } catch (Throwable e) {
                                        CloseableKt.closeFinally(sqLitedb, e);
                                        throw e;
                                    }

                                    // リードオンリーのデータベースに変更する
                                    sqLitedb.close();

                                    // These are references to the activity's own maps, so the puts
                                    // below change the activity state directly.
                                    Map<Integer, String> mutableMapInputPadRecordListTabLayout1 = activity.recordTexts;
                                    LinkedHashMap<Integer, String> mutablemapInputPadCenterButton = activity.recordDisplayTexts;

                                    // The row is reread on a fresh read connection, so the display
                                    // strings show the values the update stored.
                                    sqLitedb = new RecordDbHelper(activity, activity.dbFileName + ".db").getReadableDatabase();
                                    try {
                                        // データベースのレコードを読み込む
                                        Cursor cursor2 = sqLitedb.query(
                                                "recordTable",
                                                null,   // Select All
                                                "_id = ?",  // IS Phrase
                                                new String[] {String.valueOf(activity.currentRecordId)},
                                                null,
                                                null,
                                                null,
                                                null
                                        );
                                        try {
                                            // The row for currentRecordId must exist. If it does
                                            // not, getString below throws
                                            // CursorIndexOutOfBoundsException.
                                            cursor2.moveToFirst();
                                            // 画面表示用レコードデータを作成する
                                            StringBuilder result = new StringBuilder(String.format("%3s", activity.currentRecordId).concat(": "));
                                            StringBuilder result2 = new StringBuilder();

                                            // SharePreferencesの情報を取得する
                                            boolean datetime_check = sp.getBoolean("DATETIME_CHECK", true);

                                            // A missing DATETIME_CHECK preference counts as true,
                                            // so the timestamp is shown by default.
                                            if (datetime_check) {
                                                result.append(activity.currentDateTime.concat(", "));
                                                // The center button map gets only the id and
                                                // timestamp, taken before any column values are
                                                // added, and passed through trimTrailingCommas.
                                                mutablemapInputPadCenterButton.put(activity.currentRecordId, RecordDatabaseKt.trimTrailingCommas(result.toString()));
                                                for (Object obj : activity.displayColumnIndexes) {
                                                    // Each display index reads cursor column index + 1,
                                                    // and a null value becomes an empty string. For
                                                    // example, display indexes [0, 2] read cursor
                                                    // columns 1 and 3, each followed by ", ".
                                                    result.append((cursor2.getString(((Number) obj).intValue() + 1) != null ? cursor2.getString(((Number) obj).intValue() + 1) : "").concat(", "));
                                                }
                                                // The list map gets the full string: id, timestamp
                                                // and every display column.
                                                mutableMapInputPadRecordListTabLayout1.put(activity.currentRecordId, RecordDatabaseKt.trimTrailingCommas(result.toString()));
                                            } else {
                                                // Without the timestamp, the first display column
                                                // takes its place in the center button text.
                                                // displayColumnIndexes must therefore be non-empty,
                                                // or get(0) throws IndexOutOfBoundsException.
                                                result2 = new StringBuilder(cursor2.getString(((Number) activity.displayColumnIndexes.get(0)).intValue() + 1) != null ? cursor2.getString(((Number) activity.displayColumnIndexes.get(0)).intValue() + 1) : "").append(", ");
                                                result.append(result2);
                                                mutablemapInputPadCenterButton.put(activity.currentRecordId, RecordDatabaseKt.trimTrailingCommas(result.toString()));
                                                ArrayList arraylist = activity.displayColumnIndexes;
                                                // getLastIndex is size - 1. With a single display
                                                // column it is 0, so the loop is skipped and only
                                                // the first column appears.
                                                int sizelines1 = kotlin.collections.CollectionsKt.getLastIndex(arraylist);
                                                if (1 <= sizelines1) {
                                                    int i2 = 1;
                                                    // The check uses i2 before the increment, so the
                                                    // loop runs for i2 = 1 through the last index. A
                                                    // list of three indexes runs for 1 and 2, after
                                                    // column 0 was already added above.
                                                    do {
                                                        result2 = new StringBuilder((cursor2.getString(((Number) arraylist.get(i2)).intValue() + 1) != null ? cursor2.getString(((Number) arraylist.get(i2)).intValue() + 1) : "")).append(", ");
                                                        result.append(result2);
                                                    } while ( i2++ != sizelines1);
                                                }
                                                // Same key as the center map. Here the value holds
                                                // the first column and every later display column.
                                                mutableMapInputPadRecordListTabLayout1.put(activity.currentRecordId, RecordDatabaseKt.trimTrailingCommas(result.toString()));
                                            }
                                        } catch (Throwable e) {
                                            CloseableKt.closeFinally(cursor2, e);
                                            throw e;
                                        }
                                        cursor2.close();
                                    } catch (Throwable e) {
                                        CloseableKt.closeFinally(sqLitedb, e);
                                        throw e;
                                    }
                                    sqLitedb.close();

                                    // Called only after both connections are closed, once the
                                    // update has been stored.
                                    activity.updateDbFileTimestamps(activity, true);

                                    String centerText = mutablemapInputPadCenterButton.get(activity.currentRecordId);
                                    // The center text is passed through normalizeSpaces and then
                                    // trimmed. setText gets null when the map has no entry for
                                    // this id.
                                    activity.centerButton.setText(centerText != null ? StringChecks.trim(RecordDatabaseKt.normalizeSpaces(centerText)).toString() : null);
                                    MutableLiveData recyclerViewModel = activity.getViewModel().getRecordListLiveData();
                                    // setValue, unlike postValue, must run on the main thread.
                                    // requireNonNull throws NullPointerException if dbFileName is
                                    // null.
                                    recyclerViewModel.setValue(RecordDatabaseKt.readRecordValues(activity.currentRecordId, activity, Objects.requireNonNull(activity.dbFileName), activity.columnIndexes));
                                    // The list scrolls to the same saved position that chose the
                                    // updated column.
                                    activity.inputPadRecordListRecyclerView.scrollToPosition(mediaPosition);
                                }
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(query, e);
                                throw e;
                            }

                            // Closed here on the normal path. On failure the catch above closes it
                            // before rethrowing.
                            query.close();
                        }
                    }
                } return;

                // The video branch repeats the image steps with Video columns, the video/mp4 type
                // and the getMediaContentUri("Video") collection.
                case 1: {
                    ActivityResult activityResult = (ActivityResult) value;
                    // Any h other than -1 makes the video branch do nothing.
                    if (activityResult.h == -1) {
                        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME};
                        String selection = MediaStore.Video.Media.MIME_TYPE + " = ?";
                        // Only rows whose MIME type is exactly video/mp4 match. The newest by
                        // DATE_ADDED is used.
                        String[] selectionArgs = {"video/mp4"};
                        String sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";
                        Cursor query = activity.getContentResolver().query(
                                RecordDatabaseKt.getMediaContentUri("Video"),
                                projection,
                                selection,
                                selectionArgs,
                                sortOrder
                        );

                        if (query != null) {
                            try {
                                if (query.moveToFirst()) {
                                    long id = query.getLong(query.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                                    Uri uri = ContentUris.withAppendedId(RecordDatabaseKt.getMediaContentUri("Video"), id);

                                    // イメージ名の仮ファイルの移動と削除
                                    String videoFileName = sp.getString("tmpMediaFileName", "");
                                    // The video temp name uses the same tmpMediaFileName key as
                                    // images, and the temp file is also looked up under Pictures.
                                    Objects.requireNonNull(videoFileName);
                                    File tmpVideoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), videoFileName);
                                    String mediaFileName = sp.getString("mediaFileName", "");
                                    Objects.requireNonNull(mediaFileName);
                                    // The destination is the Downloads file named by
                                    // mediaFileName, the same name written to the record below.
                                    File mediaFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mediaFileName);

                                    // MediaStore経由でメディアファイル情報を更新する
                                    ContentValues mediaValues = new ContentValues();
                                    int sdkInt = Build.VERSION.SDK_INT;
                                    if (sdkInt < Build.VERSION_CODES.Q) {
                                        mediaValues.put(MediaStore.Video.Media.DATA, mediaFile.getAbsolutePath());
                                    }

                                    // Unlike the image branch, the rename's result does not gate
                                    // anything. Below Q the delete and insert run whether or not
                                    // the move succeeded.
                                    if (sdkInt < Build.VERSION_CODES.Q) {
                                        // The boolean returned by renameTo is discarded.
                                        tmpVideoFile.renameTo(mediaFile);
                                        activity.getContentResolver().delete(uri, (String) null, (String[]) null);

                                        // As with images, the inserted row carries only the DATA
                                        // path.
                                        activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaValues);
                                    }

                                    // 画面表示時のタイムスタンプをテキスト化する
                                    int mediaPosition = sp.getInt("currentMediaPosition", 1);
                                    Date date = new Date();
                                    // The same timestamp string is written to the record and used
                                    // in the display text.
                                    activity.currentDateTime = RecordDatabaseKt.formatDate(date, activity.currentDateTimeFormat);

                                    // レコードデータにイメージファイル名を追加
                                    SQLiteDatabase sqLitedb = new RecordDbHelper(activity, activity.dbFileName + ".db").getWritableDatabase();
                                    try {
                                        Cursor cursor = sqLitedb.query(
                                                "recordTable",  // Update To Table
                                                null,   // Select All
                                                "_id = ?",  // IS Phrase
                                                new String[] {String.valueOf(activity.currentRecordId)},
                                                null,
                                                null,
                                                null,
                                                null
                                        );

                                        try {
                                            cursor.moveToFirst();

                                            ContentValues cv = new ContentValues();
                                            cv.put(cursor.getColumnName(2), activity.currentDateTime);
                                            // Column naming matches the image branch: the
                                            // columnIndexes entry at the saved position, padded to
                                            // three digits.
                                            cv.put("Column" + String.format("%03d", activity.columnIndexes.get(mediaPosition)), mediaFileName);
                                            sqLitedb.updateWithOnConflict(
                                                    "recordTable",
                                                    cv,
                                                    "_id = ?",
                                                    new String[] {String.valueOf(activity.currentRecordId)},
                                                    5 // CONFLICT_REPLACE
                                            );
                                        } catch (Throwable e) {
                                            CloseableKt.closeFinally(cursor, e);
                                            throw e;
                                        }
                                        cursor.close();
                                    } catch (Throwable e) {
                                        CloseableKt.closeFinally(sqLitedb, e);
                                        throw e;
                                    }

                                    // リードオンリーのデータベースに変更する
                                    sqLitedb.close();

                                    Map<Integer, String> mutableMapInputPadRecordListTabLayout1 = activity.recordTexts;
                                    LinkedHashMap<Integer, String> mutablemapInputPadCenterButton = activity.recordDisplayTexts;

                                    // As in the image branch, the row is reread after the write so
                                    // the display matches what was stored.
                                    sqLitedb = new RecordDbHelper(activity, activity.dbFileName + ".db").getReadableDatabase();
                                    try {
                                        // データベースのレコードを読み込む
                                        Cursor cursor2 = sqLitedb.query(
                                                "recordTable",
                                                null,   // Select All
                                                "_id = ?",  // IS Phrase
                                                new String[] {String.valueOf(activity.currentRecordId)},
                                                null,
                                                null,
                                                null,
                                                null
                                        );

                                        try {
                                            cursor2.moveToFirst();
                                            // 画面表示用レコードデータを作成する
                                            StringBuilder result = new StringBuilder(String.format("%3s", activity.currentRecordId).concat(": "));
                                            StringBuilder result2 = new StringBuilder();

                                            // SharePreferencesの情報を取得する
                                            boolean datetime_check = sp.getBoolean("DATETIME_CHECK", true);

                                            // A missing DATETIME_CHECK preference counts as true.
                                            if (datetime_check) {
                                                result.append(activity.currentDateTime.concat(", "));
                                                mutablemapInputPadCenterButton.put(activity.currentRecordId, RecordDatabaseKt.trimTrailingCommas(result.toString()));
                                                for (Object obj : activity.displayColumnIndexes) {
                                                    result.append((cursor2.getString(((Number) obj).intValue() + 1) != null ? cursor2.getString(((Number) obj).intValue() + 1) : "").concat(", "));
                                                }
                                                mutableMapInputPadRecordListTabLayout1.put(activity.currentRecordId, RecordDatabaseKt.trimTrailingCommas(result.toString()));
                                            } else {
                                                // This path needs a non-empty displayColumnIndexes,
                                                // because get(0) is read unconditionally.
                                                result2 = new StringBuilder(cursor2.getString(((Number) activity.displayColumnIndexes.get(0)).intValue() + 1) != null ? cursor2.getString(((Number) activity.displayColumnIndexes.get(0)).intValue() + 1) : "").append(", ");
                                                result.append(result2);
                                                mutablemapInputPadCenterButton.put(activity.currentRecordId, RecordDatabaseKt.trimTrailingCommas(result.toString()));
                                                ArrayList arraylist = activity.displayColumnIndexes;
                                                int sizelines1 = kotlin.collections.CollectionsKt.getLastIndex(arraylist);
                                                if (1 <= sizelines1) {
                                                    int i2 = 1;
                                                    // Runs for i2 = 1 through the last index, adding
                                                    // each later display column after the first.
                                                    do {
                                                        result2 = new StringBuilder((cursor2.getString(((Number) arraylist.get(i2)).intValue() + 1) != null ? cursor2.getString(((Number) arraylist.get(i2)).intValue() + 1) : "")).append(", ");
                                                        result.append(result2);
                                                    } while ( i2++ != sizelines1);
                                                }
                                                mutableMapInputPadRecordListTabLayout1.put(activity.currentRecordId, RecordDatabaseKt.trimTrailingCommas(result.toString()));
                                            }
                                        } catch (Throwable e) {
                                            CloseableKt.closeFinally(cursor2, e);
                                            throw e;
                                        }
                                        cursor2.close();
                                    } catch (Throwable e) {
                                        CloseableKt.closeFinally(sqLitedb, e);
                                        throw e;
                                    }
                                    sqLitedb.close();

                                    // Runs only after both database connections for this video
                                    // result are closed.
                                    activity.updateDbFileTimestamps(activity, true);

                                    String centerText = mutablemapInputPadCenterButton.get(activity.currentRecordId);
                                    activity.centerButton.setText(centerText != null ? StringChecks.trim(RecordDatabaseKt.normalizeSpaces(centerText)).toString() : null);
                                    MutableLiveData recyclerViewModel = activity.getViewModel().getRecordListLiveData();
                                    recyclerViewModel.setValue(RecordDatabaseKt.readRecordValues(activity.currentRecordId, activity, Objects.requireNonNull(activity.dbFileName), activity.columnIndexes));

                                    // Scrolls to the saved media position, as in the image branch.
                                    activity.inputPadRecordListRecyclerView.scrollToPosition(mediaPosition);
                                }
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(query, e);
                                throw e;
                            }

                            // On failure the query cursor was already closed by the catch above,
                            // so this close is reached only on success.
                            query.close();
                        }
                    }
                } return;

                // Reached for every mode other than 0 and 1.
                default: {
                    // A null value skips the branch entirely. A non-Uri value throws
                    // ClassCastException here.
                    Uri uri = (Uri) value;

                    if (uri != null) {
                        try {
                            // Only read access is requested. Any exception, such as a Uri that
                            // carries no persistable grant, is swallowed, so the copy still starts
                            // with whatever access the Uri already has.
                            activity.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } catch (Exception ignored) { }

                        View progressBar = activity.progressBarSub;
                        // The progress bar is shown before the copy is queued. This method never
                        // hides it.
                        progressBar.setVisibility(View.VISIBLE);

                        // The Uri, the activity, the preferences and the constant 3 are passed to
                        // the task as they are.
                        UriCopyTask task = new UriCopyTask(uri, activity, sp, 3);
                        // Each result creates a new single-thread executor, shut down after the
                        // copy; the copy runs off the UI thread.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        // The task runs on the executor's one worker thread, so this callback
                        // returns without waiting for the copy.
                        executor.execute(task);
                        // shutdown stops new submissions but lets the queued copy run to
                        // completion. The worker thread ends after it.
                        executor.shutdown();
                    }
                }
            }

    }
}
