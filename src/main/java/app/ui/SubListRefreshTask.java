package app.ui;

import android.os.Handler;

import app.ui.RecordAdapter;

/**
 * Run off the main thread after a List row changed the SubList rows that follow it: the record's
 * rows are redrawn on the main thread (the adapter's viewUpdate) so the SubList values show.
 */
public final class SubListRefreshTask implements Runnable {
    public final Handler handler;
    public final RecordAdapter adapter;
    public final int position;
    public final int kind;

    public SubListRefreshTask(Handler handler, RecordAdapter adapter, int position, int kind) {
        this.handler = handler;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only the post runs on this thread; the redraw for this position runs on the handler's
        // looper.
        handler.post(() -> adapter.viewUpdate.x(position));
    }
}
