/*
 * Passes the text of a dialog's input field to a callback kept in the FilterDialogFragment's data
 * field. The callback's type depends on mode: FilterCallback for 0 and TextUpdateLambda otherwise.
 */
package app.ui;

import android.content.DialogInterface;

public final class ValueInputConfirmListener implements DialogInterface.OnClickListener {
    // 0: pass the text to the filter callback, otherwise: to the text update callback
    public final int mode;
    public final d0.m_2 holder;
    public final o.v_2 textField;

    public ValueInputConfirmListener(d0.m_2 holder, o.v_2 textField, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.textField = textField;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Both branches cast holder to FilterDialogFragment, so passing any other d0.m_2 makes the
        // button press throw ClassCastException.
        switch (this.mode) {
            case 0:
                FilterDialogFragment filterDialogFragment = (FilterDialogFragment) this.holder;
                o.v_2 inputField = this.textField;
                FilterCallback callback = (FilterCallback) filterDialogFragment.data;
                callback.invoke(String.valueOf(inputField.getText()));
                return;
            default:
                FilterDialogFragment filterDialogFragment2 = (FilterDialogFragment) this.holder;
                o.v_2 inputField2 = this.textField;
                TextUpdateLambda textUpdate = (TextUpdateLambda) filterDialogFragment2.data;
                textUpdate.invoke(String.valueOf(inputField2.getText()));
                return;
        }
    }
}
