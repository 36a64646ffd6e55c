/*
 * Builds the dialog that asks for a new database file name and confirms copying a database file
 * without its records. onCreateDialog reads the source file name, a colour string, the sort order
 * and a date-time format from the arguments bundle. It hands them, together with the editable name
 * field, to CopyDbWithoutRecordsListener on the positive button. The view model is created lazily
 * in the activity's scope through three DialogViewModelSupplier modes. The dialog is closed
 * whenever the fragment pauses.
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
import dialogs.DialogArgumentsBuilder;
import app.fragment.BaseDialogFragment;
import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;
import widget.InputField;
import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class CopyWithoutRecordsDialog extends BaseDialogFragment {
    /**
     * Modes 0, 1 and 2 supply the activity's store, creation extras and factory, so the
     * DbListViewModel lives in the activity scope rather than this fragment's own scope.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.createKotlinClass(DbListViewModel.class), new DialogViewModelSupplier(this, 0), new DialogViewModelSupplier(this, 1), new DialogViewModelSupplier(this, 2));

    @Override
    public final void onPause() {
        super.onPause();
        // Closing on every pause means a backgrounded screen loses the dialog instead of coming
        // back with it open.
        dismissInternal(false, false);
    }

    @Override
    public final Dialog onCreateDialog() {
        AlertDialog alertDialog;
        ElementSource activity = (ElementSource) getActivity();
        if (activity != null) {
            BaseBundle arguments = this.arguments;
            // The file name is not null-checked; it becomes both the title text and the initial
            // field text.
            String string = arguments != null ? arguments.getString("dbFileName", "") : null;
            BaseBundle arguments2 = this.arguments;
            String string2 = arguments2 != null ? arguments2.getString("currentColorTheme", "") : null;
            // The colour string must be present because Color.parseColor below needs a non-null
            // value; missing arguments throw here.
            KotlinIntrinsics.checkNotNull(string2);
            BaseBundle arguments3 = this.arguments;
            Integer valueOf = arguments3 != null ? Integer.valueOf(arguments3.getInt("sortOrder", 0)) : null;
            // The sort order defaults to 0 when the key is absent, but absent arguments throw.
            KotlinIntrinsics.checkNotNull(valueOf);
            int intValue = valueOf.intValue();
            BaseBundle arguments4 = this.arguments;
            String string3 = arguments4 != null ? arguments4.getString("currentDateTimeFormat", "MM/dd/yyyy HH:mm:ss") : null;
            KotlinIntrinsics.checkNotNull(string3);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            TextView createTitleView = DialogArgumentsBuilder.createTitleView(activity, string, 5, -1);
            DialogArgumentsBuilder.applyTitleStyle(createTitleView, "getResources(...)", Color.parseColor(string2), 20.0f);
            // Padding and margins below are raw pixel values, not dp.
            createTitleView.setPadding(21, 14, 21, 14);
            createTitleView.setTypeface(Typeface.DEFAULT, 0);
            builder.setCustomTitle(createTitleView);
            LinearLayout linearLayout = new LinearLayout(activity);
            // -1 is MATCH_PARENT and orientation 1 is VERTICAL.
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            linearLayout.setOrientation(1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            layoutParams.setMargins(30, 0, 30, 0);
            InputField inputField = new InputField(activity, null, 0);
            inputField.setLayoutParams(layoutParams);
            linearLayout.addView(inputField);
            inputField.setText(string);
            // Input type 1 is TYPE_CLASS_TEXT, a plain single-line text field.
            inputField.setInputType(1);
            CharSequence text = inputField.getText();
            // Places the cursor after the prefilled name so the user can append to it or delete
            // from its end.
            if (text != null) {
                inputField.setSelection(text.length());
            }
            inputField.setHint("DB File Name");
            // Direction 5 is TEXT_DIRECTION_LOCALE.
            inputField.setTextDirection(5);
            builder.setView(linearLayout);
            builder.setMessage("Copy Database File Without Records.");
            // The listener receives the field itself, not its current text, so it can read
            // whatever the user has typed when COPY is pressed. The original name, this fragment,
            // the sort order and the format travel with it.
            builder.setPositiveButton("COPY W/O RECORDS", new CopyDbWithoutRecordsListener(inputField, activity, string, this, intValue, string3));
            // Cancel only lets the builder's default dismissal run.
            builder.setNeutralButton("CANCEL", new NoOpClickListener());
            alertDialog = builder.create();
        } else {
            alertDialog = null;
        }
        if (alertDialog != null) {
            return alertDialog;
        }
        // Reached only when the fragment has no activity, because the builder needs one as its
        // context.
        throw new IllegalStateException("Activity is null.");
    }
}
