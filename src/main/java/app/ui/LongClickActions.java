/*
 * A long-press listener for SubActivity navigation: action 0 jumps to the first record, 1 to the
 * last, and any other value opens the filter dialog with the current filter text and record texts.
 */
package app.ui;

import android.view.View;

import selvevel.inagakih.customin.SubActivity;

public final class LongClickActions implements View.OnLongClickListener {
    public final int action;
    public final SubActivity activity;

    public LongClickActions(SubActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (action) {
            case 0:
                activity.moveToFirstRecord();
                // Returning true marks the long press as consumed, so the view does not also
                // deliver a click.
                return true;
            case 1:
                activity.moveToLastRecord();
                return true;
            default:
                String str = activity.currentFilterTextSub;
                if (str != null) {
                    activity.showFilterDialog(str, activity.recordTexts);
                    return true;
                } else {
                    v3.f_2.g("currentFilterTextSub");
                    throw null;
                }
        }
    }
}
