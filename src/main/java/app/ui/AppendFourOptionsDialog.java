/*
 * Builds a dialog that collects a label and four values for the command named in the arguments,
 * and hands them to AppendFourOptionsClickListener when APPEND is pressed. X() reads
 * selectedCommand, currentList and currentColorTheme from m, styles the title with the theme
 * colour and stacks five text fields vertically. For a "List" command the four fields ask for
 * options. For any other type, their hints show the matching entries of currentList.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;
import dialogs.DialogArgumentsBuilder;

public final class AppendFourOptionsDialog extends d0.m_2 {
    public final Lazy viewModel$delegate;

    public AppendFourOptionsDialog() {
        super();
        // createViewModelLazy takes the store, creation-extras and factory producers in that
        // order, and FourOptionsViewModelSupplier modes 0, 1 and 2 fill those three slots. Nothing
        // is created until the delegate's value is first requested.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(RecordViewModel.class),
                new FourOptionsViewModelSupplier(this, 0),
                new FourOptionsViewModelSupplier(this, 1),
                new FourOptionsViewModelSupplier(this, 2)
        );
    }

    @Override
    public final void G() {
        // Mark the callback as handled and close the dialog
        K = true;
        W(false, false);
    }

    @Override
    public final Dialog X() {
        h.i activity = k();
        AlertDialog dialog = null;
        // When k() returns null, no dialog is built and the method ends in the
        // IllegalStateException below.
        if (activity != null) {
            h.i activity1 = activity;
            BaseBundle arguments = m;
            String selectedCommand;
            if (arguments != null) {
                selectedCommand = arguments.getString("selectedCommand");
            } else {
                selectedCommand = null;
            }
            // Each argument read from m falls back to null when m itself is null, so a missing
            // bundle and a missing key reach v3.f_2.b alike.
            v3.f_2.b(selectedCommand);

            ArrayList<String> currentList;
            // From API 33 the typed getSerializable overload is used; older releases use the
            // untyped one and cast the result. Either way the value is expected to be an ArrayList
            // of strings.
            if ((Build.VERSION.SDK_INT >= 33)) {
                Bundle listArguments = m;
                if (listArguments != null) {
                    currentList = (ArrayList<String>) listArguments.getSerializable("currentList", ArrayList.class);
                } else {
                    currentList = null;
                }
                v3.f_2.b(currentList);
            } else {
                Bundle listArguments = m;
                Serializable serializable;
                if (listArguments != null) {
                    serializable = listArguments.getSerializable("currentList");
                } else {
                    serializable = null;
                }
                v3.f_2.b(serializable);
                currentList = (ArrayList<String>) serializable;
            }

            BaseBundle themeArguments = m;
            String currentColorTheme;
            if (themeArguments != null) {
                currentColorTheme = themeArguments.getString("currentColorTheme");
            } else {
                currentColorTheme = null;
            }
            v3.f_2.b(currentColorTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity1);
            TextView title = DialogArgumentsBuilder.createTitleView(
                    activity1,
                    selectedCommand,
                    5,
                    -1
            );
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for text it cannot read, so currentColorTheme must be in
            // such a form.
            int textColor = Color.parseColor(currentColorTheme);
            float textSize = 20.0F;
            DialogArgumentsBuilder.applyTitleStyle(title, "getResources(...)", textColor, textSize);
            // setPadding takes raw pixels, so these 21 and 14 paddings are not scaled by screen
            // density.
            byte horizontalPadding = 21;
            byte verticalPadding = 14;
            title.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            title.setTypeface(Typeface.DEFAULT, 0);
            builder.setCustomTitle(title);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so every field and the container fill the
            // available width and height.
            short width = -1;
            short height = -1;
            ViewGroup.MarginLayoutParams layoutParams2 = new LinearLayout.LayoutParams(width, height);
            layoutParams2.setMargins(30, 0, 30, 0);
            // Each of the five fields gets its own LinearLayout.LayoutParams with 30-pixel left
            // and right margins. Input type 1 is the plain text class.
            widget.InputField editText = new widget.InputField(activity1, null, 0);
            editText.setLayoutParams(layoutParams2);
            editText.setInputType(1);
            editText.setHint("Label");
            editText.setTextDirection(5);
            layoutParams2 = new LinearLayout.LayoutParams(width, height);
            layoutParams2.setMargins(30, 0, 30, 0);
            widget.InputField editText41 = new widget.InputField(activity1, null, 0);
            editText41.setLayoutParams(layoutParams2);
            editText41.setInputType(1);
            // The non-List hint reads currentList by position, so for a non-List command the list
            // needs at least four entries, or a get() below throws IndexOutOfBoundsException. For
            // List commands the list is never indexed. Example: with currentList [a, b, c, d],
            // this hint reads "Value1 (Option1:a)".
            editText41.setHint(
                    RecordDatabaseKt.parseCommandType(selectedCommand).equals("List")
                            ? "Option1"
                            : "Value1 (Option1:" + currentList.get(0) + ")");
            editText41.setTextDirection(5);
            layoutParams2 = new LinearLayout.LayoutParams(width, height);
            layoutParams2.setMargins(30, 0, 30, 0);
            widget.InputField editText42 = new widget.InputField(activity1, null, 0);
            editText42.setLayoutParams(layoutParams2);
            editText42.setInputType(1);
            editText42.setHint(
                    RecordDatabaseKt.parseCommandType(selectedCommand).equals("List")
                            ? "Option2"
                            : "Value2 (Option2:" + currentList.get(1) + ")");
            editText42.setTextDirection(5);
            layoutParams2 = new LinearLayout.LayoutParams(width, height);
            layoutParams2.setMargins(30, 0, 30, 0);
            widget.InputField editText43 = new widget.InputField(activity1, null, 0);
            editText43.setLayoutParams(layoutParams2);
            editText43.setInputType(1);
            editText43.setHint(
                    RecordDatabaseKt.parseCommandType(selectedCommand).equals("List")
                            ? "Option3"
                            : "Value3 (Option3:" + currentList.get(2) + ")");
            editText43.setTextDirection(5);
            layoutParams2 = new LinearLayout.LayoutParams(width, height);
            layoutParams2.setMargins(30, 0, 30, 0);
            widget.InputField editText44 = new widget.InputField(activity1, null, 0);
            editText44.setLayoutParams(layoutParams2);
            editText44.setInputType(1);
            editText44.setHint(
                    RecordDatabaseKt.parseCommandType(selectedCommand).equals("List")
                            ? "Option4"
                            : "Value4 (Option4:" + currentList.get(3) + ")");
            editText44.setTextDirection(5);
            LinearLayout container = new LinearLayout(activity1);
            container.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            container.setOrientation(LinearLayout.VERTICAL);
            container.addView(editText);
            container.addView(editText41);
            container.addView(editText42);
            container.addView(editText43);
            container.addView(editText44);
            // Fields are added in the order label, then values 1 to 4. The same five references go
            // to the click listener below, in that order.
            builder.setView(container);
            builder.setMessage("");
            // The activity is cast to host.ElementSource while the button is set up, so an
            // activity that does not implement it fails with ClassCastException before the dialog
            // exists.
            builder.setPositiveButton(
                    "APPEND",
                    new AppendFourOptionsClickListener(
                            editText,
                            this,
                            selectedCommand,
                            builder,
                            (host.ElementSource) activity1,
                            editText41,
                            editText42,
                            editText43,
                            editText44
                    )
            );
            // AlertDialog dismisses itself after any of its buttons is clicked, whatever the
            // listener does.
            builder.setNeutralButton("CANCEL", new NoOpClickListener());
            dialog = builder.create();
        }

        if (dialog != null) {
            return dialog;
        } else {
            throw new IllegalStateException("Activity is null.");
        }
    }
}
