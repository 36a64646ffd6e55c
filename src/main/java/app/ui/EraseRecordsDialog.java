/*
 * Builds a confirmation dialog for erasing every record of one database file. X reads the file
 * name, theme color, sort order and a date-time pattern from the bundle in m. The ERASE button
 * passes these, with the activity and this dialog, to DbActionClickListener with kind 1, and
 * CANCEL gets a NoOpClickListener.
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

public final class EraseRecordsDialog extends d0.m_2 {
    /**
     * The OwnerStoreLambda kinds 0, 1 and 2 supply the activity's ViewModelStore, creation extras
     * and factory, so this DbListViewModel is the instance scoped to the hosting activity.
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
            String dateTimeFormat = null;
            String dbFileName = nameArgs != null ? nameArgs.getString("dbFileName", "") : null;
            BaseBundle themeArgs = this.m;
            String colorTheme = themeArgs != null ? themeArgs.getString("currentColorTheme", "") : null;
            v3.f_2.b(colorTheme);
            BaseBundle orderArgs = this.m;
            Integer num = orderArgs != null ? Integer.valueOf(orderArgs.getInt("sortOrder", 0)) : null;
            v3.f_2.b(num);
            int sortOrder = num.intValue();
            BaseBundle formatArgs = this.m;
            // The MM/dd/yyyy HH:mm:ss default applies when the key is absent. With no bundle at
            // all, dateTimeFormat stays null.
            if (formatArgs != null) {
                dateTimeFormat = formatArgs.getString("currentDateTimeFormat", "MM/dd/yyyy HH:mm:ss");
            }
            v3.f_2.b(dateTimeFormat);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            TextView titleView = DialogArgumentsBuilder.createTitleView(activity, dbFileName, 5, -1);
            // The title color comes from Color.parseColor, which throws IllegalArgumentException
            // for a string it cannot parse.
            DialogArgumentsBuilder.applyTitleStyle(titleView, "getResources(...)", Color.parseColor(colorTheme), 20.0f);
            titleView.setPadding(21, 14, 21, 14);
            titleView.setTypeface(Typeface.DEFAULT, 0);
            builder.setCustomTitle(titleView);
            builder.setMessage("Erase All Records.");
            builder.setPositiveButton("ERASE", new DbActionClickListener(activity, dbFileName, this, sortOrder, dateTimeFormat, 1));
            builder.setNeutralButton("CANCEL", new NoOpClickListener());
            alertDialog = builder.create();
        } else {
            alertDialog = null;
        }
        if (alertDialog != null) {
            return alertDialog;
        }
        // Thrown when there is no activity, since AlertDialog.Builder needs one.
        throw new IllegalStateException("Activity is null.");
    }
}
