package o0;

import androidx.preference.Preference;

import java.io.Serializable;

/**
 * Stands for androidx.preference.Preference.OnPreferenceChangeListener under its minified name:
 * c is onPreferenceChange (void here); the change is always accepted (saved).
 */
public interface l_2 extends Preference.OnPreferenceChangeListener {
    void c(Preference preference, Serializable newValue);

    @Override
    default boolean onPreferenceChange(Preference preference, Object newValue) {
        // The cast throws ClassCastException for a non-Serializable value. Boolean and String
        // values pass.
        c(preference, (Serializable) newValue);
        return true;
    }
}
