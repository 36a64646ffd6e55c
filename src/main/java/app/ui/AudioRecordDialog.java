/*
 * Shows a dialog whose message is the maximum recording length, and when G() runs it settles the
 * recording according to the flags in recordingState. For a finished recording it releases the
 * MediaRecorder, publishes the audio entry through the content resolver, writes the time and the
 * audio file name into the current row of recordTable, rebuilds that record's texts on the
 * activity, and refreshes the center button, the view model's record list and the list position.
 * An interrupted recording is cleaned up and reported with a snackbar, and so is a recorder that
 * exists but never ran. Every path that does not throw then clears the keep-screen-on flag and
 * calls W(false, false).
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import selvevel.inagakih.customin.SubActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.MutableLiveData;
import kotlin.io.CloseableKt;
import dialogs.DialogArgumentsBuilder;

/**
 * Dialog that records an audio clip and stores its file name in a column of the current record.
 */
public final class AudioRecordDialog extends d0.m_2 {
    /**
     * Name written into the record's data column. G() throws if it is still null when a finished
     * recording is saved.
     */
    public String audioFileName;
    /**
     * MediaStore entry for the recording. On API 29 and later it is updated in place with
     * audioContentValues; below that it is deleted and the values are inserted anew.
     */
    public Uri audioFileUri;
    public ParcelFileDescriptor audioFileDescriptor;
    /**
     * Holds the dialog built in X(), which is also where the show listener is attached to it.
     */
    public AlertDialog recordDialog;
    /**
     * Null when no recorder exists. G() tests it against null to decide on the prepare-error
     * snackbar, so clearing it after a release matters.
     */
    public MediaRecorder mediaRecorder;
    public File audioFile;
    /**
     * Values applied to the MediaStore entry when recording ends, on both the finished and the
     * interrupted path.
     */
    public ContentValues audioContentValues;
    public final SubActivity activity;
    public final SharedPreferences preferences;
    /**
     * Color string for the title, parsed with Color.parseColor, which throws
     * IllegalArgumentException on a color it cannot parse.
     */
    public final String colorTheme;
    /**
     * Position into activity.columnIndexes that names the target data column. It is also the list
     * position scrolled to after saving.
     */
    public final int columnIndex;
    /**
     * Shared with the timer. G() reads its finished and running flags to choose its path.
     */
    public final CountdownDialogTimer recordingState;

    public AudioRecordDialog(SubActivity activity, SharedPreferences preferences, String currentColorTheme, int columnIndex) {
        v3.f_2.e(currentColorTheme, "currentColorTheme");
        this.activity = activity;
        this.preferences = preferences;
        this.colorTheme = currentColorTheme;
        this.columnIndex = columnIndex;
        // The limit is 60000 ms when the string resource equals "true" and 180000 ms otherwise.
        // X() computes the same value for its message, so the two must change together.
        boolean isHighQuality = v3.f_2.a(activity.getResources().getString(2131886163), "true");
        v3.f_2.a(activity.getResources().getString(2131886163), "false");
        long durationMs = isHighQuality ? 60000L : 180000L;
        this.recordingState = new CountdownDialogTimer(this, durationMs);
    }

