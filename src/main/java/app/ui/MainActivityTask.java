/*
 * Runs one of five actions on MainActivity, chosen by action. Action 0 finishes the activity and 1
 * reloads the file lines into the list view model's store. Action 2 also hides the main progress
 * bar and re-enables the floating action button, 3 sets the horizontal bar to 100, and any other
 * value sets orientation -1 (unspecified), so the system chooses the orientation again.
 */
package app.ui;

import selvevel.inagakih.customin.R;

import android.view.View;
import android.widget.ProgressBar;

import selvevel.inagakih.customin.MainActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MainActivityTask implements Runnable {
   public final int action;
   public final MainActivity activity;

   public MainActivityTask(MainActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0:
         this.activity.finish();
         break;
      case 1:
         ((RecordViewModel)this.activity.listViewModel.getValue()).getStore().setValue(RecordDatabaseKt.readFileLines(this.activity));
         break;
      case 2:
         View progressBarMain = this.activity.progressBarMain;
         if (progressBarMain == null) {
            v3.f_2.g("progressBarMain");
         }

         // Visibility 4 is INVISIBLE: the bar is hidden but keeps its layout space.
         progressBarMain.setVisibility(4);
         FloatingActionButton fabMain = (FloatingActionButton)this.activity.findViewById(R.id.floatingActionButton);
         fabMain.setEnabled(true);
         ((RecordViewModel)this.activity.listViewModel.getValue()).getStore().setValue(RecordDatabaseKt.readFileLines(this.activity));
         break;
      case 3:
         ProgressBar progressBarMainHorizontal = this.activity.progressBarMainHorizontal;
         if (progressBarMainHorizontal == null) {
            v3.f_2.g("progressBarMainHorizontal");
         }

         progressBarMainHorizontal.setProgress(100);
         break;
      default:
         this.activity.setRequestedOrientation(-1);
      }

   }
}
