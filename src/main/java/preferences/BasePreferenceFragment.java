package preferences;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

/**
 * Stands for androidx.preference.PreferenceFragmentCompat: onCreatePreferences() is its
 * onCreatePreferences(Bundle, String); p() is getResources, O() is requireActivity.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
    public abstract void onCreatePreferences();

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        onCreatePreferences();
    }

    public final Resources p() {
        return getResources();
    }

    public final FragmentActivity O() {
        return requireActivity();
    }
}
