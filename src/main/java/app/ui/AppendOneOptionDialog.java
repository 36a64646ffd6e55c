/*
 * Builds the dialog that appends one option to a selected command. It reads three required
 * arguments (the command name, the current option list and a colour string), shows a themed title
 * above two stacked text fields, and hands both fields to the APPEND button's listener. The view
 * model is resolved lazily through CommandDialogViewModelSupplier against the hosting activity, so
 * the dialog and that activity use the same instance. onPause dismisses the dialog, so it does not
 * outlive a pause.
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

import java.io.Serializable;
import java.util.ArrayList;

import host.ElementSource;
import app.fragment.BaseDialogFragment;
import runtime.KotlinIntrinsics;
import dialogs.DialogArgumentsBuilder;
import widget.InputField;
import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;

public final class AppendOneOptionDialog extends BaseDialogFragment {
    /**
     * Lazily resolves a RecordViewModel from the activity's store; the suppliers in modes 0, 1 and
     * 2 give the store, the creation extras and the factory.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecordViewModel.class), new CommandDialogViewModelSupplier(this, 0), new CommandDialogViewModelSupplier(this, 1), new CommandDialogViewModelSupplier(this, 2));

    @Override
    public void onPause() {
        // Hands the lifecycle call on, then dismisses, so this dialog never stays on screen after
        // the fragment pauses.
        super.onPause();
        dismissInternal(false, false);
    }

    @Override
    public Dialog onCreateDialog() {
        String string;
        AlertDialog create;
        // Without a host activity no dialog is built, and the method ends in the
        // IllegalStateException at the bottom.
        ElementSource activity = (ElementSource) getActivity();
        if (activity != null) {
            Bundle bundle = arguments;
            String str = null;
            if (bundle != null) {
                // selectedCommand is required: it becomes the title text, chooses the second
                // field's hint and is passed to the APPEND listener.
                str = bundle.getString("selectedCommand");
            }
            KotlinIntrinsics.checkNotNull(str);
            ArrayList arrayList;
            // From API 33 the typed getSerializable overload is used, since the untyped one is
            // deprecated there; older releases cast the untyped result. Both paths require
            // currentList to be present.
            if (Build.VERSION.SDK_INT >= 33) {
                Bundle listBundle = arguments;
                arrayList = listBundle != null ? listBundle.getSerializable("currentList", ArrayList.class) : null;
                KotlinIntrinsics.checkNotNull(arrayList);
            } else {
                Bundle listBundle = arguments;
                Serializable serializable = listBundle != null ? listBundle.getSerializable("currentList") : null;
                KotlinIntrinsics.checkNotNull(serializable);
                arrayList = (ArrayList) serializable;
            }
            Bundle bundle2 = arguments;
            // currentColorTheme must be a colour string that Color.parseColor accepts, such as
            // "#RRGGBB"; any other text makes it throw IllegalArgumentException.
            String colorTheme = bundle2 != null ? bundle2.getString("currentColorTheme") : null;
            KotlinIntrinsics.checkNotNull(colorTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            TextView titleView = DialogArgumentsBuilder.createTitleView(activity, str, 5, -1);
            DialogArgumentsBuilder.applyTitleStyle(titleView, "getResources(...)", Color.parseColor(colorTheme), 20.0f);
            // setPadding takes pixels, not dp, so the spacing changes with screen density.
            titleView.setPadding(21, 14, 21, 14);
            titleView.setTypeface(Typeface.DEFAULT, 0);
            builder.setCustomTitle(titleView);
            InputField inputField = new InputField(activity, null, 0);
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            layoutParams.setMargins(30, 0, 30, 0);
            inputField.setLayoutParams(layoutParams);
            // Input type 1 is plain text, and text direction 5 follows the locale.
            inputField.setInputType(1);
            inputField.setHint("Label");
            inputField.setTextDirection(5);
            InputField inputField2 = new InputField(activity, null, 0);
            ViewGroup.MarginLayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -1);
            layoutParams2.setMargins(30, 0, 30, 0);
            inputField2.setLayoutParams(layoutParams2);
            inputField2.setInputType(1);
            // list commands take a plain option, others show the first option as an example
            if (RecordDatabaseKt.parseCommandType(str).equals("List")) {
                string = "Option1";
            } else {
                // Example: with currentList ["Red", "Blue"] the hint reads "Value1 (Option1:Red)".
                // An empty list makes get(0) throw IndexOutOfBoundsException.
                string = "Value1 (Option1:" + arrayList.get(0) + ')';
            }
            inputField2.setHint(string);
            inputField2.setTextDirection(5);
            // Orientation 1 stacks the two fields vertically, and -1 is MATCH_PARENT.
            LinearLayout linearLayout2 = new LinearLayout(activity);
            linearLayout2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            linearLayout2.setOrientation(1);
            linearLayout2.addView(inputField);
            linearLayout2.addView(inputField2);
            builder.setView(linearLayout2);
            builder.setMessage("");
            // The listener receives both fields, the command, the builder and the activity;
            // reading the entered text is left to it.
            builder.setPositiveButton("APPEND", new AppendOneOptionClickListener(inputField, this, str, builder, activity, inputField2));
            // CANCEL sits in the neutral slot with a listener that does nothing, because
            // AlertDialog closes itself on any button press.
            builder.setNeutralButton("CANCEL", new NoOpClickListener());
            create = builder.create();
        } else {
            create = null;
        }
        if (create != null) {
            return create;
        }

        throw new IllegalStateException("Activity is null.");
    }
}
