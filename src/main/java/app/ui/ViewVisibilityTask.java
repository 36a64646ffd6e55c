package app.ui;

import android.view.View;

/**
 * Posted by LocationCallback when no current location was found for a Map row (kind 1); it changes
 * nothing on the view.
 */
public final class ViewVisibilityTask implements Runnable {
    public final View view;
    public final int kind;

    public ViewVisibilityTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    /**
     * Leaves the view exactly as it is, for every kind.
     */
    @Override
    public final void run() {
    }
}
