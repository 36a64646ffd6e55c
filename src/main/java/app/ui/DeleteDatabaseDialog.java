/*
 * Builds a confirmation dialog for deleting one database file, titled with the file name in a
 * theme color. X reads the file name, theme color and sort order from the bundle in m. The DELETE
 * button passes these, with the activity and this dialog, to DeleteClickListener, and CANCEL gets
 * a NoOpClickListener.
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

public final class DeleteDatabaseDialog extends d0.m_2 {
    /**
     * The three OwnerStoreLambda kinds supply the activity's ViewModelStore, creation extras and
     * factory, so this DbListViewModel is the instance scoped to the hosting activity.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DbListViewModel.class), new OwnerStoreLambda(this, 0), new OwnerStoreLambda(this, 1), new OwnerStoreLambda(this, 2));

    @Override
    public final void G() {
        this.K = true;
        W(false, false);
    }

    @Override
    public final Dialog X() {
        AlertDialog alertDialog;
        h.i activity = k();
        if (activity != null) {
            BaseBundle nameArgs = this.m;
            String dbFileName = nameArgs != null ? nameArgs.getString("dbFileName", "") : null;
            BaseBundle themeArgs = this.m;
            String colorTheme = themeArgs != null ? themeArgs.getString("currentColorTheme", "") : null;
            v3.f_2.b(colorTheme);
            BaseBundle orderArgs = this.m;
            Integer num = orderArgs != null ? Integer.valueOf(orderArgs.getInt("sortOrder", 0)) : null;
            v3.f_2.b(num);
            int sortOrder = num.intValue();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            TextView titleView = DialogArgumentsBuilder.createTitleView(activity, dbFileName, 5, -1);
            // Color.parseColor throws IllegalArgumentException when the stored theme string is not
            // a color it can parse.
            DialogArgumentsBuilder.applyTitleStyle(titleView, "getResources(...)", Color.parseColor(colorTheme), 20.0f);
            // Padding values are in pixels, not dp.
            titleView.setPadding(21, 14, 21, 14);
            titleView.setTypeface(Typeface.DEFAULT, 0);
            builder.setCustomTitle(titleView);
            builder.setMessage("Delete Database File.");
            builder.setPositiveButton("DELETE", new DeleteClickListener(activity, dbFileName, this, sortOrder));
            builder.setNeutralButton("CANCEL", new NoOpClickListener());
            alertDialog = builder.create();
        } else {
            alertDialog = null;
        }
        if (alertDialog != null) {
            return alertDialog;
        }
        // Reached only when there is no activity to build the dialog with.
        throw new IllegalStateException("Activity is null.");
    }
}
