/*
 * Handles a tap on one form row, choosing what to do from the command type stored at that row's
 * position in the adapter's commandNameList. Date, Time, DateTime and Map rows open a picker or
 * filter dialog whose callbacks are bound to the row's views. A Counter row is incremented in
 * place and then handed to a UriCopyTask run off the UI thread. Audio, Image and Video rows share
 * a media path that first asks for any missing permission, then either launches a capture intent
 * aimed at a new MediaStore entry or shows an AudioRecordDialog. Every handled type first moves
 * focus to the row container and hides the soft keyboard.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import selvevel.inagakih.customin.SubActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.text.StringsKt;

/**
 * One listener is built per bound row. It keeps the shared adapter state, the row's position and
 * view holder, the keyboard manager, and a Handler for background work.
 */
public final class FormItemClickListener implements View.OnClickListener {

    /**
     * Shared adapter state read on every click: command names, write attribute and flag, date
     * format, display dpi, color theme, fragment manager and media recorder helper.
     */
    public final RecordAdapter state;

    /**
     * Index used in both the adapter's commandNameList and the activity's commandNames, so the two
     * lists must list the same row at the same index.
     */
    public final int position;

    public final RecordViewHolder views;

    public final InputMethodManager inputMethodManager;

    /**
     * Used only by the Counter branch, which passes it to UriCopyTask.
     */
    public final Handler handler;

    public FormItemClickListener(
            RecordAdapter state,
            int position,
            RecordViewHolder views,
            InputMethodManager inputMethodManager,
            Handler handler
    ) {
        this.state = state;
        this.position = position;
        this.views = views;
        this.inputMethodManager = inputMethodManager;
        this.handler = handler;
    }


