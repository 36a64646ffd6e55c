/*
 * Builds a rename dialog for a database file. The title and a prefilled text field show the
 * current name, and RENAME hands the field, the old name, the sort order and the activity to
 * DbActionClickListener in mode 2. The view model is looked up lazily through three ActivityLookup
 * instances. onPause dismisses the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import host.ElementSource;
import app.fragment.BaseDialogFragment;
import runtime.KotlinIntrinsics;
import dialogs.DialogArgumentsBuilder;
import widget.InputField;
import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;

public final class RenameFileDialog extends BaseDialogFragment {
   public final Lazy viewModel$delegate;

   public RenameFileDialog() {
      // The lookup is lazy, so no view model is fetched until viewModel$delegate is first read.
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DbListViewModel.class), new ActivityLookup(this, 0), new ActivityLookup(this, 1), new ActivityLookup(this, 2));
   }

   @Override
   public void onPause() {
      // The dialog is dismissed when the screen is left, so it does not come back on return.
      super.onPause();
      this.dismissInternal(false, false);
   }

   @Override
   public Dialog onCreateDialog() {
      String dbFileName = null;
      String currentColorTheme = null;
      ElementSource activity = (ElementSource) this.getActivity();
      AlertDialog ob = null;
      if (activity != null) {
         BaseBundle nameArgs = this.arguments;
         if (nameArgs != null) {
            // Missing keys default to an empty name, an empty theme and sort order 0; with no
            // arguments bundle at all, the locals stay null.
            dbFileName = nameArgs.getString("dbFileName", "");
         }

         BaseBundle themeArgs = this.arguments;
         if (themeArgs != null) {
            currentColorTheme = themeArgs.getString("currentColorTheme", "");
         }

         // A present but empty theme passes this check, yet makes Color.parseColor below throw
         // IllegalArgumentException.
         KotlinIntrinsics.checkNotNull(currentColorTheme);
         BaseBundle orderArgs = this.arguments;
         Integer sortOrderValue = null;
         if (orderArgs != null) {
            // getInt returns a primitive that is boxed here, so sortOrderValue is null only when
            // the arguments bundle itself is absent.
            sortOrderValue = orderArgs.getInt("sortOrder", 0);
         }

         KotlinIntrinsics.checkNotNull(sortOrderValue);
         int sortOrder = sortOrderValue;
         AlertDialog.Builder builder = new AlertDialog.Builder(activity);
         TextView tv = DialogArgumentsBuilder.createTitleView(activity, dbFileName, 5, -1);
         DialogArgumentsBuilder.applyTitleStyle(tv, "getResources(...)", Color.parseColor(currentColorTheme), 20.0F);
         tv.setPadding(21, 14, 21, 14);
         tv.setTypeface(Typeface.DEFAULT, 0);
         builder.setCustomTitle(tv);
         LinearLayout layout = new LinearLayout(activity);
         layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
         layout.setOrientation(1);
         ViewGroup.MarginLayoutParams inputParams = new LinearLayout.LayoutParams(-1, -1);
         inputParams.setMargins(30, 0, 30, 0);
         InputField input = new InputField(activity, null, 0);
         input.setLayoutParams(inputParams);
         layout.addView(input);
         // The text is set before the selection because the cursor position comes from the current
         // text's length; for example, a 9-character name puts the cursor at 9.
         input.setText(dbFileName);
         input.setInputType(1);
         CharSequence text = input.getText();
         if (text != null) {
            // put the cursor after the current name
            input.setSelection(text.length());
         }

         input.setHint("DB File Name");
         input.setTextDirection(5);
         builder.setView(layout);
         builder.setMessage("Rename Database File.");
         // DbActionClickListener is created in mode 2 here, and the sort order is passed along
         // with the old name.
         builder.setPositiveButton("RENAME", new DbActionClickListener(input, activity, dbFileName, this, sortOrder, 2));
         builder.setNeutralButton("CANCEL", new NoOpClickListener());
         ob = builder.create();
      }

      if (ob != null) {
         return ob;
      } else {
         // This is reached only when no activity is attached, since the builder path always
         // produces a dialog.
         throw new IllegalStateException("Activity is null.");
      }
   }
}
