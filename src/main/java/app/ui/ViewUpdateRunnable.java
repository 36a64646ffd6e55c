/*
 * Passes a value to the RecordAdapter's viewUpdate callback, then runs AppUtils.afterViewUpdate on
 * the adapter's activity. Mode 0 does this directly; any other mode posts a mode-0 copy carrying
 * the same value to the main looper, so the update runs on the main thread.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.HandlerCompat;

public final class ViewUpdateRunnable implements Runnable {
    public final int mode;
    public final RecordAdapter owner;
    public final int value;

    public ViewUpdateRunnable(RecordAdapter recordAdapter, int value, int mode) {
        this.mode = mode;
        this.owner = recordAdapter;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                RecordAdapter recordAdapter = this.owner;
                ViewUpdateLambda viewUpdate = recordAdapter.viewUpdate;
                // viewUpdate is initialized late; running before it is set throws
                // UninitializedPropertyAccessException, and the throw null after that call is
                // never reached.
                if (viewUpdate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewUpdate");
                    throw null;
                }
                viewUpdate.x(this.value);
                AppUtils.afterViewUpdate(recordAdapter.activity);
                return;
            }
            default: {
                // Re-post the update in mode 0 on the main looper
                RecordAdapter recordAdapter2 = this.owner;
                HandlerCompat.createAsync(recordAdapter2.activity.getMainLooper()).post(new ViewUpdateRunnable(recordAdapter2, this.value, 0));
                return;
            }
        }
    }
}
