/*
 * Builds the confirmation dialog for deleting command items, reading the item position, list size,
 * command name and theme color from the fragment's argument bundle. The message depends on where
 * the position falls in the list. The DELETE button hands the builder, position, fragment and
 * activity to DeleteClickListener, and CANCEL uses a listener that does nothing. dismissInternal
 * is called each time the fragment pauses.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.widget.TextView;

import dialogs.DialogArgumentsBuilder;
import app.fragment.BaseDialogFragment;
import host.ElementSource;
import runtime.KotlinIntrinsics;
import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;

public final class DeleteCommandDialog extends BaseDialogFragment {
    /**
     * Lazily resolves a RecordViewModel; the three suppliers, told apart by 0, 1 and 2, fill the
     * store, extras and factory slots of createViewModelLazy in that order.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecordViewModel.class), new DeleteCommandViewModelSupplier(this, 0), new DeleteCommandViewModelSupplier(this, 1), new DeleteCommandViewModelSupplier(this, 2));

    @Override
    public void onPause() {
        super.onPause();
        dismissInternal(false, false);
    }

    @Override
    public Dialog onCreateDialog() {
        ElementSource activity = (ElementSource) getActivity();
        if (activity != null) {
            String str = null;
            BaseBundle bundle = this.arguments;
            // Each checkNotNull below throws if the argument bundle is missing, so callers must
            // supply arguments; absent keys only fall back to the getInt and getString defaults.
            Integer num = bundle != null ? Integer.valueOf(bundle.getInt("position", 0)) : null;
            KotlinIntrinsics.checkNotNull(num);
            int intValue = num.intValue();
            BaseBundle bundle2 = this.arguments;
            Integer num2 = bundle2 != null ? Integer.valueOf(bundle2.getInt("commandListSize", 0)) : null;
            KotlinIntrinsics.checkNotNull(num2);
            // Index of the last item in the list: a commandListSize of 5 gives 4.
            final int intValue2 = num2.intValue() - 1;
            BaseBundle bundle3 = this.arguments;
            String string = bundle3 != null ? bundle3.getString("commandName", "") : null;
            BaseBundle bundle4 = this.arguments;
            if (bundle4 != null) {
                str = bundle4.getString("currentColorTheme", "");
            }
            KotlinIntrinsics.checkNotNull(str);
            String str2 = str;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            TextView titleTextView = DialogArgumentsBuilder.createTitleView(activity, string, 5, -1);
            // currentColorTheme must be a string Color.parseColor accepts, such as a #RRGGBB
            // value, or it throws IllegalArgumentException.
            DialogArgumentsBuilder.applyTitleStyle(titleTextView, "getResources(...)", Color.parseColor(str2), 20.0f);
            titleTextView.setPadding(21, 14, 21, 14);
            titleTextView.setTypeface(Typeface.DEFAULT, 0);
            builder.setCustomTitle(titleTextView);
            // The last-index test comes first, so a one-item list (position 0, last index 0) gets
            // the single-item message rather than delete-all. With size 5, position 4 shows the
            // single message, 0 shows delete-all, and 2 shows selected-and-subsequent.
            if (intValue == intValue2) {
                builder.setMessage("Delete the Selected Command Item.");
            } else if (intValue == 0) {
                builder.setMessage("Delete All Command Items.");
            } else {
                builder.setMessage("Delete the Selected and Subsequent Command Items.");
            }
            builder.setPositiveButton("DELETE", new DeleteClickListener(builder, intValue, this, activity));
            builder.setNeutralButton("CANCEL", new NoOpClickListener());
            return builder.create();
        }
        // Reached only when the fragment has no activity attached.
        throw new IllegalStateException("Activity is null.");
    }
}
