package app.fragment;

import android.app.Dialog;
import android.os.Bundle;

/**
 * Stands for androidx DialogFragment under the names the de-minified dialogs use: onCreateDialog()
 * without the Bundle, the arguments field, onAttach(activity), dismissInternal(false, false) = dismiss().
 * It is d0.m_2, the same class with the minified names.
 */
public class BaseDialogFragment extends d0.m_2 {
    public Bundle arguments;
    public boolean called;
    public boolean calledSuper;

    public Dialog onCreateDialog() {
        return super.X();
    }

    public void onAttach(host.ElementSource activity) {
    }

    @Override
    public final Dialog X() {
        // Kotlin callers may set the arguments field itself rather than setArguments.
        if (this.m != null || this.arguments == null) {
            // A non-null m always overwrites the field; a value set on the field directly survives
            // only while m is null.
            this.arguments = this.m;
        }
        return onCreateDialog();
    }

    @Override
    public final void y(h.i activity) {
        // Hosts that are not an ElementSource never reach onAttach.
        if (activity instanceof host.ElementSource) {
            onAttach((host.ElementSource) activity);
        }
    }

    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        // Both flags are ignored, so every call is a plain dismiss().
        dismiss();
    }
}
