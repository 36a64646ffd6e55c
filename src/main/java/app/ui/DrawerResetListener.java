/*
 * Resets one appearance setting to its default when the view this listener is attached to is
 * long-pressed. onLongClick reads the text of R.id.nav_drawer_option_name inside the view that
 * navView.g() returns. It matches that text against the colour theme, font size, font type and
 * font style string resources, rewrites that setting's preference keys and shows the restored
 * value in a snackbar on the drawer layout. navView and the activity's name and value arrays must
 * be set before a long press, since a null one ends the handler with an exception.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import selvevel.inagakih.customin.MainActivity;
import selvevel.inagakih.customin.R;

import material.NavigationView;

import dialogs.DialogArgumentsBuilder;

public final class DrawerResetListener implements View.OnLongClickListener {
    public final int kind;
    public final MainActivity activity;
    public final SharedPreferences preferences;
    public final DrawerLayout drawerLayout;

    public DrawerResetListener(int kind, SharedPreferences preferences, DrawerLayout drawerLayout, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
        this.preferences = preferences;
        this.drawerLayout = drawerLayout;
    }

    @Override
    public boolean onLongClick(View view) {
        NavigationView navigationView = this.activity.navView;
        if(navigationView == null) {
            v3.f_2.g("navView");
            throw null;
        }
        // The option name is read at press time, so the same listener resets whichever setting the
        // view currently names.
        TextView textView = navigationView.g().findViewById(R.id.nav_drawer_option_name);
        CharSequence textViewText = textView.getText();

        // Only the first matching resource is handled. If the text matches none, no preference
        // changes, yet true is still returned and the long press is consumed.
        if(DialogArgumentsBuilder.matches(this.activity, R.string.nav_drawer_color_theme, textViewText)) {
            //Default color theme reset
            final SharedPreferences.Editor editor = this.preferences.edit();
            String[] colorValueList = this.activity.colorValueList;
            if(colorValueList == null) {
                v3.f_2.g("colorValueList");
                throw null;
            }

            // Entry 0 of each list is the default: colorValueList[0] goes to COLOR_THEME and index
            // 0 to COLOR_THEME_INDEX, two keys written by separate editors.
            editor.putString("COLOR_THEME", colorValueList[0]);

            editor.apply();

            final SharedPreferences.Editor editorIndex = this.preferences.edit();

            editorIndex.putInt("COLOR_THEME_INDEX", 0);

            editorIndex.apply();

            // Only the colour branch reapplies its setting at once through the activity.
            activity.applyColorTheme();

            String[] colorKeyList = this.activity.colorKeyList;
            if(colorKeyList == null) {
                v3.f_2.g("colorKeyList");
                throw null;
            }

            // apply() updates the in-memory preferences at once, so this read returns the 0 just
            // written and the snackbar shows colorKeyList[0].
            AppUtils.showSnackbar(drawerLayout, colorKeyList[this.preferences.getInt("COLOR_THEME_INDEX", 0)]);
        }

        else if(DialogArgumentsBuilder.matches(this.activity, R.string.nav_drawer_font_size, textViewText)){
            //Default font size reset
            final SharedPreferences.Editor editor = preferences.edit();

            // The font size is stored as a delta, and a reset writes 0; the snackbar text comes
            // from getFontSizeLabel after the write.
            editor.putInt("FONT_SIZE_DELTA", 0);

            editor.apply();

            AppUtils.showSnackbar(drawerLayout, activity.getFontSizeLabel());
        }
        else if(DialogArgumentsBuilder.matches(this.activity, R.string.nav_drawer_font_type, textViewText)){
            //Default font type reset
            final SharedPreferences.Editor editor = preferences.edit();
            String[] fontTypeNames = activity.fontTypeNameList;
            if(fontTypeNames == null) {
                v3.f_2.g("fontTypeNameList");
                throw null;
            }

            editor.putString("FONT_TYPE", fontTypeNames[0]);

            editor.apply();

            final SharedPreferences.Editor editorIndex = preferences.edit();

            editorIndex.putInt("FONT_TYPE_INDEX", 0);

            editorIndex.apply();

            String[] fontTypeNameList = activity.fontTypeNameList;
            if(fontTypeNameList == null) {
                v3.f_2.g("fontTypeNameList");
                throw null;
            }

            // This is the same read-back as in the colour branch: FONT_TYPE_INDEX is now 0, so
            // fontTypeNameList[0] is shown. The style branch below follows this pattern with the
            // FONT_STYLE keys.
            AppUtils.showSnackbar(drawerLayout, fontTypeNameList[preferences.getInt("FONT_TYPE_INDEX", 0)]);
        }

        else if(DialogArgumentsBuilder.matches(this.activity, R.string.nav_drawer_font_style, textViewText)){

            //Default font style reset
            final SharedPreferences.Editor editor = preferences.edit();
            String[] fontStyleNames = activity.fontStyleNameList;
            if(fontStyleNames == null) {
                v3.f_2.g("fontStyleNameList");
                throw null;
            }

            editor.putString("FONT_STYLE", fontStyleNames[0]);

            editor.apply();

            final SharedPreferences.Editor editorIndex = preferences.edit();

            editorIndex.putInt("FONT_STYLE_INDEX", 0);

            editorIndex.apply();

            String[] fontStyleNameList = activity.fontStyleNameList;
            if(fontStyleNameList == null) {
                v3.f_2.g("fontStyleNameList");
                throw null;
            }

            AppUtils.showSnackbar(drawerLayout, fontStyleNameList[preferences.getInt("FONT_STYLE_INDEX", 0)]);
        }


        return true;
    }
}
