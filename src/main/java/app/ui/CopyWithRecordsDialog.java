/*
 * Dialog fragment that asks for a name and copies a database file together with its records. X()
 * reads the file name, theme colour and sort order from the arguments bundle. It builds a titled
 * AlertDialog with an input field prefilled with the current name, and wires the COPY button to
 * DbActionClickListener in mode 0. The view model is resolved through the hosting activity, so the
 * file list it refreshes belongs to the activity, not to this fragment.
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import dialogs.DialogArgumentsBuilder;

public final class CopyWithRecordsDialog extends d0.m_2 {
    /**
     * A lazily created DbListViewModel whose store, extras and factory come from the activity
     * through DialogOwnerSupplier modes 0, 1 and 2; reading it before the fragment is attached
     * throws from requireActivity.
     */
    public final Lazy viewModel;

    public CopyWithRecordsDialog() {
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DbListViewModel.class), new DialogOwnerSupplier(this, 0), new DialogOwnerSupplier(this, 1), new DialogOwnerSupplier(this, 2));
    }

    @Override
    public final void G() {
        this.K = true;
        W(false, false);
    }

    @Override
    public final Dialog X() {
        AlertDialog alertDialog;
        AlertDialog alertDialog2 = null;
        h.i activity = k();
        if (activity != null) {
            BaseBundle baseBundle = this.m;
            // The file name is read without a not-null check, so a missing bundle leaves it null;
            // in that case the theme check on the next lines fails first.
            String string = baseBundle != null ? baseBundle.getString("dbFileName", "") : null;
            BaseBundle baseBundle2 = this.m;
            String string2 = baseBundle2 != null ? baseBundle2.getString("currentColorTheme", "") : null;
            Intrinsics.checkNotNull(string2);
            BaseBundle baseBundle3 = this.m;
            // sortOrder defaults to 0 when the bundle is present but lacks the key.
            Integer valueOf = baseBundle3 != null ? Integer.valueOf(baseBundle3.getInt("sortOrder", 0)) : null;
            Intrinsics.checkNotNull(valueOf);
            int intValue = valueOf.intValue();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            TextView createTitleView = DialogArgumentsBuilder.createTitleView(activity, string, 5, -1);
            DialogArgumentsBuilder.applyTitleStyle(createTitleView, "getResources(...)", Color.parseColor(string2), 20.0f);
            createTitleView.setPadding(21, 14, 21, 14);
            createTitleView.setTypeface(Typeface.DEFAULT, 0);
            builder.setCustomTitle(createTitleView);
            LinearLayout linearLayout = new LinearLayout(activity);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            linearLayout.setOrientation(1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            layoutParams.setMargins(30, 0, 30, 0);
            // The field is prefilled with the current name and the cursor is moved to its end, so
            // the user edits the old name in place.
            o.v_2 inputField = new o.v_2(activity, null, 0);
            inputField.setLayoutParams(layoutParams);
            linearLayout.addView(inputField);
            inputField.setText(string);
            inputField.setInputType(1);
            CharSequence text = inputField.getText();
            if (text != null) {
                inputField.setSelection(text.length());
            }
            inputField.setHint("DB File Name");
            inputField.setTextDirection(5);
            builder.setView(linearLayout);
            builder.setMessage("Copy Database File With Records.");
            // Mode 0 selects the copy branch; the listener gets the field itself and reads its
            // text only when COPY is pressed, so later edits are picked up.
            builder.setPositiveButton("COPY W/ RECORDS", new DbActionClickListener(inputField, activity, string, this, intValue, 0));
            builder.setNeutralButton("CANCEL", new NoOpClickListener());
            alertDialog = builder.create();
        } else {
            alertDialog = null;
        }
        // alertDialog2 is non-null only when the activity was present, so the exception fires
        // exactly when k() returned null.
        if (alertDialog != null) {
            alertDialog2 = alertDialog;
        }
        if (alertDialog2 != null) {
            return alertDialog2;
        }
        throw new IllegalStateException("Activity is null.");
    }
}
