/*
 * Plays a 50 ms sample vibration when the preference is switched on. It returns true in both
 * directions, so the new value is always kept.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.preference.Preference;

import selvevel.inagakih.customin.PreferencesFragment;

/**
 * The settings screen's VIBRATION_CHECK listener: switching vibration on gives one short
 * vibration as a sample. The checkbox itself saves the value.
 */
public final class VibrationChangeListener implements Preference.OnPreferenceChangeListener {
    public final PreferencesFragment fragment;

    public VibrationChangeListener(PreferencesFragment preferencesFragment) {
        this.fragment = preferencesFragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue is cast to Boolean, so this listener fits only a boolean preference.
        if (((Boolean) newValue).booleanValue()) {
            Vibrator vibrator = (Vibrator) this.fragment.requireContext().getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from API 26; older devices use the millisecond overload with
            // the same 50 ms.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(50L);
            }
        }
        return true;
    }
}
