/*
 * Once the record dialog is shown, attaches a RecordingClickListener, built from the same dialog
 * wrapper and activity, to its positive button.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import selvevel.inagakih.customin.SubActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AudioRecordDialog dialogFragment;
    public final SubActivity activity;

    public DialogShowListener(AudioRecordDialog audioRecordDialog, SubActivity subActivity) {
        this.dialogFragment = audioRecordDialog;
        this.activity = subActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View button;
        AlertDialog alertDialog = this.dialogFragment.recordDialog;
        // getButton(-1) is the positive button, which AlertDialog only creates once shown. Setting
        // a listener directly on it replaces the dialog's default handler, so a click no longer
        // auto-dismisses.
        if (alertDialog == null || (button = alertDialog.getButton(-1)) == null) {
            return;
        }
        button.setOnClickListener(new RecordingClickListener(this.dialogFragment, this.activity));
    }
}
