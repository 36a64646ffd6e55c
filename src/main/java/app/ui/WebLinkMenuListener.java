/*
 * Opens one of two external web pages from drawer menu items, choosing by the actionId given at
 * construction. Both paths replace the activity's own intent with an ACTION_VIEW intent carrying
 * the page's URI and start it. If starting fails, a snackbar on the stored drawerLayout reports
 * it, and the click is reported as handled either way.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import selvevel.inagakih.customin.MainActivity;
import selvevel.inagakih.customin.R;

import runtime.KotlinIntrinsics;

public final class WebLinkMenuListener implements MenuItem.OnMenuItemClickListener {
    public final int actionId;
    public final MainActivity activity;
    public final DrawerLayout drawerLayout;

    public WebLinkMenuListener(MainActivity mainActivity, DrawerLayout drawerLayout, int i) {
        this.actionId = i;
        this.activity = mainActivity;
        this.drawerLayout = drawerLayout;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        switch (this.actionId) {
            case 0:
                int i = MainActivity.DEFAULT_INDEX;
                KotlinIntrinsics.checkNotNullParameter(it, "it");
                boolean isTablet = KotlinIntrinsics.areEqual(this.activity.getResources().getString(R.string.is_tablet), "true");
                boolean isPhone = KotlinIntrinsics.areEqual(this.activity.getResources().getString(R.string.is_tablet), "false");
                // Tablet builds get the usage page; any other is_tablet value gets the general
                // page.
                String url = isTablet ? "https://www.vendor.example/app/how-to-use" : "https://www.vendor.example/app";
                try {
                    // setIntent stores the new intent on the activity, so later getIntent calls on
                    // the activity return this view intent rather than the one that launched it.
                    this.activity.setIntent(new Intent("android.intent.action.VIEW"));
                    this.activity.getIntent().setData(Uri.parse(url));
                    this.activity.startActivity(this.activity.getIntent());
                    return true;
                } catch (Exception unused) {
                    RecordDatabaseKt.showSnackbar(this.drawerLayout, "Network Error.");
                    return true;
                }
            default:
                int i2 = MainActivity.DEFAULT_INDEX;
                KotlinIntrinsics.checkNotNullParameter(it, "it");
                // Opens the app's store listing page; a failure shows its own snackbar text.
                String str = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
                try {
                    this.activity.setIntent(new Intent("android.intent.action.VIEW"));
                    this.activity.getIntent().setData(Uri.parse(str));
                    this.activity.startActivity(this.activity.getIntent());
                    return true;
                } catch (Exception unused2) {
                    RecordDatabaseKt.showSnackbar(this.drawerLayout, "No Playground Found.");
                    return true;
                }
        }
    }
}
