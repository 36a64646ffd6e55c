/*
 * Keeps the action-bar toggle icon and the navigation header in step with the drawer. Slide
 * offsets move the toggle drawable's progress. Opening starts the header animation, checks the
 * classic entry, and enables or disables the add entry against a database limit. Closing stops the
 * animation, resets an info header that is showing, reloads the database list into the main view
 * model using the saved SORT_ORDER, and now and then checks the credit entry. Each step reads
 * activity.navView afresh.
 */
package app.ui;

import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import selvevel.inagakih.customin.MainActivity;
import selvevel.inagakih.customin.R;

import material.NavigationView;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.TintTypedArray;

public final class NavDrawerListener implements DrawerLayout.DrawerListener {
    public final MainActivity activity;
    public final AnimationDrawable animation;
    public final SharedPreferences prefs;
    public final ActionBarDrawerToggle.Delegate toggleHelper;
    public final int closedColor;
    public final int openedColor;
    public final j.f_2 progressDrawable;

    public NavDrawerListener(
            MainActivity activity,
            AnimationDrawable animation,
            SharedPreferences prefs,
            DrawerLayout drawerLayout
    ) {
        this.activity = activity;
        this.animation = animation;
        this.prefs = prefs;

        // The toggle drawable is built on the action bar's themed context from the activity's
        // drawer-toggle delegate. The same delegate later receives the opened and closed
        // descriptions.
        toggleHelper = activity.getDrawerToggleDelegate();
        closedColor = 2131886286;
        openedColor = 2131886286;
        progressDrawable = new j.f_2(
                toggleHelper.getActionBarThemedContext()
        );

        int[] attributes = new int[]{ 2130969181 };
        TintTypedArray ta = TintTypedArray.obtainStyledAttributes(toggleHelper.getActionBarThemedContext(),
                null, attributes);
        int defaultColor = 0;
        ta.getDrawable(defaultColor);
        ta.recycle();
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        // Offsets outside 0 to 1 are clamped, so 1.2 becomes 1.0 and -0.1 becomes 0.0. This lets
        // applyOffset's exact 0 and 1 checks still fire.
        float clamped = Math.min(1.0F, Math.max(0.0F, slideOffset));
        applyOffset(clamped);
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        v3.f_2.e(drawerView, "drawerView");
        // The drawable is forced to its fully open state even if the last slide event stopped
        // short of 1.
        applyOffset(1.0F);

        toggleHelper.setActionBarDescription(openedColor);
        animation.start();

        NavigationView navigationView = activity.navView;
        if (navigationView == null) {
            v3.f_2.g("navView");
        }
        navigationView.setCheckedItem(R.id.nav_classic);

        int dbCount = RecordDatabaseKt.countValidDatabases(activity);

        // The same resource string decides the limit: exactly "true" allows 16 databases, and
        // anything else allows 64.
        boolean isSitMode = v3.f_2.a(activity.getResources().getString(2131886163), "true");
        boolean isManualMode = v3.f_2.a(activity.getResources().getString(2131886163), "false");

        // The add entry is disabled once the database limit is reached
        if(dbCount >= (isSitMode ? 16 : 64)){
            navigationView = activity.navView;
                if (navigationView == null) {
                    v3.f_2.g("navView");
                }

            // Example: with the string "true" and 16 valid databases, 16 >= 16 disables the entry.
            // With 15 it is enabled again on the next open.
            navigationView.getMenu().findItem(R.id.nav_add).setEnabled(false);
        }else{
            navigationView = activity.navView;
            if (navigationView == null) {
                v3.f_2.g("navView");
            }

            navigationView.getMenu().findItem(R.id.nav_add).setEnabled(true);
        }
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        v3.f_2.e(drawerView, "drawerView");
        // Mirrors onDrawerOpened: the drawable is forced to 0 and the animation is stopped.
        applyOffset(0.0F);

        toggleHelper.setActionBarDescription(closedColor);
        animation.stop();

        NavigationView navigationView = activity.navView;
        if (navigationView == null) {
            v3.f_2.g("navView");
        }

        // Reset the header views when an info title is shown
        if (!v3.f_2.a(((TextView)navigationView.g().findViewById(R.id.info_title)).getText(), "")){


            navigationView = activity.navView;
            if (navigationView == null) {
                v3.f_2.g("navView");
            }

            ((ImageView)navigationView.g().findViewById(R.id.info_background)).setVisibility(View.VISIBLE);

            // INVISIBLE keeps the info and gif images' space in the layout. GONE below removes the
            // location and QR buttons, the spacer, the title and the distance text entirely.
            navigationView = activity.navView;
            if (navigationView == null) {
                v3.f_2.g("navView");
            }

            ((ImageView)navigationView.g().findViewById(R.id.info_img)).setVisibility(View.INVISIBLE);

            navigationView = activity.navView;
            if (navigationView == null) {
                v3.f_2.g("navView");
            }

            ((ImageView)navigationView.g().findViewById(R.id.gif_img)).setVisibility(View.INVISIBLE);

            navigationView = activity.navView;
            if (navigationView == null) {
                v3.f_2.g("navView");
            }

            ((ImageView)navigationView.g().findViewById(R.id.location_button)).setVisibility(View.GONE);

            navigationView = activity.navView;
            if (navigationView == null) {
                v3.f_2.g("navView");
            }

            ((ImageView)navigationView.g().findViewById(R.id.qr_button)).setVisibility(View.GONE);

            navigationView = activity.navView;
            if (navigationView == null) {
                v3.f_2.g("navView");
            }

            ((Space)navigationView.g().findViewById(R.id.space)).setVisibility(View.GONE);

            navigationView = activity.navView;
            if (navigationView == null) {
                v3.f_2.g("navView");
            }

            ((TextView)navigationView.g().findViewById(R.id.info_title)).setVisibility(View.GONE);

            // Clearing the title text keeps this reset from running on later closes until
            // something fills the title in again.
            navigationView = activity.navView;
            if (navigationView == null) {
                v3.f_2.g("navView");
            }

            ((TextView)navigationView.g().findViewById(R.id.info_title)).setText("");

            navigationView = activity.navView;
            if (navigationView == null) {
                v3.f_2.g("navView");
            }

            ((TextView)navigationView.g().findViewById(R.id.distance_info)).setVisibility(View.GONE);

            navigationView = activity.navView;
            if (navigationView == null) {
                v3.f_2.g("navView");
            }

            ((TextView)navigationView.g().findViewById(R.id.distance_info)).setText("");

            // Scale X and Y are reset separately, and both must be 1 for the compass background to
            // show at its natural size.
            navigationView = activity.navView;
            if (navigationView == null) {
                v3.f_2.g("navView");
            }

            ((ImageView)navigationView.g().findViewById(R.id.compass_background)).setScaleX(1.0F);

            navigationView = activity.navView;
            if (navigationView == null) {
                v3.f_2.g("navView");
            }

            ((ImageView)navigationView.g().findViewById(R.id.compass_background)).setScaleY(1.0F);
        }

        // The list is rebuilt on every close, using the SORT_ORDER preference, or 0 when it has
        // never been saved.
        activity.getMainViewModel().getStore().setValue(RecordDatabaseKt.getDatabaseInfoList(activity, prefs.getInt(
                "SORT_ORDER", 0)));


        boolean isSitMode = v3.f_2.a(activity.getResources().getString(2131886163), "true");
        boolean isManualMode = v3.f_2.a(activity.getResources().getString(2131886163), "false");

        // Random chance to check the credit entry
        if (isSitMode && RangesKt.random(new IntRange(1, 101), Random.Default) <= 3) {
            // IntRange(1, 101) is inclusive, giving 101 equally likely values, and only 1 to 3
            // pass. So when isSitMode holds, the credit entry is checked on about 3 of every 101
            // closes; otherwise it never is.
            NavigationView navigationView1 = activity.navView;
            if (navigationView1 == null) {
                v3.f_2.g("navView");
            }

            navigationView1.setCheckedItem(R.id.nav_credit);
        }
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    /**
     * Sets the drawable's flag i to true at exactly 1 and to false at exactly 0, calling
     * invalidateSelf only when the flag changes. For offsets in between, the flag keeps its last
     * value. The progress is then always set to the offset.
     */
    public final void applyOffset(float value) {
        j.f_2 progressDrawable = this.progressDrawable;
        if (value == 1.0F) {
            if (!progressDrawable.i) {
                progressDrawable.i = true;
                progressDrawable.invalidateSelf();
            }
        } else if (value == 0.0F && progressDrawable.i) {
            progressDrawable.i = false;
            progressDrawable.invalidateSelf();
        }

        progressDrawable.setProgress(value);
    }
}
