package preferences;

import androidx.preference.Preference;

import java.io.Serializable;

/**
 * Stands for androidx.preference.Preference.OnPreferenceChangeListener with a void
 * onPreferenceChange; the change is always accepted (saved).
 */
public interface PreferenceChangeListener extends Preference.OnPreferenceChangeListener {
    void onPreferenceChange(Preference preference, Serializable newValue);

    @Override
    default boolean onPreferenceChange(Preference preference, Object newValue) {
        // The cast picks the Serializable overload. Without it this method would call itself
        // forever.
        onPreferenceChange(preference, (Serializable) newValue);
        return true;
    }
}