    /**
     * Reads the row's command type, then either acts in place or falls out of the switch into the
     * shared media code for Audio, Image and Video.
     */
    @Override
    public final void onClick(View view) {

        final RecordAdapter state = this.state;
        // The whole handler runs only when dbFileAttribute passes the Writable check and
        // state.flag is false. Otherwise the tap does nothing.
        if (v3.f_2.a(state.dbFileAttribute, "Writable") && !state.flag) {
            ArrayList commandNameList = state.commandNameList;
            int position = this.position;
            String commandType = (String) commandNameList.get(position);
            int hashCode = commandType.hashCode();
            final RecordViewHolder views = this.views;
            InputMethodManager inputMethodManager = this.inputMethodManager;
            TextInputEditText inputEdit = views.inputEdit;
            View container = views.container;
            String dateFormat = state.currentDateTimeFormat;
            int displayDpi = state.displayDpi;
            FragmentManager fragmentHost = state.source;
            // Dispatch is on hashCode, and each case confirms the type with equals. A different
            // string sharing a hash returns without acting, as does any type with no case here,
            // such as Text.
            switch (hashCode) {
                case -1672483364:
                    {
                        if (!commandType.equals("Counter")) {
                            return;
                        }
                        container.requestFocus();
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        // Empty, non-numeric or out-of-int-range text makes toIntOrNull return
                        // null, for example "12a" or "99999999999". The field is reset to 0 and
                        // the tap is not counted.
                        if (StringsKt.toIntOrNull(String.valueOf(inputEdit.getText())) == null) {
                            inputEdit.setText("0");
                            return;
                        }
                        int counterValue = Integer.parseInt(String.valueOf(inputEdit.getText()));
                        // Only 0 through 9999 are counted: 41 becomes 42 and 9999 wraps to 0. A
                        // negative value such as -3 skips this block and is reset to 0 below.
                        if (counterValue >= 0 && counterValue < 10000) {
                            //カウンタは10000で0に戻る
                            inputEdit.setText(String.valueOf((Integer.parseInt(String.valueOf(inputEdit.getText())) + 1) % 10000));
                            TextInputLayout inputLayout = views.inputLayout;
                            // The helper text is parsed and raised by one as well, so it keeps a
                            // tally that does not wrap at 10000. It must hold an integer string
                            // for parseInt to succeed.
                            inputLayout.setHelperText(String.valueOf(Integer.parseInt(String.valueOf(inputLayout.getHelperText())) + 1));
                            // A new single-thread executor is created on every click and shut
                            // down after its task. The copy task runs off the UI thread with the
                            // handler so that it can post back.
                            ExecutorService service = Executors.newSingleThreadExecutor();
                            Handler handler = this.handler;
                            service.execute(new UriCopyTask(handler, state, views, 1));
                            service.shutdown();
                            return;
                        }
                        inputEdit.setText("0");
                        return;
                    }
                case 77116:
                    {
                        if (!commandType.equals("Map")) {
                            return;
                        }
                        container.requestFocus();
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        // The dialog is shown only when no fragment with this tag exists, so
                        // repeated taps do not stack a second dialog. The same check guards the
                        // Date, Time, DateTime and Audio dialogs.
                        if (fragmentHost.findFragmentByTag("MapShortClickDialog") == null) {
                            String filterString = String.valueOf(inputEdit.getText());
                            // Both callbacks are bound to this row's views, the adapter state and
                            // the position. The current field text is passed in as the dialog's
                            // filter string.
                            TextUpdateLambda textUpdateLambda = new TextUpdateLambda(views, state, position, 0);
                            ClearTextLambda clearTextFLambda = new ClearTextLambda(views, state, position, 0);
                            String currentColorTheme = state.currentColorTheme;
                            new FilterDialogFragment(currentColorTheme, filterString, textUpdateLambda, clearTextFLambda).Z(fragmentHost, "MapShortClickDialog");
                            return;
                        }
                        return;
                    }
                case 2122702:
                    {
                        if (!commandType.equals("Date")) {
                            return;
                        }
                        container.requestFocus();
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        if (fragmentHost.findFragmentByTag("DateDialog") == null) {
                            // The Date and Time branches both use TextSetter on the same views and
                            // differ only in the number passed: 0 here and 1 for time.
                            TextSetter fileNameEditor = new TextSetter(views, 0);
                            new DatePickerFragment(dateFormat, displayDpi, fileNameEditor).Z(fragmentHost, "DateDialog");
                            return;
                        }
                        return;
                    }
                case 2368702:
                    {
                        if (!commandType.equals("List")) {
                            return;
                        }
                        container.requestFocus();
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        // A List row only loses focus and the keyboard; this tap opens nothing.
                        return;
                    }
                case 2606829:
                    {
                        if (!commandType.equals("Time")) {
                            return;
                        }
                        container.requestFocus();
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        if (fragmentHost.findFragmentByTag("TimeDialog") == null) {
                            TextSetter fileNameEditor = new TextSetter(views, 1);
                            new TimePickerFragment(displayDpi, fileNameEditor).Z(fragmentHost, "TimeDialog");
                            return;
                        }
                        return;
                    }
                // Audio, Image and Video break out of the switch into the shared media code below.
                // Every other case has already returned.
                case 63613878:
                    if (!commandType.equals("Audio")) {
                        return;
                    }
                    break;
                case 70760763:
                    if (!commandType.equals("Image")) {
                        return;
                    }
                    break;
                case 82650203:
                    if (!commandType.equals("Video")) {
                        return;
                    }
                    break;
                case 1857393595:
                    {
                        if (!commandType.equals("DateTime")) {
                            return;
                        }
                        container.requestFocus();
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        // Both tags are checked, so neither picker opens while either one is
                        // already showing.
                        if (fragmentHost.findFragmentByTag("DateDialog") == null && fragmentHost.findFragmentByTag("TimeDialog") == null) {
                            // One C3.c_2 instance, with its i set to an empty string, is handed to
                            // both DateTimeCallback objects, so the time and date callbacks work
                            // on the same object.
                            C3.c_2 currentDateTime = new C3.c_2(1);
                            currentDateTime.i = "";
                            DateTimeCallback timeCallback = new DateTimeCallback(views, currentDateTime, 0);
                            // The same click shows the time dialog and then the date dialog.
                            new TimePickerFragment(displayDpi, timeCallback).Z(fragmentHost, "TimeDialog");
                            DateTimeCallback dateCallback = new DateTimeCallback(views, currentDateTime, 1);
                            new DatePickerFragment(dateFormat, displayDpi, dateCallback).Z(fragmentHost, "DateDialog");
                            return;
                        }
                        return;
                    }
                default:
                    return;
            }
            container.requestFocus();
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // The media path depends on startMediaRecorder. If it is null, the method ends in
            // throw null.
            MediaRecorderLambda startMediaRecorder = state.startMediaRecorder;
            if (startMediaRecorder == null) {
                v3.f_2.g("startMediaRecorder");
                throw null;
            }
            int buildVersion = Build.VERSION.SDK_INT;
            SubActivity activity = (SubActivity) startMediaRecorder.activity;
            //API 28以下は書き込み権限が必要
            if (buildVersion <= 28 && activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                // The request is launched and the click ends. Nothing here resumes the capture, so
                // the user has to tap again after granting.
                ActivityResultLauncher writePermissionLauncher = activity.requestPermissionWriteExternalStorage;
                if (writePermissionLauncher == null) {
                    v3.f_2.g("requestPermissionWriteExternalStorage");
                    throw null;
                }
                writePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            }
            ArrayList commandNames = activity.commandNames;
            // The Audio check reads activity.commandNames rather than the adapter's list, at the
            // same position.
            if (v3.f_2.a(commandNames.get(position), "Audio") && activity.checkSelfPermission("android.permission.RECORD_AUDIO") != 0) {
                ActivityResultLauncher audioPermissionLauncher = activity.requestPermissionRecordAudio;
                if (audioPermissionLauncher == null) {
                    v3.f_2.g("requestPermissionRecordAudio");
                    throw null;
                }
                audioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
                return;
            }
            String mediaType = (String) commandNames.get(position);
            int mediaHashCode = mediaType.hashCode();
            SharedPreferences preferences = (SharedPreferences) startMediaRecorder.preferences;
            // Dispatches again on the media type by hash and equals. An Audio tap while an
            // AudioRecordDialog is already showing falls through and does nothing.
            if (mediaHashCode != 63613878) {
                if (mediaHashCode != 70760763) {
                    if (mediaHashCode == 82650203 && mediaType.equals("Video")) {
                        // The row position and generated file name are saved to preferences, each
                        // with its own apply, before the capture intent leaves this app.
                        SharedPreferences.Editor positionEditor = preferences.edit();
                        positionEditor.putInt("currentMediaPosition", position);
                        positionEditor.apply();
                        // The name is CV, then a 17-digit timestamp from yyyyMMddHHmmssSSS, then
                        // .mp4, so two taps a millisecond apart get distinct names.
                        String mediaFileName = "CV" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".mp4";
                        SharedPreferences.Editor nameEditor = preferences.edit();
                        nameEditor.putString("mediaFileName", mediaFileName);
                        nameEditor.apply();
                        ContentValues values = new ContentValues();
                        // A display name is set only on API 29 and above. On older versions the
                        // insert receives only the MIME type.
                        if (buildVersion >= 29) {
                            values.put("_display_name", mediaFileName);
                        }
                        values.put("mime_type", "video/mp4");
                        Uri uri = activity.getContentResolver().insert(RecordDatabaseKt.getMediaContentUri("Video"), values);
                        SharedPreferences.Editor tmpNameEditor = preferences.edit();
                        // The path of the newly inserted entry is resolved and kept as
                        // tmpMediaFileName next to mediaFileName.
                        String tmpMediaFileName = RecordDatabaseKt.getPathFromUri(activity, uri);
                        v3.f_2.b(tmpMediaFileName);
                        tmpNameEditor.putString("tmpMediaFileName", tmpMediaFileName);
                        tmpNameEditor.apply();
                        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                        // The inserted Uri is passed as the output extra, so the capture app
                        // writes into that MediaStore entry.
                        intent.putExtra("output", uri);
                        ((ActivityResultLauncher) startMediaRecorder.videoCaptureLauncher).launch(intent);
                        return;
                    }
                } else if (mediaType.equals("Image")) {
                    SharedPreferences.Editor positionEditor = preferences.edit();
                    positionEditor.putInt("currentMediaPosition", position);
                    positionEditor.apply();
                    // Image follows the Video steps with a CP prefix, a .jpg name, the image/jpeg
                    // type, the Image content Uri and the image capture launcher.
                    String mediaFileName = "CP" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".jpg";
                    SharedPreferences.Editor nameEditor = preferences.edit();
                    nameEditor.putString("mediaFileName", mediaFileName);
                    nameEditor.apply();
                    ContentValues values = new ContentValues();
                    if (buildVersion >= 29) {
                        values.put("_display_name", mediaFileName);
                    }
                    values.put("mime_type", "image/jpeg");
                    Uri uri = activity.getContentResolver().insert(RecordDatabaseKt.getMediaContentUri("Image"), values);
                    SharedPreferences.Editor tmpNameEditor = preferences.edit();
                    String tmpMediaFileName = RecordDatabaseKt.getPathFromUri(activity, uri);
                    v3.f_2.b(tmpMediaFileName);
                    tmpNameEditor.putString("tmpMediaFileName", tmpMediaFileName);
                    tmpNameEditor.apply();
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    intent.putExtra("output", uri);
                    ((ActivityResultLauncher) startMediaRecorder.imageCaptureLauncher).launch(intent);
                    return;
                }
            } else if (mediaType.equals("Audio") && activity.o().findFragmentByTag("AudioRecordDialog") == null) {
                //録音中は画面を点けたままにする
                activity.getWindow().addFlags(128);
                // A null currentColorTheme on the activity ends in throw null before the dialog is
                // built.
                String currentColorTheme = activity.currentColorTheme;
                if (currentColorTheme == null) {
                    v3.f_2.g("currentColorTheme");
                    throw null;
                }
                // The dialog receives the activity, preferences, theme and row position, and is
                // shown under the AudioRecordDialog tag checked above.
                new AudioRecordDialog(activity, preferences, currentColorTheme, position).Z(activity.o(), "AudioRecordDialog");
                return;
            }
        }
    }

}
