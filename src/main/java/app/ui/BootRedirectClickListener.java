/*
 * Click handler that acts only once the first boot has been recorded and the wcag-mode resource
 * string equals "false". In that case it clears everything pending on the handler, makes a fixed
 * destination the start of the given nav graph, sets that graph on the activity's controller, and
 * restores the saved screen orientation. In every other case the click does nothing.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import selvevel.inagakih.customin.MainActivity;
import selvevel.inagakih.customin.R;

import androidx.navigation.NavGraph;
import androidx.navigation.NavController;
import runtime.KotlinIntrinsics;

public final class BootRedirectClickListener implements View.OnClickListener {
    public final SharedPreferences preferences;
    public final MainActivity activity;
    public final Handler handler;
    public final NavGraph navArgs;
    public BootRedirectClickListener(SharedPreferences preferences, MainActivity activity, Handler handler, NavGraph navArgs) {
        this.preferences = preferences;
        this.activity = activity;
        this.handler = handler;
        this.navArgs = navArgs;
    }

    @Override
    public final void onClick(View view) {
        int selDataRecord = MainActivity.DEFAULT_INDEX;
        // FIRST_BOOT defaults to true, so a missing key counts as a first boot and skips the
        // redirect.
        if (!this.preferences.getBoolean("FIRST_BOOT", true)) {
            KotlinIntrinsics.areEqual(activity.getResources().getString(R.string.boolean_value_wcag_mode), "true");
            if (KotlinIntrinsics.areEqual(activity.getResources().getString(R.string.boolean_value_wcag_mode), "false")) {
                // A null token removes every pending callback and message on this handler, so no
                // earlier posted work runs after the graph is replaced.
                this.handler.removeCallbacksAndMessages(null);
                NavController navController = this.activity.navController;
                if (navController == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                } else {
                    NavGraph navArgs = this.navArgs;
                    // The passed graph is changed in place before it is set on the controller.
                    navArgs.setStartDestination(2131296663);
                    navController.setGraph(navArgs, null);
                    // A missing SCREEN_ORIENTATION gives -1, which is
                    // ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED.
                    this.activity.setRequestedOrientation(this.preferences.getInt("SCREEN_ORIENTATION", -1));
                }
            }
        }
    }
}
