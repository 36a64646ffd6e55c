/*
 * A focus listener for one form row of a RecordAdapter: gaining focus recolors the input layout's
 * outline, and losing it resets the cursor and hides the soft keyboard.
 */
package app.ui;

import android.content.res.Resources;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FocusColorListener implements View.OnFocusChangeListener {
    public final FormViews holder;
    public final RecordAdapter adapter;
    public final InputMethodManager inputMethodManager;

    public FocusColorListener(FormViews formViews, RecordAdapter adapter, InputMethodManager imm) {
        this.holder = formViews;
        this.adapter = adapter;
        this.inputMethodManager = imm;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FormViews currentFormViews = holder;
        if (hasFocus) {
            // The color resource is passed through AppUtils.brightenColorForDarkMode with the
            // activity's resources before it becomes the box stroke color.
            int v = adapter.activity.getColor(2131099764);
            Resources res = adapter.activity.getResources();
            v3.f_2.d(res, "getResources(...)");
            int background = AppUtils.brightenColorForDarkMode(v, res);
            currentFormViews.inputLayout.setBoxStrokeColor(background);
            return;
        }
        // Selection 0 moves the cursor to the start of the field.
        currentFormViews.inputEdit.setSelection(0);
        IBinder windowToken = view.getWindowToken();
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }
}
