/*
 * A focus listener whose kind picks one of three reactions, with target cast to match: an
 * InputMethodManager for kind 0, an e3.c_2 for kind 1 and an e3.i for any other kind.
 */
package app.ui;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FocusChangeHandler implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    public FocusChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                // Gaining focus hides the soft keyboard for the view's window, with flags 0;
                // losing focus does nothing.
                if (hasFocus) {
                    IBinder windowToken = view.getWindowToken();
                    ((InputMethodManager) this.target).hideSoftInputFromWindow(windowToken, 0);
                    return;
                }
                return;
            case 1:
                e3.c_2 controller = (e3.c_2) this.target;
                controller.t(controller.u());
                return;
            default:
                e3.i controller2 = (e3.i) this.target;
                // The focus state is stored in field l before q() runs; on focus loss, t(false) is
                // called and m is cleared.
                controller2.l = hasFocus;
                controller2.q();
                if (!hasFocus) {
                    controller2.t(false);
                    controller2.m = false;
                    return;
                }
                return;
        }
    }
}
