package preference;

import android.content.Context;

/** Stands for PreferenceManager.getDefaultSharedPreferencesName under the name CreateFragment uses; hands on to PreferenceHelper. */
public final class PreferenceManager {
    private PreferenceManager() {
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return PreferenceHelper.getDefaultSharedPreferencesName(context);
    }
}
