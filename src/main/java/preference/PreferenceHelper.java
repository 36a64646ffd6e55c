package preference;

import android.content.Context;

import android.preference.PreferenceManager;

/** Stands for PreferenceManager.getDefaultSharedPreferencesName (private in androidx.preference, public in android.preference). */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return PreferenceManager.getDefaultSharedPreferencesName(context);
    }

    public static String defaultPreferencesName(Context context) {
        return PreferenceManager.getDefaultSharedPreferencesName(context);
    }

    public static String getPreferencesName(Context context) {
        return PreferenceManager.getDefaultSharedPreferencesName(context);
    }
}
