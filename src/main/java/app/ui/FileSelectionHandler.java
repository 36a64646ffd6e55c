/*
 * Receives the result of a content pick as a Uri and, when it is non-null, shows the main progress
 * bar tinted with the activity's current color and disables the floating action button. It then
 * hands the Uri to ImageSaveTask on a background thread. A null Uri does nothing.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;

import selvevel.inagakih.customin.MainActivity;
import selvevel.inagakih.customin.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FileSelectionHandler implements e.b_2 {
    public final MainActivity activity;
    public final DrawerLayout layout;
    public final int optionA;
    public final int optionB;

    public FileSelectionHandler(MainActivity mainActivity, DrawerLayout drawerLayout, int i, int i2) {
        this.activity = mainActivity;
        this.layout = drawerLayout;
        this.optionA = i;
        this.optionB = i2;
    }

    @Override
    public final void e(Object obj) {
        final Uri uri = (Uri) obj;
        // This is created with value "" and handed to the task along with the Uri, activity,
        // layout and both options.
        final text.ChoiceItem choiceItem = new text.ChoiceItem(1);
        choiceItem.value = "";
        if (uri != null) {
            final MainActivity mainActivity = this.activity;
            final DrawerLayout drawerLayout = this.layout;
            final int i = this.optionA;
            final int i2 = this.optionB;
            ProgressBar progressBar = mainActivity.progressBarMain;
            if (progressBar != null) {
                // Color.parseColor throws IllegalArgumentException if getCurrentColor returns text
                // it cannot parse.
                progressBar.getIndeterminateDrawable().setColorFilter(new PorterDuffColorFilter(Color.parseColor(mainActivity.getCurrentColor()), PorterDuff.Mode.SRC_IN));
                progressBar.setVisibility(0);
                progressBar.bringToFront();
                ((FloatingActionButton) mainActivity.findViewById(R.id.floatingActionButton)).setEnabled(false);
                // Each pick creates a new single-thread executor, shut down after its task.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new ImageSaveTask(uri, mainActivity, choiceItem, drawerLayout, i, i2));
                // shutdown lets the queued task finish but accepts no more work, so the thread
                // ends once the task is done.
                executor.shutdown();
                return;
            }
            // This is reached only when progressBarMain is null; throw null raises a
            // NullPointerException.
            v3.f_2.g("progressBarMain");
            throw null;
        }
    }
}
