/*
 * Builds a text-entry dialog whose title shows the selectedCommand argument in the
 * currentColorTheme color, with a single label field. When APPEND is pressed, the field, the
 * command and the host activity go to AppendLabelClickListener. The record view model is created
 * lazily through three ViewModelOwnerSupplier instances numbered 0 to 2.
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

import dialogs.DialogArgumentsBuilder;
import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * Dialog that asks for a label and passes it, with the selected command, to AppendLabelClickListener
 * on APPEND.
 */
public final class AppendLabelDialog extends d0.m_2 {
   public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecordViewModel.class), new ViewModelOwnerSupplier(this, 0), new ViewModelOwnerSupplier(this, 1), new ViewModelOwnerSupplier(this, 2));

   @Override
   public final void G() {
      K = true;
      W(false, false);
   }

   @Override
   public final Dialog X() {
      h.i activity = this.k();
      // The dialog stays null when k() returns null, and the check at the end then throws
      // IllegalStateException instead of returning null.
      AlertDialog dialog = null;
      if (activity != null) {
         BaseBundle arguments = this.m;
         String selectedCommand = null;
         if (arguments != null) {
            selectedCommand = arguments.getString("selectedCommand");
         }

         v3.f_2.b(selectedCommand);
         arguments = this.m;
         String currentColorTheme = null;
         if (arguments != null) {
            currentColorTheme = arguments.getString("currentColorTheme");
         }

         v3.f_2.b(currentColorTheme);
         AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
         TextView dialogTitleView = DialogArgumentsBuilder.createTitleView(activity, selectedCommand, 5, -1);
         // Color.parseColor throws IllegalArgumentException for a string it does not recognize as
         // a color, so the theme argument must hold a valid color such as the #RRGGBB form.
         DialogArgumentsBuilder.applyTitleStyle(dialogTitleView, "getResources(...)", Color.parseColor(currentColorTheme), 20.0F);
         dialogTitleView.setPadding(21, 14, 21, 14);
         dialogTitleView.setTypeface(Typeface.DEFAULT, 0);
         dialogBuilder.setCustomTitle(dialogTitleView);
         // Both -1 values are MATCH_PARENT, and the 30-pixel side margins keep the field away from
         // the dialog edges.
         ViewGroup.MarginLayoutParams labelInputParams = new LinearLayout.LayoutParams(-1, -1);
         labelInputParams.setMargins(30, 0, 30, 0);
         widget.InputField labelInput = new widget.InputField(activity, null, 0);
         labelInput.setLayoutParams(labelInputParams);
         // Input type 1 is the plain text class, and text direction 5 below follows the locale.
         labelInput.setInputType(1);
         labelInput.setHint("Label");
         labelInput.setTextDirection(5);
         LinearLayout dialogLinearLayout = new LinearLayout(activity);
         dialogLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
         dialogLinearLayout.setOrientation(1);
         dialogLinearLayout.addView(labelInput);
         dialogBuilder.setView(dialogLinearLayout);
         dialogBuilder.setMessage("");
         // The activity cast throws ClassCastException unless the host implements
         // host.ElementSource; the listener receives the field itself, together with the builder
         // and this fragment.
         dialogBuilder.setPositiveButton("APPEND", new AppendLabelClickListener(dialogBuilder, this, (host.ElementSource) activity, selectedCommand, labelInput));
         dialogBuilder.setNeutralButton("CANCEL", new NoOpClickListener());
         dialog = dialogBuilder.create();
      }

      if (dialog == null) {
         throw new IllegalStateException("Activity is null.");
      }
      return dialog;
   }
}
