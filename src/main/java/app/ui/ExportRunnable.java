package app.ui;

import android.content.Intent;

import selvevel.inagakih.customin.MainActivity;

/**
 * Launches the CREATE_DOCUMENT intent of the builder's record-file export through MainActivity's share
 * launcher once the delay it was posted with has run out (the result goes to SettingsActionHandler mode 1).
 */
public final class ExportRunnable implements Runnable {
    public final MainActivity activity;
    public final Intent intent;
    public final int kind;

    public ExportRunnable(MainActivity activity, Intent intent, int kind) {
        this.activity = activity;
        this.intent = intent;
        this.kind = kind;
    }

    /**
     * The launcher field is raw, so this cast is unchecked and has no runtime effect. The share
     * launcher is used whatever kind holds.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        ((androidx.activity.result.ActivityResultLauncher<Intent>) this.activity.shareLauncher).launch(this.intent);
    }
}
