/*
 * Handles a click in one of several ways chosen by mode. Modes 0 and 1 read the navigation header
 * subtitle to find the selected display setting: color theme, font size, font type or font style.
 * They step that setting forward or back in the activity's default SharedPreferences and report
 * the result in a snackbar on the drawer. Any other mode prepares the command list dialog for a
 * CreateFragment. It deletes the first file whose name starts with a prefix built from the current
 * item count, then feeds each line of CommandLineData.txt to FormItemStateUpdater along with the
 * holders whose values fill the dialog arguments. Finally it resolves the color theme and shows
 * the dialog, unless the item cap is reached or one is already open.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import selvevel.inagakih.customin.CreateFragment;
import selvevel.inagakih.customin.MainActivity;
import selvevel.inagakih.customin.R;

import material.NavigationView;

import dialogs.DialogArgumentsBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.io.TextStreamsKt;
import android.preference.PreferenceManager;
import kotlin.text.StringsKt;

/**
 * One instance serves one button, and mode is fixed at construction. A forward button and a back
 * button over the same activity therefore differ only in mode, and the casts in each branch must
 * match what the creator passed as context and extra.
 */
public final class ActionClickListener implements View.OnClickListener {
    // 0: step the selected setting forward, 1: step it back, otherwise: open the command list dialog
    public final int mode;
    /**
     * A MainActivity in modes 0 and 1, and a CreateFragment otherwise. It is cast without a check,
     * so a mismatch throws ClassCastException on click.
     */
    public final Object context;
    /**
     * In modes 0 and 1 this is the DrawerLayout that hosts the snackbar. Otherwise it is a
     * text.ChoiceItem whose value receives the resolved color theme, and that value is then copied
     * into the dialog arguments.
     */
    public final Object extra;
    /**
     * Read for the snackbar labels in modes 0 and 1, and for the color theme indexes in the other
     * mode. The stepping itself writes to the default preferences, which each branch fetches
     * separately.
     */
    public final SharedPreferences preferences;

