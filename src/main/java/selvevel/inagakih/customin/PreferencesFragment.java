/*
 * Builds the settings screen from the preferences XML, then attaches change listeners to the
 * theme, font, rotation and vibration entries. Each entry is looked up by key and skipped if
 * absent. The three list entries share PrefChangeListener, told apart by index 0 to 2. The
 * rotation checkbox's summary is set once from the stored SCREEN_ORIENTATION value.
 */
package selvevel.inagakih.customin;

import app.ui.VibrationChangeListener;

import app.ui.PrefChangeListener;
import app.ui.SettingsActionHandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import androidx.preference.PreferenceFragmentCompat;
import android.preference.PreferenceManager;

import runtime.KotlinIntrinsics;
import android.os.Bundle;

/**
 * Settings screen. It inflates the preference XML and then attaches change listeners to
 * the individual entries.
 */
public final class PreferencesFragment extends PreferenceFragmentCompat {
    @Override  // PreferenceFragmentCompat
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // This must run first, because findPreference returns null for every key until the
        // hierarchy is inflated.
        this.addPreferencesFromResource(R.xml.preferences);

        Context cont = this.requireContext();
        String defaultSharedPreferencesName = PreferenceManager.getDefaultSharedPreferencesName(cont);
        // The default preferences file in mode 0 (private), passed to the list and rotation
        // listeners.
        SharedPreferences prefs = cont.getSharedPreferences(defaultSharedPreferencesName, 0);
        KotlinIntrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(...)");

        Preference colorThemePreference = (ListPreference) this.findPreference("COLOR_THEME");
        if(colorThemePreference != null) {
            colorThemePreference.setOnPreferenceChangeListener(new PrefChangeListener(prefs, this, 0));
        }

        Preference fontTypePreference = (ListPreference) this.findPreference("FONT_TYPE");
        if(fontTypePreference != null) {
            fontTypePreference.setOnPreferenceChangeListener(new PrefChangeListener(prefs, this, 1));
        }

        Preference fontStylePreference = (ListPreference) this.findPreference("FONT_STYLE");
        if(fontStylePreference != null) {
            fontStylePreference.setOnPreferenceChangeListener(new PrefChangeListener(prefs, this, 2));
        }

        CheckBoxPreference rotationCheckPref = (CheckBoxPreference) this.findPreference("ROTATION_CHECK");
        if(rotationCheckPref != null) {
            // Unlike the list listeners, this handler also receives the checkbox itself.
            rotationCheckPref.setOnPreferenceChangeListener(new SettingsActionHandler(this, prefs, rotationCheckPref));
        }

        // The default -1, or any value other than 6 or 7, keeps the summary from the XML. Here 6
        // selects the landscape summary and 7 the portrait one. This runs only at creation, so it
        // reflects the value stored when the screen opened.
        switch(prefs.getInt("SCREEN_ORIENTATION", -1)) {
            case 6:
                if(rotationCheckPref != null) {
                    String lockLandscape = this.getResources().getString(R.string.summary_rotation_landscape);
                    rotationCheckPref.setSummary(lockLandscape);
                }
                break;
            case 7:
                if(rotationCheckPref != null) {
                    String lockPortrait = this.getResources().getString(R.string.summary_rotation_portrait);
                    rotationCheckPref.setSummary(lockPortrait);
                }
                break;
        }

        Preference vibrationCheckPreference = (CheckBoxPreference) this.findPreference("VIBRATION_CHECK");
        if(vibrationCheckPreference != null) {
            // Only the fragment is passed; this listener does not receive the preferences object.
            vibrationCheckPreference.setOnPreferenceChangeListener(new VibrationChangeListener(this));
        }
    }
}
