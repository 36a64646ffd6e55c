package selvevel.inagakih.customin;

import settings.VibrationChangeListener;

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

import preferences.BasePreferenceFragment;
import preferences.PreferenceInflater;
import preferences.PreferenceHelper;

import runtime.KotlinIntrinsics;

/**
 * Settings screen. It inflates the preference XML by hand and then attaches change listeners to
 * the individual entries.
 */
public final class PreferencesFragment extends BasePreferenceFragment {
    @Override  // preferences.BasePreferenceFragment
    public final void onCreatePreferences() {
        PreferenceHelper preferenceManager = this.preferenceManager;
        // preferenceManager is only set once the base onCreate has run.
        if(preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = this.requireContext();
        PreferenceScreen preferenceScreen = this.preferenceManager.preferenceScreen;
        // inflating stays true while the screen is built, and any pending editor is applied before
        // it is cleared.
        preferenceManager.inflating = true;
        PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
        XmlResourceParser parser = context.getResources().getXml(R.xml.preferences);
        PreferenceGroup inflatedPreferencesRoot;
        try {
            inflatedPreferencesRoot = inflater.inflate(parser, preferenceScreen);
        }
        finally {
            // The parser is closed even when inflation throws.
            parser.close();
        }
        PreferenceScreen inflatedScreen = (PreferenceScreen) inflatedPreferencesRoot;
        inflatedScreen.k(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.editor;
        if(editor != null) {
            editor.apply();
        }
        preferenceManager.inflating = false;
        PreferenceHelper currentManager = this.preferenceManager;
        PreferenceGroup preferenceScreenOld = currentManager.preferenceScreen;
        // The screen is swapped only when the inflated one differs from the current one. The old
        // screen is released before the new one is assigned.
        if(inflatedScreen != preferenceScreenOld) {
            if(preferenceScreenOld != null) {
                preferenceScreenOld.n();
            }
            currentManager.preferenceScreen = inflatedScreen;
            this.hasScreenChanged = true;
            // Message 1 is posted only while the fragment is resumed, and hasMessages keeps
            // duplicate posts from queueing.
            if(this.isResumed && !this.handler.hasMessages(1)) {
                this.handler.obtainMessage(1).sendToTarget();
            }
        }

        Context cont = this.requireContext();
        String defaultSharedPreferencesName = PreferenceHelper.getDefaultSharedPreferencesName(cont);
        SharedPreferences prefs = cont.getSharedPreferences(defaultSharedPreferencesName, 0);
        KotlinIntrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(...)");

        Preference colorThemePreference = (ListPreference) this.findPreference("COLOR_THEME");
        // findPreference returns null when the XML has no such key, so each listener is guarded.
        if(colorThemePreference != null) {
            colorThemePreference.l = new PrefChangeListener(prefs, this, 0);
        }

        Preference fontTypePreference = (ListPreference) this.findPreference("FONT_TYPE");
        if(fontTypePreference != null) {
            fontTypePreference.l = new PrefChangeListener(prefs, this, 1);
        }

        Preference fontStylePreference = (ListPreference) this.findPreference("FONT_STYLE");
        if(fontStylePreference != null) {
            fontStylePreference.l = new PrefChangeListener(prefs, this, 2);
        }

        CheckBoxPreference rotationCheckPref = (CheckBoxPreference) this.findPreference("ROTATION_CHECK");
        if(rotationCheckPref != null) {
            rotationCheckPref.l = new SettingsActionHandler(this, prefs, rotationCheckPref);
        }

        // The values match ActivityInfo screen orientations: 6 is sensor landscape and 7 is sensor
        // portrait. Any other value, including the default -1, leaves the inflated summary
        // unchanged.
        switch(prefs.getInt("SCREEN_ORIENTATION", -1)) {
            case 6:
                if(rotationCheckPref != null) {
                    String lockLandscape = this.getResources().getString(R.string.summary_rotation_landscape);
                    rotationCheckPref.y(lockLandscape);
                }
                break;
            case 7:
                if(rotationCheckPref != null) {
                    String lockPortrait = this.getResources().getString(R.string.summary_rotation_portrait);
                    rotationCheckPref.y(lockPortrait);
                }
                break;
        }

        Preference vibrationCheckPreference = (CheckBoxPreference) this.findPreference("VIBRATION_CHECK");
        if(vibrationCheckPreference != null) {
            vibrationCheckPreference.l = new VibrationChangeListener(this);
        }
    }
}

// Class: selvevel.inagakih.customin.PreferencesFragment
