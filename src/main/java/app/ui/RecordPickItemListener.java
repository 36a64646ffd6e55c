/*
 * Handles taps in the record selection list. A record is passed to the dialog's callback only if
 * its id is in the filtered id list; the dialog is then closed. Taps on other rows do nothing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import kotlin.collections.CollectionsKt;

public final class RecordPickItemListener implements AdapterView.OnItemClickListener {
    public final RecordSelectDialogFragment dialog;
    public final Integer[] recordIds;

    public RecordPickItemListener(RecordSelectDialogFragment recordSelectDialogFragment, Integer[] recordIds) {
        this.dialog = recordSelectDialogFragment;
        this.recordIds = recordIds;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        RecordSelectDialogFragment fragment = this.dialog;
        // only records that pass the current filter can be picked
        if (fragment.filteredIds.contains(CollectionsKt.toList(fragment.idColumnMap.keySet()).get(position))) {
            Integer num = this.recordIds[position];
            fragment.callback.invoke(num);
            // getDialog can return null, for example after the dialog is gone, so dismissal is
            // skipped in that case.
            Dialog shownDialog = fragment.getDialog();
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
        }
    }
}
