/*
 * Handles the confirm button of AppendOneOptionDialog. It cleans the label and option text and
 * rejects a blank option with a snackbar. Otherwise it appends one line of the form
 * Type(label||option) or Type(option) to CommandLineData.txt, then reloads the file's lines into
 * the dialog's record view model store.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class AppendOneOptionClickListener implements DialogInterface.OnClickListener {
   public final o.v_2 labelInput;
   public final AppendOneOptionDialog fragment;
   public final String commandName;
   public final AlertDialog.Builder builder;
   public final h.i context;
   public final o.v_2 optionInput;

   public AppendOneOptionClickListener(o.v_2 labelInput, AppendOneOptionDialog fragment, String commandName, AlertDialog.Builder builder, h.i context, o.v_2 optionInput) {
      this.labelInput = labelInput;
      this.fragment = fragment;
      this.commandName = commandName;
      this.builder = builder;
      this.context = context;
      this.optionInput = optionInput;
   }

   @Override
   public final void onClick(DialogInterface dialog, int id) {
      // Each '|' becomes '_' so that typed text cannot form the "||" that separates the label from
      // the option in the stored entry.
      String csvLabel = StringsKt.replace(RecordDatabaseKt.normalizeSpaces(String.valueOf(this.labelInput.getText())), "|", "_", false);
      ArrayList csvOptions = new ArrayList<>();
      csvOptions.add(StringsKt.replace(RecordDatabaseKt.normalizeSpaces(String.valueOf(this.optionInput.getText())), "|", "_", false));
      ArrayList nonBlankOptions = new ArrayList<>();

      // An option is kept unless v3.f_2.a matches it against the empty string; any dropped option
      // makes the two lists differ, which triggers the blank-field error.
      for (Object option : csvOptions) {
         if (!v3.f_2.a((String)option, "")) {
            nonBlankOptions.add(option);
         }
      }

      String originCommandName = this.commandName;
      if (!csvOptions.equals(nonBlankOptions)) {
         View content = this.fragment.O().findViewById(android.R.id.content);
         RecordDatabaseKt.showSnackbar(content, "Error! Blank Field Found.");
      } else if (RecordDatabaseKt.parseCommandType(originCommandName).equals("List") && !csvOptions.equals(CollectionsKt.distinct(csvOptions))) {
         View content = this.fragment.O().findViewById(android.R.id.content);
         RecordDatabaseKt.showSnackbar(content, "Error! Duplicate Options In List.");
      } else {
         // Example: type List, label Size and option Large give List(Size||Large); when
         // C3.e_2.L(label) is true, only List(Large) is written.
         StringBuilder csvEntry = new StringBuilder();
         if (!C3.e_2.L(csvLabel)) {
            csvEntry.append(csvLabel);
            csvEntry.append("||");
         }

         csvEntry.append((String)csvOptions.get(0));
         // The file sits in the files directory of the builder's context, and appendText creates
         // it on the first append if it is absent.
         File file = new File(this.builder.getContext().getFilesDir(), "CommandLineData.txt");
         FilesKt.appendText(file, RecordDatabaseKt.parseCommandType(originCommandName) + "(" + csvEntry + ")", Charsets.UTF_8);
         // The line separator is appended as a separate write so that the next entry starts on a
         // new line.
         String text = System.lineSeparator();
         FilesKt.appendText(file, text, Charsets.UTF_8);
         this.fragment.O().invalidateOptionsMenu();
         ((RecordViewModel)this.fragment.viewModel$delegate.getValue()).getStore().setValue(RecordDatabaseKt.readFileLines(this.context));
      }

   }
}
