/*
 * Handles two drawer menu items, picked by the actionId given at construction. Action 0 only
 * closes the drawer; any other id closes it, navigates to the about graph, registers a back-press
 * callback tied to the activity, and posts a delayed task on the main thread. Both paths read the
 * activity's drawerLayout, and the second also reads navController, so these must be set before a
 * click arrives.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import selvevel.inagakih.customin.MainActivity;
import selvevel.inagakih.customin.R;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import runtime.KotlinIntrinsics;
import androidx.navigation.NavController;

public final class DrawerMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final int actionId;
    public final MainActivity activity;

    public DrawerMenuItemListener(MainActivity mainActivity, int i) {
        this.actionId = i;
        this.activity = mainActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        switch (this.actionId) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(it, "it");
                DrawerLayout drawerLayout = this.activity.drawerLayout;
                if (drawerLayout != null) {
                    // 8388611 is Gravity.START, so the drawer on the start edge closes; returning
                    // true marks the click as handled.
                    drawerLayout.closeDrawer(8388611);
                    return true;
                }
                // Thrown when the activity has not yet assigned drawerLayout; the throw null after
                // it is never reached and only satisfies Java's flow rules.
                KotlinIntrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            default:
                KotlinIntrinsics.checkNotNullParameter(it, "it");
                DrawerLayout drawerLayout2 = this.activity.drawerLayout;
                if (drawerLayout2 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                drawerLayout2.closeDrawer(8388611);
                NavController navController = this.activity.navController;
                if (navController == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                navController.navigate(R.id.about_navigation, null);
                OnBackPressedDispatcher onBackPressedDispatcher = this.activity.getOnBackPressedDispatcher();
                MultiHandler multiHandler = new MultiHandler(1, this.activity);
                KotlinIntrinsics.checkNotNullParameter(onBackPressedDispatcher, "<this>");
                // Passing the activity as owner ties the callback to its lifecycle, and true
                // registers it enabled, so back presses go to MultiHandler from now on.
                OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this.activity, true, multiHandler);
                // Runs MainActivityTask 659 ms later on the main looper, after the navigation
                // request has been made.
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(this.activity, 0), 659);
                return true;
        }
    }
}
