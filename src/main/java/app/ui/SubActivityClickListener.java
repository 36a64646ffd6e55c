/*
 * A click listener for record navigation in a SubActivity: action 0 steps to the previous record,
 * and any other value steps to the next.
 */
package app.ui;

import android.view.View;

import selvevel.inagakih.customin.SubActivity;

public final class SubActivityClickListener implements View.OnClickListener {
    public final int action;
    public final SubActivity activity;

    /**
     * The action argument follows the activity, unlike the field order.
     */
    public SubActivityClickListener(SubActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.moveToPreviousRecord();
                break;
            default:
                activity.moveToNextRecord();
                break;
        }
    }
}
