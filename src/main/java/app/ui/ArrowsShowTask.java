package app.ui;

import android.view.View;

import selvevel.inagakih.customin.SubActivity;

/**
 * Posted by ArrowLayoutListener (kind 5) once the input pad has its full height again: the record
 * arrows and the centre button show.
 */
public final class ArrowsShowTask implements Runnable {
    public final int kind;
    public final SubActivity activity;

    public ArrowsShowTask(int kind, SubActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Shows the left and right arrows and the centre button together, whatever the kind.
     */
    @Override
    public final void run() {
        activity.arrowButtonLeft.setVisibility(View.VISIBLE);
        activity.arrowButtonRight.setVisibility(View.VISIBLE);
        activity.centerButton.setVisibility(View.VISIBLE);
    }
}
