package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import selvevel.inagakih.customin.CreateFragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * The command-line builder's add button (the third kind of the merged ActionClickListener): it
 * works out which commands may still be added and opens the command list dialog.
 */
public final class CommandFabClickListener implements View.OnClickListener {
    public final Object context;
    public final Object extra;
    public final SharedPreferences preferences;

    public CommandFabClickListener(Object context, Object extra, SharedPreferences preferences, int mode) {
        this.context = context;
        this.extra = extra;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View view) {
        Object context = this.context;
        Object arguments = this.extra;
        SharedPreferences preferences = this.preferences;
        CommandListAdapter commandListAdapter = ((CreateFragment) context).commandListAdapter;
        if (commandListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commandListAdapter");
            commandListAdapter = null;
        }
        // The current command count also selects which numbered file name is matched and
        // deleted below, and it is checked against the limit further down.
        int commandCount = commandListAdapter.items.size();
        try {
            File filesDir = ((CreateFragment) context).P().getFilesDir();
            String[] fileList = ((CreateFragment) context).P().fileList();
            Intrinsics.checkNotNullExpressionValue(fileList, "fileList(...)");
            ArrayList arrayList = new ArrayList();
            int length = fileList.length;
            for (int index = 0; index < length; index++) {
                Intrinsics.checkNotNull(fileList[index]);
                // The match is on the base name plus the count padded to two digits; for a
                // count of 7 the suffix is "_07".
                if (C3.m_2.F(fileList[index], AppUtils.removeExtension("SampleUserCommands.txt") + "_" + String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(commandCount)}, 1)))) {
                    arrayList.add(fileList[index]);
                }
            }
            // When nothing matches, get(0) throws, and the catch below turns that into
            // "nothing to delete". A failed delete is ignored as well.
            String fileName = (String) arrayList.get(0);
            File file = new File(filesDir, fileName);
            file.delete();
        } catch (Exception ignored) {
        }
        // These holders start as true or false before the file is read. Lines read by the
        // handler may change them, and whatever values remain become the dialog's
        // arguments.
        v3.i flagHolder = new v3.i(0);
        flagHolder.h = true;
        v3.i flagHolder2 = new v3.i(0);
        flagHolder2.h = true;
        v3.i flagHolder3 = new v3.i(0);
        flagHolder3.h = true;
        v3.i flagHolder4 = new v3.i(0);
        flagHolder4.h = true;
        ArrayList arrayList2 = new ArrayList();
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
        // With no commands file the defaults above are passed on unchanged: every option
        // available and the fixed choice labels.
        if (new File(((CreateFragment) context).P().getFilesDir(), "SampleUserCommands.txt").exists()) {
            BufferedReader bufferedReader;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(((CreateFragment) context).P().openFileInput("SampleUserCommands.txt"), Charsets.UTF_8));
            } catch (FileNotFoundException e) {
                // A file removed between exists() and open still surfaces, rethrown
                // unchecked.
                throw sneakyThrow(e);
            }
            k2.a_2.y(bufferedReader, new CsvLineHandler(flagHolder, flagHolder2, flagHolder3, flagHolder4, flagHolder5, choiceItem, choiceItem2, choiceItem3, choiceItem4, flagHolder6, arrayList2, counterHolder, flagHolder7, (CreateFragment) context, counterHolder2, flagHolder8));
        }
        String colorTheme;
        // An index of 1 means the random theme is selected, so the actual colour comes
        // from the separately stored random index.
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
        ((C3.c_2) arguments).i = colorTheme;
        Context fragmentContext = ((CreateFragment) context).P();
        boolean flagSet = Intrinsics.areEqual(fragmentContext.getResources().getString(2131886163), "true");
        Intrinsics.areEqual(fragmentContext.getResources().getString(2131886163), "false");
        // The resource flag picks a limit of 16 or 128, and the cap below lowers it to 99,
        // matching the two-digit file suffix.
        int limit = flagSet ? 16 : 128;
        d0.t_2 baseFragment = (CreateFragment) context;
        DialogArgumentsBuilder.putPair(baseFragment.P(), 2131886163, "true", 2131886163, "false");
        int min = Math.min(limit, 99);
        // When the count reaches the limit, the dialog is not opened and the user is
        // pointed to an external editor instead.
        if (commandCount >= min) {
            View findViewById = baseFragment.O().findViewById(16908290);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            AppUtils.showSnackbar(findViewById, "Please use a spreadsheet or text editor for more.");
            return;
        }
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
        bundle.putString("currentColorTheme", (String) ((C3.c_2) arguments).i);
        CommandListDialog commandListDialog = new CommandListDialog();
        commandListDialog.T(bundle);
        // The tag check stops a second dialog from being added while one is already
        // showing, for example after a double tap.
        if (baseFragment.o().C("CommandListFabClickDialog") == null) {
            commandListDialog.Z(baseFragment.o(), "CommandListFabClickDialog");
            return;
        }
        return;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
