/*
 * Shows a dialog titled with the selected command in the theme colour, offering APPEND and CANCEL.
 * APPEND goes to AppendClickListener, which writes the command type to CommandLineData.txt and
 * reloads the RecordViewModel list. Both selectedCommand and currentColorTheme come from m.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.widget.TextView;
import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;
import dialogs.DialogArgumentsBuilder;

public final class CommandDialogFragment extends d0.m_2 {
    public final Lazy viewModel$delegate;

    public CommandDialogFragment() {
        super();
        CommandDialogFragment $this$viewModels$iv = this;

        // ViewModelFactoryLambda modes 0, 1 and 2 supply the host activity's view-model store,
        // creation extras and default factory. So the RecordViewModel obtained here is the
        // activity-scoped instance shared with other users of that activity, not one private to
        // this dialog.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                $this$viewModels$iv,
                Reflection.getOrCreateKotlinClass(RecordViewModel.class),
                new ViewModelFactoryLambda($this$viewModels$iv, 0),
                new ViewModelFactoryLambda($this$viewModels$iv, 1),
                new ViewModelFactoryLambda($this$viewModels$iv, 2));
    }


    @Override
    public final void G() {
        // Mark the callback as handled and close the dialog
        K = true;
        W(false, false);
    }

    @Override
    public final Dialog X() {
        Dialog result;
        h.i activity = k();
        if (activity != null) {
            h.i activity2 = activity;
            BaseBundle arguments = m;
            String selectedCommand = null;
            if (arguments != null) {
                selectedCommand = arguments.getString("selectedCommand");
            }
            v3.f_2.b(selectedCommand);
            arguments = m;
            String currentColorTheme = null;
            if (arguments != null) {
                currentColorTheme = arguments.getString("currentColorTheme");
            }
            v3.f_2.b(currentColorTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
            TextView title = DialogArgumentsBuilder.createTitleView(activity2, selectedCommand, 5, -1);
            // Color.parseColor throws IllegalArgumentException when currentColorTheme is not a
            // colour string it understands, and this happens before any dialog is created.
            DialogArgumentsBuilder.applyTitleStyle(title, "getResources(...)", Color.parseColor(currentColorTheme), 20.0F);
            byte horizontalPadding = 21;
            byte verticalPadding = 14;

            title.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            title.setTypeface(Typeface.DEFAULT, 0);
            builder.setCustomTitle(title);
            builder.setMessage("");
            // The builder is passed so the listener can reach a Context for the files directory.
            // This fragment is passed so the listener can reach the view model.
            builder.setPositiveButton("APPEND", new AppendClickListener(builder, this, activity2, selectedCommand));
            builder.setNeutralButton("CANCEL", new NoOpClickListener());
            result = builder.create();
        } else {
            result = null;
        }

        if (result != null) {
            return result;
        } else {
            throw new IllegalStateException("Activity is null.");
        }
    }
}
