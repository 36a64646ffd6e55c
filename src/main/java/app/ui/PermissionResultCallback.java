/*
 * Receives a permission result as a Boolean and, when it is true, shows a snackbar on the
 * coordinator layout naming the permission; a false result shows nothing.
 */
package app.ui;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import selvevel.inagakih.customin.SubActivity;

public final class PermissionResultCallback implements e.b_2 {

    public final int kind;
    public final CoordinatorLayout layout;

    /**
     * Kind 0 reports write external storage and any other value reports record audio; the layout
     * argument comes before kind.
     */
    public PermissionResultCallback(CoordinatorLayout coordinatorLayout, int kind) {
        this.kind = kind;
        this.layout = coordinatorLayout;
    }

    @Override
    public final void e(Object obj) {
        CoordinatorLayout layout = this.layout;
        int kind = this.kind;
        boolean isGranted = ((Boolean) obj).booleanValue();
        switch (kind) {
            case 0:
                if (isGranted) {
                    AppUtils.showSnackbar(layout, "Write External Storage Permission Granted.");
                    return;
                }
                return;
            default:
                if (isGranted) {
                    AppUtils.showSnackbar(layout, "Record Audio Permission Granted.");
                    return;
                }
                return;
        }
    }
}
