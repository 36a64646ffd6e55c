/*
 * Builds an alert dialog where the user types a label and three values for the command named in
 * the fragment's arguments, and passes these inputs to AppendThreeOptionsClickListener when APPEND
 * is tapped. The arguments bundle must hold selectedCommand, currentList and currentColorTheme.
 * X() reads them first, then builds the title, four stacked text fields and the buttons. The
 * RecordViewModel field is resolved lazily from the host activity through three
 * ActivityStoreSupplier instances, so it uses the activity's store.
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

import dialogs.DialogArgumentsBuilder;
import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;

public final class AppendThreeOptionsDialog extends d0.m_2 {
    /**
     * Kinds 0, 1 and 2 supply the activity's view model store, creation extras and factory, in the
     * order createViewModelLazy takes them.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecordViewModel.class), new ActivityStoreSupplier(this, 0), new ActivityStoreSupplier(this, 1), new ActivityStoreSupplier(this, 2));

    @Override
    public void G() {
        this.K = true;
        this.W(false, false);
    }

    @Override
    public Dialog X() {
        h.i activity = this.k();
        AlertDialog dialog = null;
        // With no host activity the builder is never made, dialog stays null, and the check after
        // this block throws IllegalStateException.
        if (activity != null) {
            BaseBundle arguments = this.m;
            String selectedCommand;
            if (arguments != null) {
                selectedCommand = arguments.getString("selectedCommand");
            } else {
                selectedCommand = null;
            }
            v3.f_2.b(selectedCommand);
            ArrayList currentList;
            // From API 33 the typed getSerializable overload is used; older releases get an
            // untyped Serializable, which is then cast to ArrayList.
            if (Build.VERSION.SDK_INT >= 33) {
                Bundle listArguments = this.m;
                if (listArguments != null) {
                    currentList = listArguments.getSerializable("currentList", ArrayList.class);
                } else {
                    currentList = null;
                }
                v3.f_2.b(currentList);
            } else {
                Bundle listArguments = this.m;
                Serializable serializable;
                if (listArguments != null) {
                    serializable = listArguments.getSerializable("currentList");
                } else {
                    serializable = null;
                }
                v3.f_2.b(serializable);
                currentList = (ArrayList) serializable;
            }
            BaseBundle themeArguments = this.m;
            String currentColorTheme;
            if (themeArguments != null) {
                currentColorTheme = themeArguments.getString("currentColorTheme");
            } else {
                currentColorTheme = null;
            }
            v3.f_2.b(currentColorTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            TextView titleView = DialogArgumentsBuilder.createTitleView(activity, selectedCommand, 5, -1);
            // Color.parseColor throws IllegalArgumentException if currentColorTheme is not a
            // colour string it can parse, so a bad argument fails dialog creation here.
            DialogArgumentsBuilder.applyTitleStyle(titleView, "getResources(...)", Color.parseColor(currentColorTheme), 20.0F);
            titleView.setPadding(21, 14, 21, 14);
            titleView.setTypeface(Typeface.DEFAULT, 0);
            builder.setCustomTitle(titleView);
            // -1 is MATCH_PARENT for width and height, and the 30 px side margins keep each field
            // off the dialog edges.
            ViewGroup.MarginLayoutParams labelParams = new LinearLayout.LayoutParams(-1, -1);
            labelParams.setMargins(30, 0, 30, 0);
            o.v_2 labelInput = new o.v_2(activity, null, 0);
            labelInput.setLayoutParams(labelParams);
            // Input type 1 is plain text and text direction 5 follows the locale; the same two
            // settings repeat for every field below.
            labelInput.setInputType(1);
            labelInput.setHint("Label");
            labelInput.setTextDirection(5);
            ViewGroup.MarginLayoutParams value1Params = new LinearLayout.LayoutParams(-1, -1);
            value1Params.setMargins(30, 0, 30, 0);
            o.v_2 value1Input = new o.v_2(activity, null, 0);
            value1Input.setLayoutParams(value1Params);
            value1Input.setInputType(1);
            // For a List command the hint is a bare option name. Otherwise it shows the current
            // option: for example, a currentList of ["red", "green", "blue"] gives "Value1
            // (Option1:red)". The non-List path reads indexes 0 to 2, so currentList needs at
            // least three elements or get throws IndexOutOfBoundsException.
            value1Input.setHint(AppUtils.commandType(selectedCommand).equals("List") ? "Option1" : "Value1 (Option1:" + currentList.get(0) + ")");
            value1Input.setTextDirection(5);
            ViewGroup.MarginLayoutParams value2Params = new LinearLayout.LayoutParams(-1, -1);
            value2Params.setMargins(30, 0, 30, 0);
            o.v_2 value2Input = new o.v_2(activity, null, 0);
            value2Input.setLayoutParams(value2Params);
            value2Input.setInputType(1);
            value2Input.setHint(AppUtils.commandType(selectedCommand).equals("List") ? "Option2" : "Value2 (Option2:" + currentList.get(1) + ")");
            value2Input.setTextDirection(5);
            ViewGroup.MarginLayoutParams value3Params = new LinearLayout.LayoutParams(-1, -1);
            value3Params.setMargins(30, 0, 30, 0);
            o.v_2 value3Input = new o.v_2(activity, null, 0);
            value3Input.setLayoutParams(value3Params);
            value3Input.setInputType(1);
            value3Input.setHint(AppUtils.commandType(selectedCommand).equals("List") ? "Option3" : "Value3 (Option3:" + currentList.get(2) + ")");
            value3Input.setTextDirection(5);
            LinearLayout layout = new LinearLayout(activity);
            layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            // Orientation 1 is vertical, so the label and the three value fields stack in that
            // order.
            layout.setOrientation(1);
            layout.addView(labelInput);
            layout.addView(value1Input);
            layout.addView(value2Input);
            layout.addView(value3Input);
            builder.setView(layout);
            builder.setMessage("");
            // The listener receives all four fields plus the command, builder and activity;
            // nothing is read from the fields before the button is tapped.
            builder.setPositiveButton("APPEND", new AppendThreeOptionsClickListener(labelInput, this, selectedCommand, builder, activity, value1Input, value2Input, value3Input));
            builder.setNeutralButton("CANCEL", new NoOpClickListener());
            dialog = builder.create();
        }
        if (dialog == null) {
            throw new IllegalStateException("Activity is null.");
        }
        return dialog;
    }
}
