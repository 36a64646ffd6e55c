/*
 * Shows a titled dialog that lists records and lets the user pick one. All inputs arrive through
 * the constructor: colour, filtered ids, an id-to-text map, the selected id, a screen width and a
 * callback. The map's texts become rows drawn by RecordArrayAdapter in mode 0.
 * RecordPickItemListener turns a tap into a callback with the record id. The dialog is closed
 * whenever the fragment pauses.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ListView;
import android.widget.TextView;

import android.content.Context;
import dialogs.DialogArgumentsBuilder;
import app.fragment.BaseDialogFragment;
import runtime.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class RecordSelectDialogFragment extends BaseDialogFragment {
    public final MultiHandler callback;
    public final String colorTheme;
    public final List filteredIds;
    public final LinkedHashMap idColumnMap;
    public final int selectedId;
    public final int screenWidth;

    /**
     * The callback is stored without a null check, unlike the colour, list and map.
     */
    public RecordSelectDialogFragment(String currentColorTheme, List recordTableIdListFiltered, LinkedHashMap recordTableIdColumn000Map, int selectedId, int screenWidth, MultiHandler callback) {
        KotlinIntrinsics.checkNotNullParameter(currentColorTheme, "currentColorTheme");
        KotlinIntrinsics.checkNotNullParameter(recordTableIdListFiltered, "recordTableIdListFiltered");
        KotlinIntrinsics.checkNotNullParameter(recordTableIdColumn000Map, "recordTableIdColumn000Map");
        this.colorTheme = currentColorTheme;
        this.filteredIds = recordTableIdListFiltered;
        this.idColumnMap = recordTableIdColumn000Map;
        this.selectedId = selectedId;
        this.screenWidth = screenWidth;
        this.callback = callback;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Closes the dialog on every pause, as CopyWithoutRecordsDialog does.
        dismissInternal(false, false);
    }

    @Override
    public final Dialog onCreateDialog() {
        AlertDialog alertDialog;
        Context activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            TextView createTitleView = DialogArgumentsBuilder.createTitleView(activity, "Select Record", 5, -1);
            // The colour string must be one Color.parseColor accepts, or building the dialog
            // throws.
            DialogArgumentsBuilder.applyTitleStyle(createTitleView, "getResources(...)", Color.parseColor(this.colorTheme), 20.0f);
            createTitleView.setPadding(21, 14, 21, 14);
            createTitleView.setTypeface(Typeface.DEFAULT, 0);
            builder.setCustomTitle(createTitleView);
            LinkedHashMap linkedHashMap = this.idColumnMap;
            // Values and keys both come from the same LinkedHashMap. Index i therefore refers to
            // the same record in the adapter's strings, in recordIds and in the adapter's own key
            // lookup.
            String[] values = (String[]) linkedHashMap.values().toArray(new String[0]);
            ArrayList arrayList = new ArrayList();
            for (String value : values) {
                arrayList.add(value);
            }
            Integer[] recordIds = (Integer[]) linkedHashMap.keySet().toArray(new Integer[0]);
            RecordArrayAdapter recordArrayAdapter = new RecordArrayAdapter(this, activity, (String[]) arrayList.toArray(new String[0]));
            ListView listView = new ListView(activity);
            listView.setAdapter(recordArrayAdapter);
            builder.setView(listView);
            // The listener holds the id array, so a tapped position turns straight into a record
            // id.
            listView.setOnItemClickListener(new RecordPickItemListener(this, recordIds));
            alertDialog = builder.create();
        } else {
            alertDialog = null;
        }
        if (alertDialog != null) {
            return alertDialog;
        }
        // Reached only without an activity, which the builder needs as its context.
        throw new IllegalStateException("Activity is null.");
    }
}
