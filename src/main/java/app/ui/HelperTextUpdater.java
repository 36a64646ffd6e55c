/*
 * Resets a record row's helper text to "0" and calls the vibration helper, making sure that work
 * runs on the activity's main looper. The adapter-first constructor makes a kind 0 task that only
 * posts a kind 1 copy to the main thread; the holder-first constructor makes that kind 1 task,
 * which does the UI work.
 */
package app.ui;

import androidx.core.os.HandlerCompat;

public final class HelperTextUpdater implements Runnable {
    public final int kind;
    public final RecordViewHolder binding;
    public final RecordAdapter fragment;

    public HelperTextUpdater(RecordAdapter recordAdapter, RecordViewHolder recordViewHolder) {
        this.kind = 0;
        this.fragment = recordAdapter;
        this.binding = recordViewHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        RecordViewHolder recordViewHolder = this.binding;
        RecordAdapter recordAdapter = this.fragment;
        switch (i) {
            case 0:
                // Posting here lets the kind 0 task be started from any thread while the view
                // change still happens on the main thread.
                HandlerCompat.createAsync(recordAdapter.activity.getMainLooper()).post(new HelperTextUpdater(recordViewHolder, recordAdapter));
                break;
            default:
                recordViewHolder.inputLayout.setHelperText("0");
                RecordDatabaseKt.vibrateIfEnabled(recordAdapter.activity);
                break;
        }
    }

    public HelperTextUpdater(RecordViewHolder recordViewHolder, RecordAdapter recordAdapter) {
        this.kind = 1;
        this.binding = recordViewHolder;
        this.fragment = recordAdapter;
    }
}
