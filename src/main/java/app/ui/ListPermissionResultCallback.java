/*
 * Handles a Boolean result passed to e. When granted, it shows a snackbar on the stored layout:
 * about read external storage when mode is 0, and about reading media audio for any other mode.
 * When denied, it shows nothing.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListPermissionResultCallback implements e.b_2 {
    public final int mode;
    public final ConstraintLayout layout;

    public ListPermissionResultCallback(ConstraintLayout constraintLayout, int mode) {
        this.mode = mode;
        this.layout = constraintLayout;
    }

    @Override
    public final void e(Object obj) {
        Boolean granted = (Boolean) obj;
        switch (this.mode) {
            case 0:
                v3.f_2.e(granted, "result");
                if (granted) {
                    RecordDatabaseKt.showSnackbar(this.layout, "Read External Storage Permission Granted.");
                    return;
                }
                return;
            default:
                v3.f_2.e(granted, "result");
                if (granted) {
                    RecordDatabaseKt.showSnackbar(this.layout, "Read Media Audio Permission Granted.");
                    return;
                }
                return;
        }
    }
}
