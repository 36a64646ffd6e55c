/*
 * Builds a file options dialog: a title tinted with the theme colour above a list of nine actions,
 * whose rows come from FileOptionsAdapter and whose taps go to FileMenuItemClickListener. Both
 * receive file details read from the fragment arguments. The hosting activity is cast in onAttach
 * to OpenListener and ExportListener, so it must implement both, and the dialog dismisses itself
 * in onPause.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.widget.ListView;
import android.widget.TextView;

import host.ElementSource;
import app.fragment.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import dialogs.DialogArgumentsBuilder;

public final class FileOptionsDialog extends BaseDialogFragment {
    public OpenListener callback;
    public ExportListener secondaryCallback;

    @Override
    public final void onPause() {
        // The dialog is dismissed when the screen is left, so it does not come back on return.
        super.onPause();
        dismissInternal(false, false);
    }

    @Override
    public final Dialog onCreateDialog() {
        AlertDialog create;
        // Without an activity no dialog is built, and the method ends by throwing
        // IllegalStateException.
        ElementSource activity = (ElementSource) getActivity();
        if (activity != null) {
            BaseBundle bundle = this.arguments;
            // Missing string keys fall back to empty strings and missing int keys to 0; if the
            // arguments bundle itself is null, the non-null checks on list size, colour theme and
            // sort order fail before any dialog is built.
            String fileName = bundle != null ? bundle.getString("dbFileName", "") : null;
            BaseBundle bundle2 = this.arguments;
            String recordNumber = bundle2 != null ? bundle2.getString("dbFileRecordNumber", "") : null;
            BaseBundle bundle3 = this.arguments;
            String attribute = bundle3 != null ? bundle3.getString("dbFileAttribute", "") : null;
            BaseBundle bundle4 = this.arguments;
            String recordMode = bundle4 != null ? bundle4.getString("dbFileRecordMode", "") : null;
            BaseBundle bundle5 = this.arguments;
            String exceedLimit = bundle5 != null ? bundle5.getString("exceedCommandLineLimit", "") : null;
            BaseBundle bundle6 = this.arguments;
            Integer listSizeValue = bundle6 != null ? Integer.valueOf(bundle6.getInt("dbFileListSize", 0)) : null;
            Intrinsics.checkNotNull(listSizeValue);
            int listSize = listSizeValue.intValue();
            BaseBundle bundle7 = this.arguments;
            String colorTheme = bundle7 != null ? bundle7.getString("currentColorTheme", "") : null;
            Intrinsics.checkNotNull(colorTheme);
            BaseBundle bundle8 = this.arguments;
            Integer sortOrderValue = bundle8 != null ? Integer.valueOf(bundle8.getInt("sortOrder", 0)) : null;
            Intrinsics.checkNotNull(sortOrderValue);
            int sortOrder = sortOrderValue.intValue();
            BaseBundle bundle9 = this.arguments;
            String dateTimeFormat = bundle9 != null ? bundle9.getString("currentDateTimeFormat", "MM/dd/yyyy HH:mm:ss") : null;
            // The click listener and FileOptionsAdapter both get this array. Changing order or
            // labels affects both.
            String[] options = {"Open", "Export", "Rename", "Switch Attribute", "Read Records", "Copy w/ Records", "Copy w/o Records", "Erase All Records", "Delete"};
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            TextView titleView = DialogArgumentsBuilder.createTitleView(activity, fileName, 5, -1);
            // Color.parseColor throws for a string it cannot parse, so currentColorTheme must hold
            // a valid colour or dialog creation fails here.
            DialogArgumentsBuilder.applyTitleStyle(titleView, "getResources(...)", Color.parseColor(colorTheme), 20.0f);
            titleView.setPadding(21, 14, 21, 14);
            titleView.setTypeface(Typeface.DEFAULT, 0);
            builder.setCustomTitle(titleView);
            ListView listView = new ListView(activity);
            listView.setAdapter(new FileOptionsAdapter(exceedLimit, recordNumber, this, recordMode, listSize, activity, options));
            builder.setView(listView);
            // The click listener also receives the attribute, theme, sort order and date format,
            // which the adapter does not; the adapter alone gets the options array and the
            // activity.
            listView.setOnItemClickListener(new FileMenuItemClickListener(this, fileName, exceedLimit, recordNumber, recordMode, listSize, attribute, colorTheme, sortOrder, dateTimeFormat));
            listView.setOnItemLongClickListener(new NoOpItemLongClickListener());
            create = builder.create();
        } else {
            create = null;
        }
        if (create != null) {
            return create;
        }
        throw new IllegalStateException("Activity is null.");
    }

    @Override
    public final void onAttach(ElementSource context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Both casts are made on the same context, so an activity implementing only one of the two
        // interfaces fails here with ClassCastException.
        this.callback = (OpenListener) context;
        this.secondaryCallback = (ExportListener) context;
    }
}
