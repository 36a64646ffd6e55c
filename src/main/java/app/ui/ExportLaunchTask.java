package app.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import selvevel.inagakih.customin.MainActivity;

/**
 * Launches the create-document intent through MainActivity's launcher once the character-set message has shown:
 * kind 1 the backup launcher (export a database as CSV, SettingsActionHandler mode 0), otherwise the share
 * launcher (SettingsActionHandler mode 1).
 */
public final class ExportLaunchTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final Intent intent;

    public ExportLaunchTask(MainActivity activity, Intent intent, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        // Only kind 1 picks the backup launcher. Any other value, including 0, uses the share
        // launcher. The chosen field must be set before run, or launch throws.
        ActivityResultLauncher launcher = this.kind == 1 ? this.activity.backupLauncher : this.activity.shareLauncher;
        launcher.launch(this.intent);
    }
}
