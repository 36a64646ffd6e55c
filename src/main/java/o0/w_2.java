package o0;

import android.content.Context;

import preference.PreferenceHelper;

/** Stands for androidx.preference.PreferenceManager under its minified name: b is getDefaultSharedPreferencesName. */
public final class w_2 {
    private w_2() {
    }

    public static String b(Context context) {
        return PreferenceHelper.getDefaultSharedPreferencesName(context);
    }

    /** PreferenceManager.getDefaultSharedPreferences under its minified name. */
    public static android.content.SharedPreferences a(Context context) {
        return context.getSharedPreferences(b(context), 0);
    }
}
