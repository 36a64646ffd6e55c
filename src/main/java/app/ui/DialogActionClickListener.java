/*
 * Routes a dialog button click to the callback of the dialog that owns it. kind chooses both the
 * type the owner is cast to and the type its listener is cast to. The button index is ignored, and
 * an owner or listener of the wrong type throws ClassCastException.
 */
package app.ui;

import android.content.DialogInterface;

import app.fragment.BaseDialogFragment;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final d0.m_2 owner;

    public DialogActionClickListener(d0.m_2 dialog, int kind) {
        this.kind = kind;
        this.owner = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ((ConfirmDialogFragment) this.owner).listener.invoke();
                return;
            case 1:
                ((CreateDbFromCsv) ((ConfirmDialogFragment) this.owner).listener).invoke();
                return;
            case 2:
                ((RecordActionTask) ((RecordDialog) this.owner).host).invoke();
                return;
            case 3:
                ((RecordActionTask) ((FilterDialogFragment) this.owner).listener).invoke();
                return;
            case 4:
                ((LatLngUpdater) ((ConfirmDialogFragment) this.owner).listener).invoke();
                return;
            // Every kind other than 0 to 4 lands here.
            default:
                ((ClearTextLambda) ((FilterDialogFragment) this.owner).listener).invoke();
                return;
        }
    }
}
