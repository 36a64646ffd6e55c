/*
 * Consumes every long press on a list item by returning true, so no further long-click handling
 * runs.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public final class NoOpItemLongClickListener implements AdapterView.OnItemLongClickListener {
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        return true;
    }
}
