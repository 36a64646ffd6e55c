/*
 * Reads a title and four option fields from a dialog and rejects the input with a snackbar when
 * any option is blank or, for List commands, when options repeat. Otherwise it appends one line to
 * CommandLineData.txt in the app's files directory. It then refreshes the activity's options menu
 * and replaces the view-model store's value with the lines read again from the element source, so
 * observers see the new entry.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import kotlin.collections.CollectionsKt;
import host.ElementSource;
import text.StringChecks;
import text.StringUtils;
import widget.InputField;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Builds one entry line from the dialog fields and appends it to CommandLineData.txt.
 */
public final class AppendFourOptionsClickListener implements DialogInterface.OnClickListener {
    public final InputField titleField;
    public final AppendFourOptionsDialog fragment;
    public final String command;
    public final AlertDialog.Builder dialogBuilder;
    public final ElementSource source;
    public final InputField firstOptionField;
    public final InputField secondOptionField;
    public final InputField thirdOptionField;
    public final InputField fourthOptionField;

    public AppendFourOptionsClickListener(InputField titleField, AppendFourOptionsDialog fragment, String command, AlertDialog.Builder dialogBuilder, ElementSource source, InputField firstOptionField, InputField secondOptionField, InputField thirdOptionField, InputField fourthOptionField) {
        this.titleField = titleField;
        this.fragment = fragment;
        this.command = command;
        this.dialogBuilder = dialogBuilder;
        this.source = source;
        this.firstOptionField = firstOptionField;
        this.secondOptionField = secondOptionField;
        this.thirdOptionField = thirdOptionField;
        this.fourthOptionField = fourthOptionField;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each value has "|" replaced by "_" after space normalization, because the written line
        // uses "|" and "||" as separators and a raw pipe would shift the fields.
        String title = StringUtils.replace(RecordDatabaseKt.normalizeSpaces(String.valueOf(titleField.getText())), "|", "_");
        ArrayList<String> options = new ArrayList<>();
        options.add(StringUtils.replace(RecordDatabaseKt.normalizeSpaces(String.valueOf(firstOptionField.getText())), "|", "_"));
        options.add(StringUtils.replace(RecordDatabaseKt.normalizeSpaces(String.valueOf(secondOptionField.getText())), "|", "_"));
        options.add(StringUtils.replace(RecordDatabaseKt.normalizeSpaces(String.valueOf(thirdOptionField.getText())), "|", "_"));
        options.add(StringUtils.replace(RecordDatabaseKt.normalizeSpaces(String.valueOf(fourthOptionField.getText())), "|", "_"));
        ArrayList<String> filled = new ArrayList<>();
        for (String option : options) {
            if (!Objects.equals(option, "")) {
                filled.add(option);
            }
        }
        // The filtered list equals the full list only when no option is empty; the title is
        // allowed to be empty.
        boolean complete = options.equals(filled);
        AppendFourOptionsDialog fragment = this.fragment;
        if (!complete) {
            View view = fragment.requireActivity().findViewById(android.R.id.content);
            RecordDatabaseKt.showSnackbar(view, "Error! Blank Field Found.");
            return;
        }
        String command = this.command;
        // distinct keeps first occurrences in order, so it differs from the list exactly when an
        // option repeats; for example a, b, a, c becomes a, b, c and the entry is refused.
        if (RecordDatabaseKt.parseCommandType(command).equals("List") && !options.equals(CollectionsKt.distinct(options))) {
            View view = fragment.requireActivity().findViewById(android.R.id.content);
            RecordDatabaseKt.showSnackbar(view, "Error! Duplicate Options In List.");
            return;
        }
        // With command type List, title Fruit and options a, b, c, d, the line is
        // List(Fruit||a|b|c|d); an empty title drops the prefix and gives List(a|b|c|d).
        StringBuilder builder = new StringBuilder();
        if (!StringChecks.isEmpty(title)) {
            builder.append(title);
            builder.append("||");
        }
        StringBuilder entry = builder.append(options.get(0)).append("|").append(options.get(1))
                .append("|").append(options.get(2)).append("|").append(options.get(3));
        File file = new File(dialogBuilder.getContext().getFilesDir(), "CommandLineData.txt");
        FilesKt.appendText(file, RecordDatabaseKt.parseCommandType(command) + "(" + entry + ")", Charsets.UTF_8);
        // The line end is written in a second append after the entry.
        String lineSeparator = System.lineSeparator();
        FilesKt.appendText(file, lineSeparator, Charsets.UTF_8);
        fragment.requireActivity().invalidateOptionsMenu();
        ((RecordViewModel) fragment.viewModel$delegate.getValue()).getStore().setValue(RecordDatabaseKt.readFileLines(source));
    }
}
