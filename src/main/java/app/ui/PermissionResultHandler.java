/*
 * Reports a granted permission request with a snackbar on the drawer layout: mode 0 for media
 * audio, any other mode for external storage. A denied request (false) shows nothing.
 */
package app.ui;

import androidx.drawerlayout.widget.DrawerLayout;

import selvevel.inagakih.customin.MainActivity;

public final class PermissionResultHandler implements e.b_2 {
    public final int mode;
    public final DrawerLayout layout;

    public PermissionResultHandler(DrawerLayout drawerLayout, int i) {
        this.mode = i;
        this.layout = drawerLayout;
    }

    @Override
    public final void e(Object obj) {
        // obj must be a Boolean, or the cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    RecordFramework.showSnackbar(this.layout, "Read Media Audio Permission Granted.");
                    return;
                }
                return;
            default:
                if (((Boolean) obj).booleanValue()) {
                    RecordFramework.showSnackbar(this.layout, "Read External Storage Permission Granted.");
                    return;
                }
                return;
        }
    }
}
