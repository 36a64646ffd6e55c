/*
 * One click listener class serves two views, selected by mode. Mode 0, built with a
 * CoordinatorLayout, only hides the soft keyboard through the activity's InputMethodManager. Mode
 * 1, built with an AudioRecordDialog, toggles recording. A first tap creates a MediaStore audio
 * entry, opens it for writing, and starts a MediaRecorder and the dialog's CountdownDialogTimer. A
 * tap while the timer is running cancels it and dismisses the dialog. Exceptions outside the
 * recorder setup are rethrown through sneakyThrow without wrapping.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import selvevel.inagakih.customin.SubActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class RecordingClickListener implements View.OnClickListener {


    /**
     * 0 hides the keyboard. Any other value, which the dialog constructor sets to 1, runs the
     * recording toggle.
     */
    public final int mode;

    /**
     * Holds a CoordinatorLayout in mode 0 or an AudioRecordDialog in mode 1, and is cast to that
     * type on each click.
     */
    public final Object target;

    public final SubActivity activity;


    public RecordingClickListener(
            AudioRecordDialog target,
            SubActivity activity
    ) {
        this.mode = 1;
        this.target = target;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        try {
            switch (this.mode) {
                case 0:
                    {
                        InputMethodManager inputMethodManager = this.activity.inputMethodManager;
                        if (inputMethodManager == null) {
                            v3.f_2.g("inputMethodManager");
                            throw null;
                        }
                        inputMethodManager.hideSoftInputFromWindow(((CoordinatorLayout) this.target).getWindowToken(), 0);
                        return;
                    }
                default:
                    {
                        AudioRecordDialog dialog = (AudioRecordDialog) this.target;
                        CountdownDialogTimer recordingState = dialog.recordingState;
                        // While running is false no recording is in progress, so this tap starts
                        // one. Otherwise the tap cancels.
                        if (!recordingState.running) {
                            int sdkInt = Build.VERSION.SDK_INT;
                            Context activity = this.activity;
                            // API 31 and above use the Context constructor; older versions use the
                            // no-argument one.
                            dialog.mediaRecorder = sdkInt >= 31 ? new MediaRecorder(activity) : new MediaRecorder();
                            //audioFileName
                            dialog.audioFileName = "CA" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".mp3";
                            //audioFileFile
                            File downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                            String audioFileName = dialog.audioFileName;
                            if (audioFileName == null) {
                                v3.f_2.g("audioFileName");
                                throw null;
                            }
                            // This File in Downloads matters only on API 28 and below, where its
                            // absolute path goes into _data. On 29 and above the entry is placed
                            // under the Music relative path instead.
                            dialog.audioFile = new File(downloadDirectory, audioFileName);
                            //audioContentValues
                            ContentValues values = new ContentValues();
                            if (sdkInt >= 29) {
                                values.put("relative_path", Environment.DIRECTORY_MUSIC);
                            } else {
                                File audioFileFile = dialog.audioFile;
                                if (audioFileFile == null) {
                                    v3.f_2.g("audioFileFile");
                                    throw null;
                                }
                                values.put("_data", audioFileFile.getAbsolutePath());
                            }
                            String displayName = dialog.audioFileName;
                            if (displayName == null) {
                                v3.f_2.g("audioFileName");
                                throw null;
                            }
                            // The display name matches the generated CA name with its 17-digit
                            // timestamp and .mp3 suffix, and the MIME type is audio/mpeg.
                            values.put("_display_name", displayName);
                            values.put("mime_type", "audio/mpeg");
                            dialog.audioContentValues = values;
                            //audioFileUri
                            ContentResolver contentResolver = activity.getContentResolver();
                            Uri mediaContentUri = RecordDatabaseKt.getMediaContentUri("Audio");
                            ContentValues audioContentValues = dialog.audioContentValues;
                            if (audioContentValues == null) {
                                v3.f_2.g("audioContentValues");
                                throw null;
                            }
                            // The insert creates the MediaStore row. The returned Uri is kept on
                            // the dialog and opened next.
                            Uri insertedUri = contentResolver.insert(mediaContentUri, audioContentValues);
                            v3.f_2.b(insertedUri);
                            dialog.audioFileUri = insertedUri;
                            //openFileDescriptor
                            ContentResolver descriptorResolver = activity.getContentResolver();
                            Uri audioFileUri = dialog.audioFileUri;
                            if (audioFileUri == null) {
                                v3.f_2.g("audioFileUri");
                                throw null;
                            }
                            // The entry is opened in rw mode, and its FileDescriptor becomes the
                            // recorder's output.
                            ParcelFileDescriptor parcelFileDescriptor = descriptorResolver.openFileDescriptor(audioFileUri, "rw");
                            v3.f_2.b(parcelFileDescriptor);
                            dialog.audioFileDescriptor = parcelFileDescriptor;
                            //開始
                            MediaRecorder mediaRecorder = dialog.mediaRecorder;
                            if (mediaRecorder != null) {
                                try {
                                    // MediaRecorder needs the source set before the output format,
                                    // and the format before the encoder and output file. prepare
                                    // must come before start.
                                    mediaRecorder.setAudioSource(1);
                                    mediaRecorder.setOutputFormat(2);
                                    mediaRecorder.setAudioEncoder(3);
                                    mediaRecorder.setAudioSamplingRate(44100);
                                    mediaRecorder.setAudioEncodingBitRate(128000);
                                    ParcelFileDescriptor outputDescriptor = dialog.audioFileDescriptor;
                                    if (outputDescriptor == null) {
                                        v3.f_2.g("openFileDescriptor");
                                        throw null;
                                    }
                                    mediaRecorder.setOutputFile(outputDescriptor.getFileDescriptor());
                                    mediaRecorder.prepare();
                                    mediaRecorder.start();
                                    AlertDialog recordDialog = dialog.recordDialog;
                                    if (recordDialog != null) {
                                        // The dialog's positive button is relabeled STOP once
                                        // recording has begun.
                                        TextView positiveButton = recordDialog.getButton(-1);
                                        if (positiveButton != null) {
                                            positiveButton.setText("STOP");
                                        }
                                    }
                                    CountdownDialogTimer timer = dialog.recordingState;
                                    timer.start();
                                    // running is set only after start succeeds, so the next click
                                    // takes the cancel branch.
                                    timer.running = true;
                                } catch (Exception e1) {
                                    AlertDialog recordDialog = dialog.recordDialog;
                                    if (recordDialog != null) {
                                        recordDialog.dismiss();
                                    }
                                }
                            }
                        } else {
                            //キャンセル
                            recordingState.cancel();
                            recordingState.running = false;
                            // finished is set true together with running false before the dialog
                            // is dismissed.
                            recordingState.finished = true;
                            AlertDialog recordDialog = dialog.recordDialog;
                            if (recordDialog != null) {
                                recordDialog.dismiss();
                            }
                        }
                        // Both branches end by closing the stored descriptor. A null descriptor
                        // here ends in throw null.
                        ParcelFileDescriptor descriptor = dialog.audioFileDescriptor;
                        if (descriptor == null) {
                            v3.f_2.g("openFileDescriptor");
                            throw null;
                        }
                        descriptor.close();
                        return;
                    }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler, and the
            // caught Throwable, checked or not, leaves onClick as it is.
            throw sneakyThrow(throwable);
        }
    }

    public RecordingClickListener(
            SubActivity activity,
            CoordinatorLayout target
    ) {
        this.mode = 0;
        this.activity = activity;
        this.target = target;
    }

    // 検査例外をそのまま投げ直す
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the Throwable is thrown as is while the method
        // signature declares no checked exception.
        throw (T) thrown;
    }

}
