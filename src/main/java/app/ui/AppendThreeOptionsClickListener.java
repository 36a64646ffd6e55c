/*
 * Runs when its dialog button is pressed. It reads a name and three option fields and rejects the
 * input when any option is empty, or, for the List type, repeated. Otherwise it appends one line
 * of the form Type(name||a|b|c) to CommandLineData.txt in the app files directory. After a
 * successful write it invalidates the activity options menu and sets AppUtils.getLabel(key) on the
 * dialog's view model store. Errors only show a snackbar and write nothing.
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

public final class AppendThreeOptionsClickListener implements DialogInterface.OnClickListener {
    public final o.v_2 nameField;
    public final AppendThreeOptionsDialog fragment;
    public final String type;
    public final AlertDialog.Builder builder;
    public final h.i key;
    public final o.v_2 option1Field;
    public final o.v_2 option2Field;
    public final o.v_2 option3Field;

    public AppendThreeOptionsClickListener(o.v_2 inputField, AppendThreeOptionsDialog appendDialogFragment, String type, AlertDialog.Builder builder, h.i key, o.v_2 inputField2, o.v_2 inputField3, o.v_2 inputField4) {
        this.nameField = inputField;
        this.fragment = appendDialogFragment;
        this.type = type;
        this.builder = builder;
        this.key = key;
        this.option1Field = inputField2;
        this.option2Field = inputField3;
        this.option3Field = inputField4;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Vertical bars become underscores because the written line uses them as separators; a
        // name such as a|b would otherwise split into extra fields.
        String name = StringsKt.replace(AppUtils.normalizeSpaces(String.valueOf(this.nameField.getText())), "|", "_", false);
        ArrayList<String> options = new ArrayList<>();
        options.add(StringsKt.replace(AppUtils.normalizeSpaces(String.valueOf(this.option1Field.getText())), "|", "_", false));
        options.add(StringsKt.replace(AppUtils.normalizeSpaces(String.valueOf(this.option2Field.getText())), "|", "_", false));
        options.add(StringsKt.replace(AppUtils.normalizeSpaces(String.valueOf(this.option3Field.getText())), "|", "_", false));
        // Blank here means empty after normalizeSpaces. The filtered copy differs from the
        // original exactly when some option was empty.
        ArrayList<String> nonBlankOptions = new ArrayList<>();
        for (String next : options) {
            if (!Intrinsics.areEqual(next, "")) {
                nonBlankOptions.add(next);
            }
        }
        if (!options.equals(nonBlankOptions)) {
            AppendThreeOptionsDialog appendDialogFragment = this.fragment;
            View findViewById = appendDialogFragment.O().findViewById(16908290);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            AppUtils.showSnackbar(findViewById, "Error! Blank Field Found.");
            return;
        }
        String type = this.type;
        // Repeats are rejected only when parseCommandType gives List. For red, red, blue the
        // distinct list has two items, the equality fails and the duplicate error shows, while
        // other types accept repeats.
        if (!AppUtils.parseCommandType(type).equals("List") || options.equals(CollectionsKt.distinct(options))) {
            StringBuilder sb = new StringBuilder();
            // The name and the double bar are written only when C3.e_2.L(name) returns false.
            // Otherwise the entry starts directly with the first option, as in
            // List(red|green|blue).
            if (!C3.e_2.L(name)) {
                sb.append(name);
                sb.append("||");
            }
            sb.append(options.get(0));
            sb.append("|");
            sb.append(options.get(1));
            sb.append("|");
            sb.append(options.get(2));
            File file = new File(this.builder.getContext().getFilesDir(), "CommandLineData.txt");
            // The separator is appended in a second call so that each entry ends its own line;
            // appendText creates the file if it does not exist yet.
            FilesKt.appendText(file, AppUtils.parseCommandType(type) + "(" + sb + ")", Charsets.UTF_8);
            String lineSeparator = System.lineSeparator();
            Intrinsics.checkNotNullExpressionValue(lineSeparator, "lineSeparator(...)");
            FilesKt.appendText(file, lineSeparator, Charsets.UTF_8);
            this.fragment.O().invalidateOptionsMenu();
            ((RecordViewModel) this.fragment.viewModel.getValue()).getStore().setValue(AppUtils.getLabel(this.key));
            return;
        }
        AppendThreeOptionsDialog appendDialogFragment2 = this.fragment;
        View findViewById2 = appendDialogFragment2.O().findViewById(16908290);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        AppUtils.showSnackbar(findViewById2, "Error! Duplicate Options In List.");
    }
}
