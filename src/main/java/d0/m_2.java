package d0;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stands for androidx DialogFragment under its minified name. X() is onCreateDialog, G() the onPause override
 * (its K = true is the inlined super call), y(activity) onAttach, k()/O() getActivity/requireActivity (as h.i),
 * P() requireContext, o() getParentFragmentManager, T(b) setArguments, Z(fm, tag) show, W(false, false) dismiss;
 * fields m (arguments), K (mCalled), o0_3 (the dialog).
 */
public class m_2 extends DialogFragment {
    public Bundle m;
    public boolean K;
    public Dialog o0_3;

    /**
     * Subclasses override X() to build their dialog. The default is the library's own dialog.
     */
    public Dialog X() {
        return super.onCreateDialog(null);
    }

    public void G() {
    }

    public void y(h.i activity) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments are copied into m before X() runs, so an override can read them there.
        this.m = getArguments();
        Dialog dialog = X();
        // The dialog is kept in o0_3 as well as being returned to the library.
        this.o0_3 = dialog;
        return dialog;
    }

    @Override
    public void onPause() {
        // The library's onPause has already run when G() is called, so an override needs no super
        // call.
        super.onPause();
        G();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // y() runs only when the host is an h.i; other hosts skip it.
        if (context instanceof h.i) {
            y((h.i) context);
        }
    }

    /**
     * k() returns null when detached, while O() throws instead. Both throw ClassCastException if
     * the host is not a host.ElementSource.
     */
    public final host.ElementSource k() {
        return (host.ElementSource) getActivity();
    }

    public final host.ElementSource O() {
        return (host.ElementSource) requireActivity();
    }

    public final Context P() {
        return requireContext();
    }

    public final FragmentManager o() {
        return getParentFragmentManager();
    }

    public final void T(Bundle bundle) {
        setArguments(bundle);
    }

    public final void Z(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public final void W(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }
}