    public ActionClickListener(Object context, Object extra, SharedPreferences preferences, int mode) {
        this.mode = mode;
        this.context = context;
        this.extra = extra;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.context;
                DrawerLayout drawerLayout = (DrawerLayout) this.extra;
                SharedPreferences sharedPreferences = this.preferences;
                NavigationView navView = mainActivity.navView;
                if (navView == null) {
                    // throwUninitializedPropertyAccessException always throws, so the null
                    // assignment after it never runs. The same pattern guards every late-set array
                    // and the adapter below.
                    Intrinsics.throwUninitializedPropertyAccessException("navView");
                    navView = null;
                }
                // The header subtitle identifies the setting the user selected.
                // DialogArgumentsBuilder.matches compares it with four string resources in turn,
                // and when none matches the click does nothing.
                CharSequence text = ((TextView) navView.g().findViewById(R.id.header_subtitle)).getText();
                if (DialogArgumentsBuilder.matches(mainActivity, 2131886281, text)) {
                    SharedPreferences defaultSharedPreferences = mainActivity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainActivity), 0);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
                    SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                    // Adding the array length before the +1 keeps the sum non-negative. With 5
                    // themes, index 4 gives (4+5+1)%5 = 0, wrapping to the first entry. An empty
                    // array would make the modulo divide by zero.
                    int currentIndex = defaultSharedPreferences.getInt("COLOR_THEME_INDEX", 0);
                    String[] colorValueList = mainActivity.colorValueList;
                    if (colorValueList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorValueList");
                        colorValueList = null;
                    }
                    edit.putInt("COLOR_THEME_INDEX", (currentIndex + colorValueList.length + 1) % colorValueList.length);
                    // apply() updates the in-memory preferences at once and writes to disk later.
                    // That is why the getInt in the next edit already sees the new index.
                    edit.apply();
                    SharedPreferences.Editor edit2 = defaultSharedPreferences.edit();
                    String[] colorValueList2 = mainActivity.colorValueList;
                    if (colorValueList2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorValueList");
                        colorValueList2 = null;
                    }
                    // COLOR_THEME stores the value string at the new index, so readers can use it
                    // without the value array.
                    edit2.putString("COLOR_THEME", colorValueList2[defaultSharedPreferences.getInt("COLOR_THEME_INDEX", 0)]);
                    edit2.apply();
                    // Runs only after both keys are written, so any read of COLOR_THEME inside it
                    // sees the stepped value.
                    mainActivity.applyColorTheme();
                    String[] colorKeyList = mainActivity.colorKeyList;
                    if (colorKeyList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorKeyList");
                        colorKeyList = null;
                    }
                    // The label comes from colorKeyList at the same index as the value taken from
                    // colorValueList, so the two arrays must stay aligned entry for entry.
                    AppUtils.showSnackbar(drawerLayout, colorKeyList[sharedPreferences.getInt("COLOR_THEME_INDEX", 0)]);
                    return;
                } else if (DialogArgumentsBuilder.matches(mainActivity, 2131886283, text)) {
                    SharedPreferences defaultSharedPreferences2 = mainActivity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainActivity), 0);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences2, "getDefaultSharedPreferences(...)");
                    SharedPreferences.Editor edit3 = defaultSharedPreferences2.edit();
                    // FONT_SIZE_DELTA grows by one but is capped by an integer resource; with a
                    // cap of 3, a delta of 3 stays 3. Unlike the list settings, nothing wraps.
                    edit3.putInt("FONT_SIZE_DELTA", Math.min(mainActivity.getResources().getInteger(2131361801), defaultSharedPreferences2.getInt("FONT_SIZE_DELTA", 0) + 1));
                    edit3.apply();
                    // Called after apply(), so the label is built once the new delta is in memory.
                    AppUtils.showSnackbar(drawerLayout, mainActivity.getFontSizeLabel());
                    return;
                } else if (DialogArgumentsBuilder.matches(mainActivity, 2131886285, text)) {
                    SharedPreferences defaultSharedPreferences3 = mainActivity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainActivity), 0);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences3, "getDefaultSharedPreferences(...)");
                    SharedPreferences.Editor edit4 = defaultSharedPreferences3.edit();
                    // Same wrap-around step as the theme, over fontTypeNameList. The name itself
                    // is stored under FONT_TYPE and shown in the snackbar, and there is no theme
                    // refresh here.
                    int currentIndex = defaultSharedPreferences3.getInt("FONT_TYPE_INDEX", 0);
                    String[] fontTypeNameList = mainActivity.fontTypeNameList;
                    if (fontTypeNameList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontTypeNameList");
                        fontTypeNameList = null;
                    }
                    edit4.putInt("FONT_TYPE_INDEX", (currentIndex + fontTypeNameList.length + 1) % fontTypeNameList.length);
                    edit4.apply();
                    SharedPreferences.Editor edit5 = defaultSharedPreferences3.edit();
                    String[] fontTypeNameList2 = mainActivity.fontTypeNameList;
                    if (fontTypeNameList2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontTypeNameList");
                        fontTypeNameList2 = null;
                    }
                    edit5.putString("FONT_TYPE", fontTypeNameList2[defaultSharedPreferences3.getInt("FONT_TYPE_INDEX", 0)]);
                    edit5.apply();
                    String[] fontTypeNameList3 = mainActivity.fontTypeNameList;
                    if (fontTypeNameList3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontTypeNameList");
                        fontTypeNameList3 = null;
                    }
                    AppUtils.showSnackbar(drawerLayout, fontTypeNameList3[sharedPreferences.getInt("FONT_TYPE_INDEX", 0)]);
                    return;
                } else if (DialogArgumentsBuilder.matches(mainActivity, 2131886284, text)) {
                    SharedPreferences defaultSharedPreferences4 = mainActivity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainActivity), 0);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences4, "getDefaultSharedPreferences(...)");
                    SharedPreferences.Editor edit6 = defaultSharedPreferences4.edit();
                    // Same wrap-around step again, over fontStyleNameList; the chosen name goes to
                    // FONT_STYLE and to the snackbar.
                    int currentIndex = defaultSharedPreferences4.getInt("FONT_STYLE_INDEX", 0);
                    String[] fontStyleNameList = mainActivity.fontStyleNameList;
                    if (fontStyleNameList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontStyleNameList");
                        fontStyleNameList = null;
                    }
                    edit6.putInt("FONT_STYLE_INDEX", (currentIndex + fontStyleNameList.length + 1) % fontStyleNameList.length);
                    edit6.apply();
                    SharedPreferences.Editor edit7 = defaultSharedPreferences4.edit();
                    String[] fontStyleNameList2 = mainActivity.fontStyleNameList;
                    if (fontStyleNameList2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontStyleNameList");
                        fontStyleNameList2 = null;
                    }
                    edit7.putString("FONT_STYLE", fontStyleNameList2[defaultSharedPreferences4.getInt("FONT_STYLE_INDEX", 0)]);
                    edit7.apply();
                    String[] fontStyleNameList3 = mainActivity.fontStyleNameList;
                    if (fontStyleNameList3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontStyleNameList");
                        fontStyleNameList3 = null;
                    }
                    AppUtils.showSnackbar(drawerLayout, fontStyleNameList3[sharedPreferences.getInt("FONT_STYLE_INDEX", 0)]);
                    return;
                } else {
                    return;
                }
            // Mirrors mode 0 going backwards. Each branch is identical except for the -1 step and
            // the font size floor.
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.context;
                DrawerLayout drawerLayout2 = (DrawerLayout) this.extra;
                SharedPreferences sharedPreferences2 = this.preferences;
                NavigationView navView2 = mainActivity2.navView;
                if (navView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navView");
                    navView2 = null;
                }
                CharSequence text2 = ((TextView) navView2.g().findViewById(R.id.header_subtitle)).getText();
                if (DialogArgumentsBuilder.matches(mainActivity2, 2131886281, text2)) {
                    SharedPreferences defaultSharedPreferences5 = mainActivity2.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainActivity2), 0);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences5, "getDefaultSharedPreferences(...)");
                    SharedPreferences.Editor edit8 = defaultSharedPreferences5.edit();
                    int currentIndex = defaultSharedPreferences5.getInt("COLOR_THEME_INDEX", 0);
                    String[] colorValueList = mainActivity2.colorValueList;
                    if (colorValueList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorValueList");
                        colorValueList = null;
                    }
                    // Adding the length makes the backward step wrap. With 5 themes, index 0 gives
                    // (0+5-1)%5 = 4, whereas a plain (0-1)%5 is -1 in Java and would fail the
                    // array lookup.
                    edit8.putInt("COLOR_THEME_INDEX", (currentIndex + colorValueList.length + (-1)) % colorValueList.length);
                    edit8.apply();
                    SharedPreferences.Editor edit9 = defaultSharedPreferences5.edit();
                    String[] colorValueList2 = mainActivity2.colorValueList;
                    if (colorValueList2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorValueList");
                        colorValueList2 = null;
                    }
                    edit9.putString("COLOR_THEME", colorValueList2[defaultSharedPreferences5.getInt("COLOR_THEME_INDEX", 0)]);
                    edit9.apply();
                    mainActivity2.applyColorTheme();
                    String[] colorKeyList = mainActivity2.colorKeyList;
                    if (colorKeyList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorKeyList");
                        colorKeyList = null;
                    }
                    AppUtils.showSnackbar(drawerLayout2, colorKeyList[sharedPreferences2.getInt("COLOR_THEME_INDEX", 0)]);
                    return;
                } else if (DialogArgumentsBuilder.matches(mainActivity2, 2131886283, text2)) {
                    SharedPreferences defaultSharedPreferences6 = mainActivity2.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainActivity2), 0);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences6, "getDefaultSharedPreferences(...)");
                    SharedPreferences.Editor edit10 = defaultSharedPreferences6.edit();
                    // FONT_SIZE_DELTA drops by one but not below a second integer resource; with a
                    // floor of -2, a delta of -2 stays -2.
                    edit10.putInt("FONT_SIZE_DELTA", Math.max(mainActivity2.getResources().getInteger(2131361802), defaultSharedPreferences6.getInt("FONT_SIZE_DELTA", 0) - 1));
                    edit10.apply();
                    AppUtils.showSnackbar(drawerLayout2, mainActivity2.getFontSizeLabel());
                    return;
                } else if (DialogArgumentsBuilder.matches(mainActivity2, 2131886285, text2)) {
                    SharedPreferences defaultSharedPreferences7 = mainActivity2.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainActivity2), 0);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences7, "getDefaultSharedPreferences(...)");
                    SharedPreferences.Editor edit11 = defaultSharedPreferences7.edit();
                    int currentIndex = defaultSharedPreferences7.getInt("FONT_TYPE_INDEX", 0);
                    String[] fontTypeNameList = mainActivity2.fontTypeNameList;
                    if (fontTypeNameList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontTypeNameList");
                        fontTypeNameList = null;
                    }
                    // Backward wrap as for the theme: index 0 moves to the last font type.
                    edit11.putInt("FONT_TYPE_INDEX", (currentIndex + fontTypeNameList.length + (-1)) % fontTypeNameList.length);
                    edit11.apply();
                    SharedPreferences.Editor edit12 = defaultSharedPreferences7.edit();
                    String[] fontTypeNameList2 = mainActivity2.fontTypeNameList;
                    if (fontTypeNameList2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontTypeNameList");
                        fontTypeNameList2 = null;
                    }
                    edit12.putString("FONT_TYPE", fontTypeNameList2[defaultSharedPreferences7.getInt("FONT_TYPE_INDEX", 0)]);
                    edit12.apply();
                    String[] fontTypeNameList3 = mainActivity2.fontTypeNameList;
                    if (fontTypeNameList3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontTypeNameList");
                        fontTypeNameList3 = null;
                    }
                    AppUtils.showSnackbar(drawerLayout2, fontTypeNameList3[sharedPreferences2.getInt("FONT_TYPE_INDEX", 0)]);
                    return;
                } else if (DialogArgumentsBuilder.matches(mainActivity2, 2131886284, text2)) {
                    SharedPreferences defaultSharedPreferences8 = mainActivity2.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainActivity2), 0);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences8, "getDefaultSharedPreferences(...)");
                    SharedPreferences.Editor edit13 = defaultSharedPreferences8.edit();
                    int currentIndex = defaultSharedPreferences8.getInt("FONT_STYLE_INDEX", 0);
                    String[] fontStyleNameList = mainActivity2.fontStyleNameList;
                    if (fontStyleNameList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontStyleNameList");
                        fontStyleNameList = null;
                    }
                    // Backward wrap over the font styles, so the first style steps to the last.
                    edit13.putInt("FONT_STYLE_INDEX", (currentIndex + fontStyleNameList.length + (-1)) % fontStyleNameList.length);
                    edit13.apply();
                    SharedPreferences.Editor edit14 = defaultSharedPreferences8.edit();
                    String[] fontStyleNameList2 = mainActivity2.fontStyleNameList;
                    if (fontStyleNameList2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontStyleNameList");
                        fontStyleNameList2 = null;
                    }
                    edit14.putString("FONT_STYLE", fontStyleNameList2[defaultSharedPreferences8.getInt("FONT_STYLE_INDEX", 0)]);
                    edit14.apply();
                    String[] fontStyleNameList3 = mainActivity2.fontStyleNameList;
                    if (fontStyleNameList3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontStyleNameList");
                        fontStyleNameList3 = null;
                    }
                    AppUtils.showSnackbar(drawerLayout2, fontStyleNameList3[sharedPreferences2.getInt("FONT_STYLE_INDEX", 0)]);
                    return;
                } else {
                    return;
                }
            // In this mode context is the CreateFragment that owns the command list, and extra is
            // the ChoiceItem that carries the theme into the arguments.
            default:
                Object context = this.context;
                Object arguments = this.extra;
                SharedPreferences preferences = this.preferences;
                CommandListAdapter commandListAdapter = ((CreateFragment) context).commandListAdapter;
                if (commandListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commandListAdapter");
                    commandListAdapter = null;
                }
                // The current item count drives both the file name prefix below and the cap check
                // further down.
                int commandCount = commandListAdapter.items.size();
                // Every failure in this block is swallowed. That includes an empty match list,
                // where get(0) throws and nothing is deleted.
                try {
                    File filesDir = ((CreateFragment) context).P().getFilesDir();
                    String[] fileList = ((CreateFragment) context).P().fileList();
                    Intrinsics.checkNotNullExpressionValue(fileList, "fileList(...)");
                    ArrayList arrayList = new ArrayList();
                    int length = fileList.length;
                    for (int index = 0; index < length; index++) {
                        Intrinsics.checkNotNull(fileList[index]);
                        // A file matches when its name starts with the base from removeExtension,
                        // an underscore and the count padded to two digits. A count of 7 gives
                        // _07, while 123 stays _123. Only the first match in fileList order is
                        // deleted.
                        if (StringsKt.startsWith(fileList[index], AppUtils.removeExtension("CommandLineData.txt") + "_" + String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(commandCount)}, 1)), false)) {
                            arrayList.add(fileList[index]);
                        }
                    }
                    String fileName = (String) arrayList.get(0);
                    File file = new File(filesDir, fileName);
                    file.delete();
                } catch (Exception ignored) {
                }
                // The h values set here are the defaults sent to the dialog when
                // CommandLineData.txt is absent. The first four flags start true, the reset format
                // and page break flags false, the sub list and map flags true, and both v3.j_2
                // holders start from 0.
                v3.i flagHolder = new v3.i(0);
                flagHolder.h = true;
                v3.i flagHolder2 = new v3.i(0);
                flagHolder2.h = true;
                v3.i flagHolder3 = new v3.i(0);
                flagHolder3.h = true;
                v3.i flagHolder4 = new v3.i(0);
                flagHolder4.h = true;
                ArrayList arrayList2 = new ArrayList();
                // Default label size, style, color and background strings. They are kept unless
                // FormItemStateUpdater changes them while reading the file.
                C3.c_2 choiceItem = new C3.c_2(1);
                choiceItem.i = "Medium";
                C3.c_2 choiceItem2 = new C3.c_2(1);
                choiceItem2.i = "Normal";
                C3.c_2 choiceItem3 = new C3.c_2(1);
                choiceItem3.i = "Black";
                C3.c_2 choiceItem4 = new C3.c_2(1);
                choiceItem4.i = "White";
                v3.i flagHolder5 = new v3.i(0);
                v3.i flagHolder6 = new v3.i(0);
                v3.j_2 counterHolder = new v3.j_2(0);
                v3.i flagHolder7 = new v3.i(0);
                flagHolder7.h = true;
                v3.j_2 counterHolder2 = new v3.j_2(0);
                v3.i flagHolder8 = new v3.i(0);
                flagHolder8.h = true;
                // The existence check lets a missing file simply leave the defaults. A file that
                // vanishes between exists() and openFileInput() surfaces as FileNotFoundException,
                // rethrown unchecked.
                if (new File(((CreateFragment) context).P().getFilesDir(), "CommandLineData.txt").exists()) {
                    BufferedReader bufferedReader;
                    try {
                        bufferedReader = new BufferedReader(new InputStreamReader(((CreateFragment) context).P().openFileInput("CommandLineData.txt"), Charsets.UTF_8));
                    } catch (FileNotFoundException e) {
                        throw sneakyThrow(e);
                    }
                    // forEachLine passes every line to the updater and closes the reader
                    // afterwards. The updater receives all holders, the fragment, and arrayList2,
                    // which later becomes currentList.
                    TextStreamsKt.forEachLine(bufferedReader, new FormItemStateUpdater(flagHolder, flagHolder2, flagHolder3, flagHolder4, flagHolder5, choiceItem, choiceItem2, choiceItem3, choiceItem4, flagHolder6, arrayList2, counterHolder, flagHolder7, (CreateFragment) context, counterHolder2, flagHolder8));
                }
                String colorTheme;
                // A stored index of 1 redirects the lookup to COLOR_THEME_INDEX_RANDOM, so the
                // value array is indexed by that second key. Any other index is used directly.
                if (preferences.getInt("COLOR_THEME_INDEX", 0) == 1) {
                    String[] colorValueList = ((CreateFragment) context).colorValueList;
                    if (colorValueList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorValueList");
                        colorValueList = null;
                    }
                    colorTheme = colorValueList[preferences.getInt("COLOR_THEME_INDEX_RANDOM", 0)];
                } else {
                    String[] colorValueList = ((CreateFragment) context).colorValueList;
                    if (colorValueList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorValueList");
                        colorValueList = null;
                    }
                    colorTheme = colorValueList[preferences.getInt("COLOR_THEME_INDEX", 0)];
                }
                ((text.ChoiceItem) arguments).value = colorTheme;
                Context fragmentContext = ((CreateFragment) context).P();
                // The string resource is compared with the text true. A match gives a cap of 16
                // items and anything else 128, and the cap is then limited to 99, so the effective
                // limit is 16 or 99.
                boolean flagSet = Intrinsics.areEqual(fragmentContext.getResources().getString(2131886163), "true");
                Intrinsics.areEqual(fragmentContext.getResources().getString(2131886163), "false");
                int limit = flagSet ? 16 : 128;
                CreateFragment baseFragment = (CreateFragment) context;
                DialogArgumentsBuilder.putPair(baseFragment.P(), 2131886163, "true", 2131886163, "false");
                int min = Math.min(limit, 99);
                // With a limit of 16, a list that already holds 16 items only gets the snackbar;
                // the dialog opens for counts up to 15.
                if (commandCount >= min) {
                    View findViewById = baseFragment.O().findViewById(16908290);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                    AppUtils.showSnackbar(findViewById, "Please use a spreadsheet or text editor for more.");
                    return;
                }
                // The keys and types set here form the dialog's arguments, with one entry per
                // holder value as left after the file scan. currentList is stored as Serializable,
                // which ArrayList satisfies.
                Bundle bundle = new Bundle();
                bundle.putBoolean("labelSizeAvailable", flagHolder.h);
                bundle.putBoolean("labelStyleAvailable", flagHolder2.h);
                bundle.putBoolean("labelColorAvailable", flagHolder3.h);
                bundle.putBoolean("backgroundColorAvailable", flagHolder4.h);
                bundle.putInt("commandListCount", commandCount);
                bundle.putSerializable("currentList", arrayList2);
                bundle.putString("currentLabelSize", (String) choiceItem.i);
                bundle.putString("currentLabelStyle", (String) choiceItem2.i);
                bundle.putString("currentLabelColor", (String) choiceItem3.i);
                bundle.putString("currentBackgroundColor", (String) choiceItem4.i);
                bundle.putBoolean("resetFormatAvailable", flagHolder5.h);
                bundle.putBoolean("pageBreakAvailable", flagHolder6.h);
                bundle.putBoolean("subListAvailable", flagHolder7.h);
                bundle.putBoolean("mapAvailable", flagHolder8.h);
                bundle.putString("currentColorTheme", (String) ((text.ChoiceItem) arguments).value);
                CommandListDialog commandListDialog = new CommandListDialog();
                commandListDialog.T(bundle);
                // Looking up the tag first keeps a second tap from stacking another copy of the
                // dialog while one is still attached.
                if (baseFragment.o().findFragmentByTag("CommandListFabClickDialog") == null) {
                    commandListDialog.Z(baseFragment.o(), "CommandListFabClickDialog");
                    return;
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // Declaring RuntimeException as the return type lets callers write throw sneakyThrow(e) to
        // end a branch.
        throw (T) thrown;
    }
}
