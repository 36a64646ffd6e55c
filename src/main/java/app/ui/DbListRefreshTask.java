/*
 * Reloads the database list into the main view model's store, using the SORT_ORDER preference (0
 * when unset). Mode 1 first hides progressBarMain; mode 0 and every other mode only reload.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import selvevel.inagakih.customin.MainActivity;

import runtime.KotlinIntrinsics;

public final class DbListRefreshTask implements Runnable {
   public final int mode;
   public final MainActivity activity;
   public final SharedPreferences preferences;

   public DbListRefreshTask(MainActivity activity, SharedPreferences preferences, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.preferences = preferences;
   }

   @Override
   public final void run() {
      SharedPreferences preferences = this.preferences;
      MainActivity activity = this.activity;
      switch (mode) {
         case 0: {
            // refresh failures are ignored
            try {
               activity.getMainViewModel().getStore().setValue(RecordDatabaseKt.getDatabaseInfoList(activity, preferences.getInt("SORT_ORDER", 0)));
            } catch (Exception e) {
            }
            return;
         }
         case 1: {
            // progressBarMain must already be set; an unset field is reported through
            // throwUninitialized.
            View view = activity.progressBarMain;
            if (view == null) {
               KotlinIntrinsics.throwUninitialized("progressBarMain");
               throw null;
            }
            // Visibility 4 is INVISIBLE, so the bar stops showing but keeps its place in the
            // layout.
            view.setVisibility(4);
            try {
               // As in the other modes, a failed load leaves the store holding its earlier value.
               activity.getMainViewModel().getStore().setValue(RecordDatabaseKt.getDatabaseInfoList(activity, preferences.getInt("SORT_ORDER", 0)));
            } catch (Exception e) {
            }
            return;
         }
         default: {
            try {
               activity.getMainViewModel().getStore().setValue(RecordDatabaseKt.getDatabaseInfoList(activity, preferences.getInt("SORT_ORDER", 0)));
            } catch (Exception e) {
            }
            return;
         }
      }
   }
}
