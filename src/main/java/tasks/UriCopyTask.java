package tasks;

import android.os.Handler;

import app.ui.HelperTextUpdater;
import app.ui.RecordAdapter;
import app.ui.RecordViewHolder;

/**
 * Background work of the input pad, chosen by kind (an R8-merged Runnable group). Kind 1 follows a
 * Counter click: the row's helper text goes back to "0" on the main thread, with the vibration
 * (HelperTextUpdater). Kind 3 copies a picked media Uri for a media row (MediaResultHandler); the
 * media fields come with their own issue.
 */
public final class UriCopyTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public UriCopyTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                new HelperTextUpdater((RecordAdapter) second, (RecordViewHolder) third).run();
                return;
            default:
                return;
        }
    }
}
