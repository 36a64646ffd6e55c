/*
 * Dialog-button handler that starts merging a selected database file with the current one. If the
 * spinner's selected item id is 0, it shows an error message and returns without dismissing the
 * dialog. Otherwise it locks the drawer and the orientation, resets and shows the progress bar in
 * the current colour, runs a merge runnable on a new single-thread executor, and dismisses the
 * dialog. The fragment's listener must be the MainActivity instance.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;

import selvevel.inagakih.customin.MainActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.preference.PreferenceManager;
import runtime.KotlinIntrinsics;
import androidx.appcompat.widget.AppCompatSpinner;

public final class DbFileSelectListener implements DialogInterface.OnClickListener {
    public final AppCompatSpinner spinner;
    public final ReadRecordsDialog fragment;
    public final String dbFileName;
    public DbFileSelectListener(AppCompatSpinner spinner, ReadRecordsDialog fragment, String dbFileName) {
        this.spinner = spinner;
        this.fragment = fragment;
        this.dbFileName = dbFileName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // An item id of 0 is treated as no database file selected.
        if (this.spinner.getSelectedItemId() == 0L) {
            View contentView = this.fragment.requireActivity().findViewById(android.R.id.content);
            KotlinIntrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
            RecordDatabaseKt.showMessage(contentView, "Error! No Database File Selected.");
            return;
        } else {
            DbFileReadRecordsListener listener;
            listener = this.fragment.listener;
            if (listener == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("dbFileReadRecordsListener");
                throw null;
            }
            String deferredFileName = this.dbFileName;
            // dbFileName must be non-null on the merge path, or this check throws.
            KotlinIntrinsics.checkNotNull(deferredFileName);
            String selectedDbFileName = this.spinner.getSelectedItem().toString();
            // The cast throws ClassCastException unless the listener is a MainActivity.
            MainActivity activity = (MainActivity) listener;
            KotlinIntrinsics.checkNotNullParameter(selectedDbFileName, "selectedDbFileName");
            DrawerLayout drawerLayout;
            SharedPreferences sp;
            drawerLayout = activity.drawerLayout;
            if (drawerLayout == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            }
            // Mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED and orientation 14 is
            // ActivityInfo.SCREEN_ORIENTATION_LOCKED, so the drawer stays shut and the screen
            // keeps its rotation while the merge runs.
            drawerLayout.setDrawerLockMode(1);
            activity.setRequestedOrientation(14);
            // This opens the same file that PreferenceManager.getDefaultSharedPreferences would
            // return.
            sp = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE);
            KotlinIntrinsics.checkNotNullExpressionValue(sp, "getDefaultSharedPreferences(...)");
            ProgressBar progressBar;
            progressBar = activity.progressBarMainHorizontal;
            if (progressBar == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("progressBarMainHorizontal");
                throw null;
            }
            // The bar is reset to 0 of 100 so an earlier run's value does not show at the start.
            progressBar.setMax(100);
            progressBar.setProgress(0);
            // SRC_IN tints the progress drawable with the activity's current colour.
            progressBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(Color.parseColor(activity.getCurrentColor()), PorterDuff.Mode.SRC_IN));
            progressBar.setVisibility(View.VISIBLE);
            progressBar.bringToFront();
            // Each click creates a new single-thread executor, shut down after the merge. The merge
            // runnable owns progress updates after this point.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new DatabaseMergeRunnable(activity, deferredFileName, selectedDbFileName, sp));
            // shutdown does not cancel the submitted merge; it only refuses new tasks, and the
            // thread ends once the merge finishes.
            executor.shutdown();
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
