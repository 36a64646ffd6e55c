package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stands for androidx.fragment.app.Fragment; its fragments override the two-argument
 * onCreateView(inflater, container), which the real three-argument one hands on to.
 */
public class BaseFragment extends Fragment {
    /**
     * Subclasses override this. The default returns null, which leaves the fragment without a
     * view.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // savedInstanceState is dropped here, so the two-argument override never sees it.
        return onCreateView(inflater, container);
    }
    /** requireActivity() as the minified activity type. */
    public final h.i O() {
        // Throws when detached, and throws ClassCastException if the host is not an h.i.
        return (h.i) requireActivity();
    }

    /** registerForActivityResult with the callback first, as ListFragment passes them; hands on in the library's order. */
    public final <I, O> androidx.activity.result.ActivityResultLauncher<I> registerForActivityResult(androidx.activity.result.ActivityResultCallback<O> callback, androidx.activity.result.contract.ActivityResultContract<I, O> contract) {
        // Swaps back to the library's (contract, callback) order. Register during initialization,
        // because later calls throw IllegalStateException.
        return registerForActivityResult(contract, callback);
    }

    /** requireContext() under its minified name (ActionClickListener's builder branch). */
    public final android.content.Context P() {
        return requireContext();
    }

    /** getParentFragmentManager() under its minified name (ActionClickListener's builder branch). */
    public final androidx.fragment.app.FragmentManager o() {
        return getParentFragmentManager();
    }
}
