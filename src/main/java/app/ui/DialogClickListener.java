/*
 * Routes a click on a ConfirmDialogFragment button to one of that fragment's two stored callbacks,
 * chosen by the kind given at construction; both are cast to TextFieldLambda before they run, so
 * each must hold that type.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ConfirmDialogFragment dialog;

    public DialogClickListener(ConfirmDialogFragment confirmDialogFragment, int i) {
        this.kind = i;
        this.dialog = confirmDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        // Kind 0 runs the text callback and every other kind runs listener; the clicked button
        // index is ignored.
        switch (this.kind) {
            case 0:
                ((TextFieldLambda) this.dialog.text).invoke();
                break;
            default:
                ((TextFieldLambda) this.dialog.listener).invoke();
                break;
        }
    }
}
