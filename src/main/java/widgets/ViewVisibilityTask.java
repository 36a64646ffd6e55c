package widgets;

import android.view.View;

/**
 * Posted by LocationCallback when no current location was found for a Map row (kind 1). What it
 * shows on the view comes with the map field's issue.
 */
public final class ViewVisibilityTask implements Runnable {
    public final View view;
    public final int kind;

    public ViewVisibilityTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
