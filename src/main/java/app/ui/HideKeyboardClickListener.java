package app.ui;

import android.view.View;

import selvevel.inagakih.customin.SubActivity;

/**
 * A tap on the input pad's background closes the soft keyboard and takes the focus from the field.
 */
public final class HideKeyboardClickListener implements View.OnClickListener {
    public final SubActivity activity;
    public final View root;

    public HideKeyboardClickListener(SubActivity activity, View root) {
        this.activity = activity;
        this.root = root;
    }

    @Override
    public final void onClick(View view) {
        activity.inputMethodManager.hideSoftInputFromWindow(root.getWindowToken(), 0);
        // root must be focusable for requestFocus to take the focus; otherwise the field keeps it.
        root.requestFocus();
    }
}
