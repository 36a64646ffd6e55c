/*
 * Builds an append dialog from three values held in the bundle m: a command name, a list of
 * current options and a colour string. X reads all three, styles a custom title in that colour,
 * and stacks three single-line text fields whose hints depend on whether the command's type is
 * "List". The APPEND button passes the three fields, the command, the builder and the activity to
 * AppendTwoOptionsClickListener. G sets K and calls W(false, false).
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dialogs.DialogArgumentsBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;

public final class AppendTwoOptionsDialog extends d0.m_2 {
    /**
     * Kotlin Lazy, so the RecordViewModel is looked up only on first access; the three
     * OwnerStoreLambda instances, told apart by the index 0, 1 or 2, fill the store,
     * creation-extras and factory producer positions of createViewModelLazy.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecordViewModel.class), new OwnerStoreLambda(this, 0), new OwnerStoreLambda(this, 1), new OwnerStoreLambda(this, 2));

    @Override
    public final void G() {
        this.K = true;
        W(false, false);
    }

    /**
     * Returns the built dialog or throws IllegalStateException when k() yields null, so callers
     * never receive null. The colour string must be one Color.parseColor accepts, or that call
     * throws IllegalArgumentException before any field is built.
     */
    @Override
    public final Dialog X() {
        h.i activity = k();
        AlertDialog alertDialog = null;
        if (activity != null) {
            Bundle bundle = this.m;
            String selectedCommand = bundle != null ? bundle.getString("selectedCommand") : null;
            v3.f_2.b(selectedCommand);
            ArrayList currentList;
            // From API 33 the class-typed getSerializable overload is used, since the untyped one
            // is deprecated there; older releases read the raw Serializable and cast it to
            // ArrayList.
            if (Build.VERSION.SDK_INT >= 33) {
                Bundle listBundle = this.m;
                currentList = listBundle != null ? listBundle.getSerializable("currentList", ArrayList.class) : null;
                v3.f_2.b(currentList);
            } else {
                Bundle listBundle = this.m;
                Serializable serializable = listBundle != null ? listBundle.getSerializable("currentList") : null;
                v3.f_2.b(serializable);
                currentList = (ArrayList) serializable;
            }
            Bundle bundle2 = this.m;
            String currentColorTheme = bundle2 != null ? bundle2.getString("currentColorTheme") : null;
            v3.f_2.b(currentColorTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            TextView textView = DialogArgumentsBuilder.createTitleView(activity, selectedCommand, 5, -1);
            DialogArgumentsBuilder.applyTitleStyle(textView, "getResources(...)", Color.parseColor(currentColorTheme), 20.0f);
            textView.setPadding(21, 14, 21, 14);
            textView.setTypeface(Typeface.DEFAULT, 0);
            builder.setCustomTitle(textView);
            // -1 is MATCH_PARENT for both dimensions, with 30-pixel side margins; input type 1 is
            // plain text and text direction 5 follows the locale.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            layoutParams.setMargins(30, 0, 30, 0);
            o.v_2 editText3 = new o.v_2(activity, null, 0);
            editText3.setLayoutParams(layoutParams);
            editText3.setInputType(1);
            editText3.setHint("Label");
            editText3.setTextDirection(5);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -1);
            layoutParams2.setMargins(30, 0, 30, 0);
            o.v_2 editText4 = new o.v_2(activity, null, 0);
            editText4.setLayoutParams(layoutParams2);
            editText4.setInputType(1);

            // Non-List commands show the existing option in the hint, which needs currentList to
            // hold at least two entries, or get(0) here or get(1) below throws
            // IndexOutOfBoundsException; with [Red, Blue] the hints read "Value1 (Option1:Red)"
            // and "Value2 (Option2:Blue)".
            if (AppUtils.getCommandType(selectedCommand).equals("List")) {
                editText4.setHint("Option1");
            } else {
                editText4.setHint("Value1 (Option1:" + currentList.get(0) + ")");
            }

            editText4.setTextDirection(5);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -1);
            layoutParams3.setMargins(30, 0, 30, 0);
            o.v_2 editText = new o.v_2(activity, null, 0);
            editText.setLayoutParams(layoutParams3);
            editText.setInputType(1);

            if (AppUtils.getCommandType(selectedCommand).equals("List")) {
                editText.setHint("Option2");
            } else {
                editText.setHint("Value2 (Option2:" + currentList.get(1) + ")");
            }

            editText.setTextDirection(5);
            // Orientation 1 is vertical, so the fields appear in the order added: the label field,
            // then the two option fields.
            LinearLayout linearLayout = new LinearLayout(activity);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            linearLayout.setOrientation(1);
            linearLayout.addView(editText3);
            linearLayout.addView(editText4);
            linearLayout.addView(editText);
            builder.setView(linearLayout);
            builder.setMessage("");
            // The listener holds the field objects themselves, so it sees whatever was typed at
            // the moment APPEND is pressed.
            builder.setPositiveButton("APPEND", new AppendTwoOptionsClickListener(editText3, this, selectedCommand, builder, activity, editText4, editText));
            builder.setNeutralButton("CANCEL", new NoOpClickListener());
            alertDialog = builder.create();
        }
        if (alertDialog == null) {
            throw new IllegalStateException("Activity is null.");
        }
        return alertDialog;
    }
}
