/*
 * Responds to the CSV import menu item: it closes the drawer, builds a document picker intent
 * limited to CSV and plain text types, and shows a snackbar naming the character set stored in
 * preferences. The intent and the result launcher are then handed to a DelayedLaunchTask posted
 * 500 ms later on the main thread. The activity's drawerLayout and charsetValueList must both be
 * set before a click.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import selvevel.inagakih.customin.MainActivity;

import androidx.activity.result.ActivityResultLauncher;

import runtime.KotlinIntrinsics;

public final class ImportCsvMenuListener implements MenuItem.OnMenuItemClickListener {
    public final MainActivity activity;
    public final ActivityResultLauncher callback;
    public final DrawerLayout drawerLayout;
    public final SharedPreferences prefs;

    public ImportCsvMenuListener(MainActivity activity, DrawerLayout drawerLayout, SharedPreferences prefs, ActivityResultLauncher callback) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.prefs = prefs;
        this.callback = callback;
    }

    @Override
    public boolean onMenuItemClick(MenuItem it) {
        String character;
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        // The activity's own drawer is closed here, while the snackbar later uses the drawerLayout
        // given to the constructor.
        DrawerLayout drawerLayout = this.activity.drawerLayout;
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(8388611);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.OPEN_DOCUMENT");
            intent.setType("*/*");
            intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"text/csv", "text/comma-separated-values", "text/plain"});
            String[] strArr = this.activity.charsetValueList;
            if (strArr != null) {
                String str2 = strArr[1];
                SharedPreferences sharedPreferences = this.prefs;
                // Falls back to the second entry of charsetValueList when CHARACTER_SET is unset,
                // so that array needs at least two items; a null result throws.
                String string = sharedPreferences.getString("CHARACTER_SET", str2);
                KotlinIntrinsics.checkNotNull(string);
                // BOM and non-BOM forms of one encoding share a label, e.g. UTF-16LE-BOM and
                // UTF-16LE both show UTF-16LE/UTF-16LE-BOM; any other value is shown as stored.
                switch (string) {
                    case "UTF-32BE":
                    case "UTF-32BE-BOM":
                        character = "UTF-32BE/UTF-32BE-BOM";
                        break;
                    case "UTF-16BE-BOM":
                    case "UTF-16BE":
                        character = "UTF-16BE/UTF-16BE-BOM";
                        break;
                    case "UTF-32LE-BOM":
                    case "UTF-32LE":
                        character = "UTF-32LE/UTF-32LE-BOM";
                        break;
                    case "UTF-16LE-BOM":
                    case "UTF-16LE":
                        character = "UTF-16LE/UTF-16LE-BOM";
                        break;
                    case "UTF-8-BOM":
                    case "UTF-8":
                        character = "UTF-8/UTF-8-BOM";
                        break;
                    default:
                        character = string;
                        break;
                }
                RecordDatabaseKt.showSnackbar(this.drawerLayout, "Character Set: ".concat(character));
                // The snackbar appears first and the delayed task runs half a second afterwards.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedLaunchTask(1, this.callback, intent), 500);
                return true;
            }
            KotlinIntrinsics.throwUninitializedPropertyAccessException("charsetValueList");
            throw null;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("drawerLayout");
        throw null;
    }
}
