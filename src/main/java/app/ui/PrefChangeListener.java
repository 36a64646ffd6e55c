/*
 * Saves a preference choice as the chosen value's position in a string-array resource instead of
 * as the string itself. Kind 0 handles the color theme: it stores COLOR_THEME_INDEX and also
 * repaints the preferences layout with the chosen color, dimmed by dimColorForDarkMode. Kind 1
 * stores FONT_TYPE_INDEX from the font name list, and any other kind stores FONT_STYLE_INDEX from
 * the font style list. Every write goes through apply(), so it is committed to disk asynchronously
 * while the in-memory value updates at once.
 */
package app.ui;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.preference.Preference;

import selvevel.inagakih.customin.PreferencesFragment;
import selvevel.inagakih.customin.R;

import kotlin.collections.ArraysKt;
import preferences.PreferenceChangeListener;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class PrefChangeListener implements PreferenceChangeListener {
    public final int kind;
    public final PreferencesFragment fragment;
    public final SharedPreferences prefs;

    public PrefChangeListener(SharedPreferences sharedPreferences, PreferencesFragment preferencesFragment, int i) {
        this.kind = i;
        this.prefs = sharedPreferences;
        this.fragment = preferencesFragment;
    }

    @Override
    public final void onPreferenceChange(Preference preference, Serializable newValue) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(preference, "preference");
                Intrinsics.checkNotNullParameter(newValue, "newValue");
                SharedPreferences.Editor editorEdit = this.prefs.edit();
                PreferencesFragment preferencesFragment = this.fragment;
                String[] list = preferencesFragment.getResources().getStringArray(R.array.color_theme_value_list);
                Intrinsics.checkNotNullExpressionValue(list, "getStringArray(...)");
                // For example, choosing the third entry stores 2; a value missing from the array
                // stores -1, because indexOf returns -1 and no check follows.
                editorEdit.putInt("COLOR_THEME_INDEX", ArraysKt.indexOf(list, newValue));
                editorEdit.apply();
                // If the layout view is not found, the index is still saved and only the repaint
                // is skipped.
                View viewFindViewById = preferencesFragment.getView().findViewById(R.id.layoutPreferencesFragment);
                if (viewFindViewById != null) {
                    // The new value is itself the color string, so every theme value must be
                    // parseable by Color.parseColor, such as "#RRGGBB"; otherwise it throws after
                    // the index has already been saved.
                    int color = Color.parseColor((String) newValue);
                    Resources resources = preferencesFragment.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    viewFindViewById.setBackground(new ColorDrawable(RecordDatabaseKt.dimColorForDarkMode(color, resources)));
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(preference, "preference");
                Intrinsics.checkNotNullParameter(newValue, "newValue");
                SharedPreferences.Editor editorEdit2 = this.prefs.edit();
                String[] list2 = this.fragment.getResources().getStringArray(R.array.font_name_list);
                Intrinsics.checkNotNullExpressionValue(list2, "getStringArray(...)");
                // newValue is cast to String here, so a non-String value throws ClassCastException
                // before anything is written.
                editorEdit2.putInt("FONT_TYPE_INDEX", ArraysKt.indexOf(list2, (String) newValue));
                editorEdit2.apply();
                return;
            default:
                Intrinsics.checkNotNullParameter(preference, "preference");
                Intrinsics.checkNotNullParameter(newValue, "newValue");
                SharedPreferences.Editor editorEdit3 = this.prefs.edit();
                String[] list3 = this.fragment.getResources().getStringArray(R.array.font_style_list);
                Intrinsics.checkNotNullExpressionValue(list3, "getStringArray(...)");
                // Same pattern as the font name case, with the index taken from the style list.
                editorEdit3.putInt("FONT_STYLE_INDEX", ArraysKt.indexOf(list3, (String) newValue));
                editorEdit3.apply();
                return;
        }
    }
}
