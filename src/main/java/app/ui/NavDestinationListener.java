/*
 * Reacts to each navigation destination change by adjusting the activity's chrome: drawer lock
 * mode, color theme, action bar visibility and, on tablet builds, the ad banner. The record screen
 * unlocks the drawer and reloads the record list into the shared view model's store; the about
 * screen locks the drawer and hides the action bar; every other screen locks the drawer but keeps
 * the bar. Tablet detection compares the is_tablet string resource with "true".
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import selvevel.inagakih.customin.MainActivity;
import selvevel.inagakih.customin.R;

import com.google.android.material.navigation.NavigationView;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import runtime.KotlinIntrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;
    public final AdView adContainer;
    public final DrawerLayout drawerLayout;
    public final SharedPreferences prefs;

    public NavDestinationListener(MainActivity activity, DrawerLayout drawerLayout, SharedPreferences prefs, AdView adContainer) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.prefs = prefs;
        this.adContainer = adContainer;
    }

    @Override
    public void onDestinationChanged(NavController unused, NavDestination destination, Bundle bundle) {
        int i = MainActivity.DEFAULT_INDEX;
        KotlinIntrinsics.checkNotNullParameter(unused, "<unused var>");
        KotlinIntrinsics.checkNotNullParameter(destination, "destination");
        // On tablets the ad visibility is reset first, before the branches below may show or hide
        // the banner again.
        if (KotlinIntrinsics.areEqual(this.activity.getResources().getString(R.string.is_tablet), "true")) {
            RecordDatabaseKt.resetAdMobVisibility(this.drawerLayout);
        }
        if (KotlinIntrinsics.areEqual(this.activity.getResources().getString(R.string.is_tablet), "true")) {
            // IntRange includes both ends, so the draw is one of 101 values, and 1 to 3 give a 3
            // in 101 chance of checking the aboutFragment item in the navigation view.
            IntRange range = new IntRange(1, 101);
            if (RangesKt.random(range, Random.Default) <= 3) {
                NavigationView navigationView = this.activity.navView;
                if (navigationView == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navView");
                    throw null;
                }
                navigationView.setCheckedItem(R.id.aboutFragment);
            }
        }
        int destinationId = destination.getId();
        if (destinationId == R.id.RecordFragment) {
            MainActivity activity = this.activity;
            DrawerLayout drawerLayout = activity.drawerLayout;
            if (drawerLayout == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            }
            // 0 is LOCK_MODE_UNLOCKED, so only this destination lets the drawer be swiped open.
            drawerLayout.setDrawerLockMode(0);
            activity.applyColorTheme();
            ActionBar nullableBinding = activity.getSupportActionBar();
            if (nullableBinding != null) {
                nullableBinding.show();
            }
            ((RecordViewModel) activity.listViewModel.getValue()).getStore().setValue(RecordDatabaseKt.readFileLines(activity));
            // ADMOB_VISIBLE defaults to true, so the banner shows (0 is View.VISIBLE) unless that
            // preference holds false.
            if (KotlinIntrinsics.areEqual(this.activity.getResources().getString(R.string.is_tablet), "true")
                    && this.prefs.getBoolean("ADMOB_VISIBLE", true)) {
                this.adContainer.setVisibility(0);
            }
        } else if (destinationId == R.id.AboutFragment) {
            DrawerLayout drawerLayout2 = this.activity.drawerLayout;
            if (drawerLayout2 == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            }
            // 1 is LOCK_MODE_LOCKED_CLOSED, keeping the drawer shut while the action bar is
            // hidden.
            drawerLayout2.setDrawerLockMode(1);
            ActionBar nullableBinding2 = this.activity.getSupportActionBar();
            if (nullableBinding2 != null) {
                nullableBinding2.hide();
            }
            if (KotlinIntrinsics.areEqual(this.activity.getResources().getString(R.string.is_tablet), "true")) {
                // 8 is View.GONE, so the banner takes no space on this screen.
                this.adContainer.setVisibility(8);
            }
        } else {
            DrawerLayout drawerLayout3 = this.activity.drawerLayout;
            if (drawerLayout3 == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            }
            // Same drawer lock as the about screen, but the theme is applied and the action bar
            // shown.
            drawerLayout3.setDrawerLockMode(1);
            this.activity.applyColorTheme();
            ActionBar nullableBinding3 = this.activity.getSupportActionBar();
            if (nullableBinding3 != null) {
                nullableBinding3.show();
            }
            if (KotlinIntrinsics.areEqual(this.activity.getResources().getString(R.string.is_tablet), "true")
                    && this.prefs.getBoolean("ADMOB_VISIBLE", true)) {
                this.adContainer.setVisibility(0);
            }
        }
    }
}
