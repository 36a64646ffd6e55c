/*
 * Runs one of two steps of filling a row from the device location, chosen by the constructor used.
 * The row-view constructor makes a kind 0 task that asks the fused location provider for a
 * high-accuracy fix and hands the result to LocationCallback on the main thread. LocationCallback
 * then posts a task from the location constructor, kind 1, which formats the coordinates and opens
 * a ConfirmDialogFragment whose query is latlng=lat,lng, passing a LatLngUpdater built from the
 * holder, the formatted text, the adapter and the row index.
 */
package app.ui;

import android.location.Location;
import android.os.WorkSource;
import android.view.View;

import selvevel.inagakih.customin.SubActivity;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Executor;

public final class MapClickTask implements Runnable {
    public final int kind;
    public final RecordAdapter fragment;
    /**
     * Holds a View for kind 0 and a Location for kind 1; run casts it by kind, so the field type
     * always matches the constructor that set it.
     */
    public final Object functionRef;
    public final RecordViewHolder listener;
    public final int tableIndex;

    public MapClickTask(RecordAdapter recordAdapter, int i, View view, RecordViewHolder recordViewHolder) {
        this.kind = 0;
        this.fragment = recordAdapter;
        this.tableIndex = i;
        this.functionRef = view;
        this.listener = recordViewHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index = this.tableIndex;
        RecordViewHolder observer = this.listener;
        RecordAdapter observerFunction = this.fragment;
        Object tableColumnInfo = this.functionRef;
        switch (this.kind) {
            case 0:
                SubActivity activity = observerFunction.activity;
                View view = (View) tableColumnInfo;
                LocationCallback locationCallback = new LocationCallback(observerFunction, index, view, observer);
                // Both listeners are given the main-thread executor, so LocationCallback and the
                // failure handler run on the UI thread.
                LocationServices.getFusedLocationProviderClient(activity)
                        .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, new CancellationTokenSource().getToken())
                        .addOnSuccessListener(TaskExecutors.MAIN_THREAD, locationCallback::invoke)
                        // A failed request unlocks the rows and hides the progress bar.
                        .addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> {
                            // VisibilityHider runs inline here rather than being posted, because
                            // this listener already runs on the main thread.
                            observerFunction.flag = false;
                            new VisibilityHider(observerFunction, 1).run();
                        });
                return;
            default:
                Location location = (Location) tableColumnInfo;
                // Any exception while formatting or showing the dialog is swallowed, so the row
                // simply gets no dialog and nothing is reported.
                try {
                    // Coordinates are formatted to five decimals, for example 35.681236 becomes
                    // "35.68124", with a decimal point whatever the device locale (MapQuery parses it).
                    String latLngText = String.format(Locale.ROOT, "%.5f", Arrays.copyOf(new Object[]{Double.valueOf(location.getLatitude())}, 1)) + ","
                            + String.format(Locale.ROOT, "%.5f", Arrays.copyOf(new Object[]{Double.valueOf(location.getLongitude())}, 1));
                    String colorTheme = observerFunction.currentColorTheme;
                    // The "latlng=" key is the one MapQuery's parser recognizes, so the dialog can
                    // feed this text straight into a MapQuery.
                    String query = "latlng=" + latLngText;
                    LatLngUpdater latLngUpdater = new LatLngUpdater(observer, latLngText, observerFunction, index);
                    new ConfirmDialogFragment(colorTheme, query, latLngUpdater).show(observerFunction.source, "MapLongClickDialog");
                } catch (Exception unused) {
                }
                return;
        }
    }

    public MapClickTask(Location location, RecordAdapter recordAdapter, RecordViewHolder recordViewHolder, int i) {
        this.kind = 1;
        this.functionRef = location;
        this.fragment = recordAdapter;
        this.listener = recordViewHolder;
        this.tableIndex = i;
    }
}
