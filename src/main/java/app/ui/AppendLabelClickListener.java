/*
 * Turns the text typed into an input field into one line of CommandLineData.txt in the app's
 * private files directory, then updates the activity's options menu and the view model's store
 * with the reloaded items. The builder supplies only the context used to find the files directory,
 * while the fragment supplies the activity and the view model.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.io.File;

import host.ElementSource;
import runtime.KotlinIntrinsics;
import widget.InputField;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Appends one command line, name(escaped input), to CommandLineData.txt in app files, then
 * refreshes the menu and the stored items.
 */
public final class AppendLabelClickListener implements DialogInterface.OnClickListener {
    public final AlertDialog.Builder builder;
    public final AppendLabelDialog fragment;
    public final ElementSource context;
    public final String command;
    public final InputField inputField;

    public AppendLabelClickListener(AlertDialog.Builder builder, AppendLabelDialog fragment, ElementSource context, String command, InputField inputField) {
        this.builder = builder;
        this.fragment = fragment;
        this.context = context;
        this.command = command;
        this.inputField = inputField;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.builder.getContext();
        File file = new File(context.getFilesDir(), "CommandLineData.txt");
        // The line has the form formattedName(escapedText); a null field text becomes the four
        // letters null through String.valueOf before escaping.
        String commandItem = RecordDatabaseKt.formatCommandName(command) + "(" + RecordDatabaseKt.escapeForOutput(String.valueOf(inputField.getText())) + ")";
        FilesKt.appendText(file, commandItem, Charsets.UTF_8);
        String lineSeparator = System.lineSeparator();
        KotlinIntrinsics.checkNotNullExpressionValue(lineSeparator, "lineSeparator(...)");
        // The separator is written in a second append after the item, so each click adds one item
        // that ends with the platform line separator.
        FilesKt.appendText(file, lineSeparator, Charsets.UTF_8);
        AppendLabelDialog fragment = this.fragment;
        // The menu is invalidated first, then the store is replaced with items freshly loaded
        // through the element source.
        fragment.requireActivity().invalidateOptionsMenu();
        ((RecordViewModel) fragment.viewModel.getValue()).getStore().setValue(RecordDatabaseKt.loadCommandItems(this.context));
    }
}