    @Override
    public final Dialog X() {
        // When k() yields null, no dialog is built and the method ends with IllegalStateException.
        h.i fragState = k();
        SubActivity subActivity = this.activity;
        AlertDialog dialog;
        if (fragState != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragState);
            TextView title = DialogArgumentsBuilder.createTitleView(fragState, "Record Audio", 5, -1);
            DialogArgumentsBuilder.applyTitleStyle(title, "getResources(...)", Color.parseColor(this.colorTheme), 20.0F);
            title.setPadding(21, 14, 21, 14);
            title.setTypeface(Typeface.DEFAULT, 0);
            builder.setCustomTitle(title);
            boolean isHighQuality = v3.f_2.a(subActivity.getResources().getString(2131886163), "true");
            v3.f_2.a(subActivity.getResources().getString(2131886163), "false");
            long durationMs = isHighQuality ? 60000L : 180000L;
            // Splits the limit into minutes and seconds. 60000 ms gives 1 and 0, shown as "1:00";
            // 180000 ms gives 3 and 0, shown as "3:00".
            long seconds = durationMs / 1000L % 60L;
            // The second argument is zero-padded to two digits, so 65000 ms would show as "1:05".
            String timeText = String.format("%1d:%2$02d", Arrays.copyOf(new Object[]{durationMs / 1000L / 60L, seconds}, 2));
            builder.setMessage(timeText);
            // Both buttons get a NoOpClickListener here. The listener registered below through
            // setOnShowListener receives this fragment and the activity.
            builder.setPositiveButton("RECORD", new NoOpClickListener());
            builder.setNeutralButton("CANCEL", new NoOpClickListener());
            dialog = builder.create();
        } else {
            dialog = null;
        }
        this.recordDialog = dialog;
        if (dialog != null) {
            dialog.setOnShowListener(new DialogShowListener(this, subActivity));
        }
        dialog = this.recordDialog;
        if (dialog == null) {
            throw new IllegalStateException("Activity is null.");
        } else {
            return dialog;
        }
    }

    @Override
    public final void G() {
        // Captured once because it selects both the data column and the scroll position.
        int columnNumber = this.columnIndex;
        this.K = true;
        CountdownDialogTimer recordingState = this.recordingState;
        SubActivity activity = this.activity;
        // Completed recording: the recorder is released and its field cleared, so the
        // prepare-error check further down cannot fire on this path.
        if (recordingState.finished) {
            MediaRecorder recorder = this.mediaRecorder;
            if (recorder != null) {
                recorder.stop();
                recorder.reset();
                recorder.release();
                this.mediaRecorder = null;
            }

            // On API 29 and later the existing entry is updated; on older releases it is deleted
            // and the same values are inserted into the external audio collection. A missing uri
            // or missing values ends the method with an exception before the record is touched.
            if (Build.VERSION.SDK_INT >= 29) {
                Uri uri = this.audioFileUri;
                if (uri != null) {
                    ContentValues values = this.audioContentValues;
                    if (values != null) {
                        activity.getContentResolver().update(uri, values, null, null);
                    } else {
                        v3.f_2.g("audioContentValues");
                        throw null;
                    }
                } else {
                    v3.f_2.g("audioFileUri");
                    throw null;
                }
            } else {
                Uri uri = this.audioFileUri;
                if (uri != null) {
                    activity.getContentResolver().delete(uri, null, null);
                    Uri outputUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    ContentValues values = this.audioContentValues;
                    if (values != null) {
                        activity.getContentResolver().insert(outputUri, values);
                    } else {
                        v3.f_2.g("audioContentValues");
                        throw null;
                    }
                } else {
                    v3.f_2.g("audioFileUri");
                    throw null;
                }
            }

            // The time is formatted with the activity's currentDateTimeFormat and stored on the
            // activity, where both the row update and the text rebuild read it.
            Date date = new Date();
            String dateFormat = activity.currentDateTimeFormat;
            if (dateFormat == null) {
                v3.f_2.g("currentDateTimeFormat");
                throw null;
            }
            activity.currentDateTime = RecordDatabaseKt.formatDate(date, dateFormat);

            // Store the timestamp and the audio file name in the current record
            SQLiteDatabase db = new RecordDbHelper(activity, activity.dbFileName + ".db").getWritableDatabase();
            ArrayList columnIndexes;
            try {
                // In this block the current row is queried only to read a column name from the
                // cursor.
                String[] args = {String.valueOf(activity.currentRecordId)};
                Cursor cursor = db.query("recordTable", null, "_id = ?", args, null, null, null, null);
                v3.f_2.d(cursor, "query(...)");
                try {
                    cursor.moveToFirst();

                    ContentValues values = new ContentValues();
                    // Column 2 of recordTable is treated as the timestamp column, with its name
                    // taken from the cursor.
                    String columnName = cursor.getColumnName(2);
                    String currentDateTime = activity.currentDateTime;
                    if (currentDateTime == null) {
                        v3.f_2.g("currentDateTime");
                        throw null;
                    }
                    values.put(columnName, currentDateTime);
                    // columnIndexes is declared outside the try so the view-model refresh after
                    // both blocks can reuse it.
                    columnIndexes = activity.columnIndexes;
                    // The data column name is "Column" plus the mapped index padded to three
                    // digits, so an entry of 7 gives "Column007".
                    String dataColumn = "Column" + String.format("%03d", Arrays.copyOf(new Object[]{columnIndexes.get(columnNumber)}, 1));
                    String fileName = this.audioFileName;
                    if (fileName == null) {
                        v3.f_2.g("audioFileName");
                        throw null;
                    }
                    values.put(dataColumn, fileName);
                    String[] updateArgs = {String.valueOf(activity.currentRecordId)};
                    // 5 = SQLiteDatabase.CONFLICT_REPLACE
                    db.updateWithOnConflict("recordTable", values, "_id = ?", updateArgs, 5);
                } catch (Throwable e) {
                    // closeFinally closes the cursor while keeping the original exception, which
                    // is then rethrown. On the normal path the cursor is closed after the block.
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                cursor.close();
            } catch (Throwable e) {
                // The database handle follows the same pattern: it is closed with the exception on
                // failure and closed after the block otherwise.
                CloseableKt.closeFinally(db, e);
                throw e;
            }
            db.close();

            // Rebuild the display texts of the current record
            SQLiteDatabase readDb = new RecordDbHelper(activity, activity.dbFileName + ".db").getReadableDatabase();
            SharedPreferences sharedPref = this.preferences;
            LinkedHashMap recordDisplayTexts;
            try {
                String[] queryArgs = {String.valueOf(activity.currentRecordId)};
                Cursor cursor = readDb.query("recordTable", null, "_id = ?", queryArgs, null, null, null, null);
                try {
                    v3.f_2.d(cursor, "query(...)");
                    cursor.moveToFirst();

                    StringBuilder builder = new StringBuilder();
                    // The id is right-aligned to width 3 before ": ", so id 7 gives "  7: " and id
                    // 1234 gives "1234: ".
                    int recordIndex = activity.currentRecordId;
                    String formattedIndex = String.format("%3s", Arrays.copyOf(new Object[]{recordIndex}, 1));
                    String recordIndexText = formattedIndex + ": ";
                    builder.append(recordIndexText);

                    // DATETIME_CHECK defaults to true. It decides whether the short text carries
                    // the time or the first display column.
                    boolean datetimeChecked = sharedPref.getBoolean("DATETIME_CHECK", true);
                    Map recordTexts = activity.recordTexts;
                    recordDisplayTexts = activity.recordDisplayTexts;
                    ArrayList displayColumnIndexes = activity.displayColumnIndexes;
                    String value;
                    if (datetimeChecked) {
                        String currentDateTime = activity.currentDateTime;
                        if (currentDateTime == null) {
                            v3.f_2.g("currentDateTime");
                            throw null;
                        }
                        builder.append(currentDateTime + ", ");
                        value = builder.toString();
                        v3.f_2.d(value, "toString(...)");
                        // The short text is stored before any column values are appended, since
                        // both texts grow in one builder. For id 7 it is "  7: " followed by the
                        // time.
                        recordDisplayTexts.put(activity.currentRecordId, RecordDatabaseKt.trimTrailingCommas(value));

                        for (Object element : displayColumnIndexes) {
                            int idx = ((Number) element).intValue();
                            // Cursor columns sit one past displayColumnIndexes, so index 0 reads
                            // cursor column 1. A null value becomes an empty field so later values
                            // keep their place.
                            String text = cursor.getString(idx + 1);
                            if (text == null) {
                                text = "";
                            }
                            String valueText = new StringBuilder().append(text).append(", ").toString();
                            builder.append(valueText);
                        }

                        value = builder.toString();
                        v3.f_2.d(value, "toString(...)");
                        recordTexts.put(activity.currentRecordId, RecordDatabaseKt.trimTrailingCommas(value));
                    } else {
                        // Without the time, the first display column becomes the short text. An
                        // empty displayColumnIndexes makes get(0) throw IndexOutOfBoundsException.
                        int firstColumnIdx = ((Number) displayColumnIndexes.get(0)).intValue() + 1;
                        String firstColumnValue = cursor.getString(firstColumnIdx);
                        if (firstColumnValue == null) {
                            firstColumnValue = "";
                        }

                        String tempText = firstColumnValue + ", ";
                        builder.append(tempText);
                        value = builder.toString();
                        v3.f_2.d(value, "toString(...)");
                        recordDisplayTexts.put(activity.currentRecordId, RecordDatabaseKt.trimTrailingCommas(value));
                        // The loop appends entries 1 through the last index. With three entries
                        // lastIndex is 2, so entries 1 and 2 are added; with one entry lastIndex
                        // is 0 and the loop is skipped.
                        int lastColumnIndex = CollectionsKt.getLastIndex(displayColumnIndexes);
                        if (1 <= lastColumnIndex) {
                            int columnIdx = 1;

                            while (true) {
                                int columnNum = ((Number) displayColumnIndexes.get(columnIdx)).intValue() + 1;
                                String otherValue = cursor.getString(columnNum);
                                String valueText;
                                if (otherValue != null) {
                                    valueText = otherValue;
                                } else {
                                    valueText = "";
                                }

                                valueText = new StringBuilder().append(valueText).append(", ").toString();
                                builder.append(valueText);
                                if (columnIdx == lastColumnIndex) {
                                    break;
                                }

                                ++columnIdx;
                            }
                        }

                        value = builder.toString();
                        v3.f_2.d(value, "toString(...)");
                        recordTexts.put(activity.currentRecordId, RecordDatabaseKt.trimTrailingCommas(value));
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                cursor.close();
            } catch (Throwable e) {
                CloseableKt.closeFinally(readDb, e);
                throw e;
            }
            readDb.close();

            activity.updateDbFileTimestamps(activity, true);
            TextView centerButton = activity.centerButton;
            if (centerButton == null) {
                v3.f_2.g("centerButton");
                throw null;
            }
            // If the map holds no text for the current id, the button text is set to null.
            String buttonText = (String) recordDisplayTexts.get(activity.currentRecordId);
            centerButton.setText(buttonText != null ? C3.e_2.V(RecordDatabaseKt.normalizeSpaces(buttonText)).toString() : null);
            // The view model's record list is replaced with values read again for the current
            // record. MutableLiveData.setValue must run on the main thread.
            MutableLiveData recordValues = activity.getViewModel().getRecordListLiveData();
            String dbFileName = activity.dbFileName;
            v3.f_2.b(dbFileName);
            recordValues.setValue(RecordDatabaseKt.readRecordValues(activity.currentRecordId, activity, dbFileName, columnIndexes));
            RecyclerView recordList = activity.inputPadRecordListRecyclerView;
            if (recordList == null) {
                v3.f_2.g("inputPadRecordListRecyclerView");
                throw null;
            }
            // The list position equals the column index, so the edited column is brought into
            // view.
            recordList.scrollToPosition(columnNumber);
        }

        // Interrupted recording: the recorder is released and the entry published as on the
        // finished path. Every exception is swallowed so the failure snackbar is still shown.
        if (recordingState.running) {
            try {
                MediaRecorder recorder = this.mediaRecorder;
                if (recorder != null) {
                    recorder.stop();
                    recorder.reset();
                    recorder.release();
                }

                if (Build.VERSION.SDK_INT >= 29) {
                    Uri uri = this.audioFileUri;
                    if (uri != null) {
                        ContentValues values = this.audioContentValues;
                        if (values != null) {
                            activity.getContentResolver().update(uri, values, null, null);
                        } else {
                            v3.f_2.g("audioContentValues");
                            throw null;
                        }
                    } else {
                        v3.f_2.g("audioFileUri");
                        throw null;
                    }
                } else {
                    Uri uri = this.audioFileUri;
                    if (uri != null) {
                        activity.getContentResolver().delete(uri, null, null);
                        Uri outputUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        ContentValues values = this.audioContentValues;
                        if (values != null) {
                            activity.getContentResolver().insert(outputUri, values);
                        } else {
                            v3.f_2.g("audioContentValues");
                            throw null;
                        }
                    } else {
                        v3.f_2.g("audioFileUri");
                        throw null;
                    }
                }
            } catch (Exception exception) {
                // Ignore exceptions during cleanup
            }

            // The snackbar is attached to a view found through O() by a fixed id.
            View rootView = this.O().findViewById(2131296330);
            v3.f_2.d(rootView, "findViewById(...)");
            String message = "Error! Register Failed.";
            RecordDatabaseKt.showSnackbar(rootView, message);
        }

        // This fires only when the recording neither finished nor ran yet a recorder exists. The
        // finished path cleared the field, and the running path is excluded by the condition.
        if (!recordingState.running && this.mediaRecorder != null) {
            View snackbarParent = this.O().findViewById(2131296330);
            v3.f_2.d(snackbarParent, "findViewById(...)");
            String errorMessage = "Error! Unable to Prepare Audio Recorder.";
            RecordDatabaseKt.showSnackbar(snackbarParent, errorMessage);
        }

        // Cleared on every path that does not throw. After the running branch the released
        // recorder would otherwise stay referenced.
        this.mediaRecorder = null;
        // 128 = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        activity.getWindow().clearFlags(128);
        this.W(false, false);
    }
}
