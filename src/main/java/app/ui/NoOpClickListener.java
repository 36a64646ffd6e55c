/*
 * Click listener with an empty onClick, used for CANCEL buttons where the dialog's own dismissal
 * is all that is needed.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
    }
}
