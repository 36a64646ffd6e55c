/*
 * Handles the APPEND button of CommandDialogFragment's dialog. It writes the command type parsed
 * from the dialog's name as one line of CommandLineData.txt in the app's files directory, then
 * reloads the RecordViewModel list from that file.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class AppendClickListener implements android.content.DialogInterface.OnClickListener {
    public final CommandDialogFragment fragment;
    public final h.i target;
    public final AlertDialog.Builder builder;
    public final String name;

    public AppendClickListener(
            AlertDialog.Builder builder,
            CommandDialogFragment fragment,
            h.i target,
            String name
    ) {
        this.builder  = builder;
        this.fragment = fragment;
        this.target   = target;
        this.name     = name;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Append the command type as a new line, then refresh the menu and the list
        File file = new File(builder.getContext().getFilesDir(), "CommandLineData.txt");
        FilesKt.appendText(file, RecordDatabaseKt.parseCommandType(name), Charsets.UTF_8);
        // The separator is appended as its own write, so every stored record ends with the
        // platform line break and the next append starts on a new line.
        String separator = System.lineSeparator();
        v3.f_2.d(separator, "lineSeparator(...)");
        FilesKt.appendText(file, separator, Charsets.UTF_8);

        fragment.O().invalidateOptionsMenu();

        RecordViewModel viewModel = (RecordViewModel) fragment.viewModel$delegate.getValue();
        // This runs after both writes, so the reloaded lines already hold the new entry.
        viewModel.getStore().setValue(RecordDatabaseKt.readFileLines(target));
    }
}
