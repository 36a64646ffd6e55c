/*
 * Receives the result of a current-location request for one table row and decides whether it still
 * applies. It acts only while the adapter's flag is set, the focused row is still the requested
 * row and the progress bar is visible; otherwise the result is dropped. Either way, work is posted
 * to the main looper and the flag is cleared, so a later result for the same request is ignored.
 */
package app.ui;

import android.location.Location;
import androidx.core.os.HandlerCompat;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationCallback implements Function1 {
    public final RecordAdapter fragment;
    public final int tableIndex;
    public final View view;
    public final RecordViewHolder viewHolder;

    public LocationCallback(RecordAdapter recordAdapter, int i, View view, RecordViewHolder recordViewHolder) {
        this.fragment = recordAdapter;
        this.tableIndex = i;
        this.view = view;
        this.viewHolder = recordViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Location location = (Location) obj;
        RecordAdapter recordAdapter = this.fragment;
        // A getVisibility() of 0 is View.VISIBLE, meaning the request is still shown as in
        // progress.
        if (recordAdapter.flag && recordAdapter.focusedRow == this.tableIndex && recordAdapter.progressBar.getVisibility() == 0) {
            if (location == null) {
                // A null location posts ViewVisibilityTask for the row view; a real one posts a
                // kind 1 MapClickTask, which formats the coordinates and opens the confirm dialog.
                HandlerCompat.createAsync(recordAdapter.activity.getMainLooper()).post(new ViewVisibilityTask(this.view, 1));
            } else {
                HandlerCompat.createAsync(recordAdapter.activity.getMainLooper()).post(new MapClickTask(location, recordAdapter, this.viewHolder, this.tableIndex));
            }
            HandlerCompat.createAsync(recordAdapter.activity.getMainLooper()).post(new VisibilityHider(recordAdapter, 0));
            recordAdapter.flag = false;
        } else {
            HandlerCompat.createAsync(recordAdapter.activity.getMainLooper()).post(new VisibilityHider(recordAdapter, 1));
            recordAdapter.flag = false;
        }
        return Unit.INSTANCE;
    }
}
