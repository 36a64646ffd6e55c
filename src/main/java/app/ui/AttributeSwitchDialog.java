/*
 * Builds the confirmation dialog for toggling a database file's attribute from the fragment
 * arguments. It hands the file name, sort order and new attribute to DbActionClickListener, which
 * does the work when SWITCH is pressed.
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

/**
 * "Switch Attribute" confirmation: the database file turns from Writable to ReadOnly or back
 * (DbActionClickListener mode 3 writes the new attribute).
 */
public final class AttributeSwitchDialog extends d0.m_2 {
    /**
     * The view model is created lazily and scoped through the three OwnerStoreLambda kinds.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DbListViewModel.class), new OwnerStoreLambda(this, 0), new OwnerStoreLambda(this, 1), new OwnerStoreLambda(this, 2));

    @Override
    public final void G() {
        this.K = true;
        W(false, false);
    }

    @Override
    public final Dialog X() {
        h.i activity = k();
        // Without a host activity there is no context to build the dialog, so this fails at once.
        if (activity == null) {
            throw new IllegalStateException("Activity is null.");
        }
        BaseBundle args = this.m;
        v3.f_2.b(args);
        String dbFileName = args.getString("dbFileName", "");
        String attribute = args.getString("dbFileAttribute", "");
        String colorTheme = args.getString("currentColorTheme", "");
        int sortOrder = args.getInt("sortOrder", 0);
        // The new attribute is the other of the two values: "Writable" when the check against
        // "ReadOnly" passes, otherwise "ReadOnly".
        String newAttribute = v3.f_2.a(attribute, "ReadOnly") ? "Writable" : "ReadOnly";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        TextView title = DialogArgumentsBuilder.createTitleView(activity, dbFileName, 5, -1);
        DialogArgumentsBuilder.applyTitleStyle(title, "getResources(...)", Color.parseColor(colorTheme), 20.0f);
        title.setPadding(21, 14, 21, 14);
        title.setTypeface(Typeface.DEFAULT, 0);
        builder.setCustomTitle(title);
        builder.setMessage("Switch Attribute: " + attribute + " to " + newAttribute + ".");
        builder.setPositiveButton("SWITCH", new DbActionClickListener(activity, dbFileName, this, sortOrder, newAttribute, 3));
        // CANCEL is neutral and does nothing itself; the AlertDialog closes on any button press.
        builder.setNeutralButton("CANCEL", new NoOpClickListener());
        return builder.create();
    }
}
