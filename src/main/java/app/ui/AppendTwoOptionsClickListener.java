/*
 * Reads a name and two option fields from its dialog, checks them, and appends one entry to
 * CommandLineData.txt. On success it invalidates the options menu and sets AppUtils.getLabel(key)
 * on the view model store.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * The APPEND button of AppendTwoOptionsDialog (a List with two options, or a SubList with two values):
 * appends Type(label||option1|option2) to the command-line working file, as AppendThreeOptionsClickListener does
 * for three.
 */
public final class AppendTwoOptionsClickListener implements DialogInterface.OnClickListener {
    public final o.v_2 nameField;
    public final AppendTwoOptionsDialog fragment;
    public final String type;
    public final AlertDialog.Builder builder;
    public final h.i key;
    public final o.v_2 option1Field;
    public final o.v_2 option2Field;

    public AppendTwoOptionsClickListener(o.v_2 inputField, AppendTwoOptionsDialog appendRecordDialog, String type, AlertDialog.Builder builder, h.i key, o.v_2 inputField2, o.v_2 inputField3) {
        this.nameField = inputField;
        this.fragment = appendRecordDialog;
        this.type = type;
        this.builder = builder;
        this.key = key;
        this.option1Field = inputField2;
        this.option2Field = inputField3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Bars become underscores so user text cannot add separators to the Type(name||a|b) line.
        String name = StringsKt.replace(AppUtils.normalizeSpaces(String.valueOf(this.nameField.getText())), "|", "_", false);
        ArrayList<String> options = new ArrayList<>();
        options.add(StringsKt.replace(AppUtils.normalizeSpaces(String.valueOf(this.option1Field.getText())), "|", "_", false));
        options.add(StringsKt.replace(AppUtils.normalizeSpaces(String.valueOf(this.option2Field.getText())), "|", "_", false));
        // An option that normalizeSpaces leaves empty makes the filtered list shorter, so the
        // equality check fails and nothing is written.
        ArrayList<String> nonBlankOptions = new ArrayList<>();
        for (String next : options) {
            if (!Intrinsics.areEqual(next, "")) {
                nonBlankOptions.add(next);
            }
        }
        if (!options.equals(nonBlankOptions)) {
            View findViewById = this.fragment.O().findViewById(16908290);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            AppUtils.showSnackbar(findViewById, "Error! Blank Field Found.");
            return;
        }
        String type = this.type;
        // Duplicates matter only when parseCommandType gives List. There, yes and yes collapse to
        // a one-item distinct list and trigger the error, while any other type passes with two
        // equal values.
        if (!AppUtils.parseCommandType(type).equals("List") || options.equals(CollectionsKt.distinct(options))) {
            StringBuilder sb = new StringBuilder();
            // When C3.e_2.L(name) is true the name is left out, giving for example List(yes|no).
            if (!C3.e_2.L(name)) {
                sb.append(name);
                sb.append("||");
            }
            sb.append(options.get(0));
            sb.append("|");
            sb.append(options.get(1));
            File file = new File(this.builder.getContext().getFilesDir(), "CommandLineData.txt");
            FilesKt.appendText(file, AppUtils.parseCommandType(type) + "(" + sb + ")", Charsets.UTF_8);
            String lineSeparator = System.lineSeparator();
            Intrinsics.checkNotNullExpressionValue(lineSeparator, "lineSeparator(...)");
            // The line separator goes in a separate append, so the next entry starts on a new
            // line.
            FilesKt.appendText(file, lineSeparator, Charsets.UTF_8);
            // Invalidated only after the file write, so the menu is rebuilt once the file has its
            // new line.
            this.fragment.O().invalidateOptionsMenu();
            ((RecordViewModel) this.fragment.viewModel$delegate.getValue()).getStore().setValue(AppUtils.getLabel(this.key));
            return;
        }
        View findViewById2 = this.fragment.O().findViewById(16908290);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        AppUtils.showSnackbar(findViewById2, "Error! Duplicate Options In List.");
    }
}
