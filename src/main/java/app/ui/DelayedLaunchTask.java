package app.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/** Launches the intent through the activity-result launcher once the delay it was posted with has run out. */
public final class DelayedLaunchTask implements Runnable {
    public final int kind;
    public final ActivityResultLauncher launcher;
    public final Intent intent;

    public DelayedLaunchTask(int kind, ActivityResultLauncher launcher, Intent intent) {
        this.kind = kind;
        this.launcher = launcher;
        this.intent = intent;
    }

    @Override
    public final void run() {
        // The launcher must already be registered when this runs. The delay comes from whoever
        // posts the task.
        this.launcher.launch(this.intent);
    }
}
