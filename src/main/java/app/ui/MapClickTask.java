package app.ui;

import android.location.Location;
import android.os.WorkSource;
import android.view.View;

import selvevel.inagakih.customin.SubActivity;

import adapters.ListenerAdapter;
import apiclient.ApiClient;
import apiclient.ApiOptionDefaults;
import apiclient.ApiOptions;
import apiclient.ApiSettings;
import apidef.ApiDefinition;
import calls.TaskCallBuilder;
import cancel.CancelToken;
import continuations.TaskContinuation;
import fused.FusedLocationClient;
import locationapi.CurrentLocationParams;
import locationapi.LocationServiceState;
import locationapi.PriorityChecks;
import queues.ListenerQueue;
import remote.CurrentLocationCall;
import tasks.FailureListener;
import tasks.ListenerEntry;
import tasks.MainThreadExecutor;
import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.TaskExecutors;
import tasks.TaskSource;

import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * One Runnable with two jobs chosen by kind: 0 requests the current location for a row, 1 shows
 * the confirm dialog for a found location.
 */
public final class MapClickTask implements Runnable {
    public final int kind;
    public final RecordAdapter fragment;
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
                int apiVersion = LocationServiceState.apiVersion;
                ApiOptions noOptions = ApiOptionDefaults.NO_OPTIONS;
                ApiSettings settings = ApiSettings.DEFAULT;
                ApiDefinition api = FusedLocationClient.API;
                ApiClient fusedLocationClient = new FusedLocationClient(activity, api, noOptions, settings);
                // The same cancel token goes to the location call and to the TaskSource, so
                // cancelling it ends both.
                CancelToken cancellationToken = new CancelToken(17);
                PriorityChecks.validate(100);
                WorkSource workSource = new WorkSource(null);
                // Requests a single current location with priority 100, the value validated just
                // above, and a 10000 ms first argument.
                CurrentLocationParams request = new CurrentLocationParams(10000L, 0, 100, Long.MAX_VALUE, false, 0, workSource, null);
                TaskCallBuilder builder = new TaskCallBuilder();
                builder.autoResolve = true;
                builder.remoteCall = new CurrentLocationCall(request, cancellationToken);
                builder.methodKey = 2415;
                PendingTask taskDoRead = fusedLocationClient.execute(0, builder.build());
                TaskSource taskSource = new TaskSource(cancellationToken);
                TaskContinuation continuation = new TaskContinuation(17, taskSource);
                MainThreadExecutor mainExecutor = TaskExecutors.MAIN;
                // The read task's result is forwarded into taskSource, whose task carries the
                // listeners below.
                taskDoRead.continueWith(mainExecutor, continuation);
                View view = (View) tableColumnInfo;
                LocationCallback locationCallback = new LocationCallback(observerFunction, index, view, observer);
                ListenerAdapter functionWrapper = new ListenerAdapter(locationCallback);
                PendingTask task = taskSource.task;
                // Success and failure listeners run on the main executor; notifyListeners after
                // each add delivers a result that already arrived.
                ListenerEntry successEntry = new ListenerEntry((Executor) mainExecutor, (SuccessListener) functionWrapper);
                ListenerQueue listeners = task.listeners;
                listeners.add(successEntry);
                task.notifyListeners();
                ListenerAdapter functionWrapper2 = new ListenerAdapter(observerFunction);
                listeners.add(new ListenerEntry((Executor) mainExecutor, (FailureListener) functionWrapper2));
                task.notifyListeners();
                return;
            default:
                Location location = (Location) tableColumnInfo;
                try {
                    // Coordinates are formatted to five decimals, for example 35.681236 becomes
                    // "35.68124", using the default locale.
                    String latLngText = String.format("%.5f", Arrays.copyOf(new Object[]{Double.valueOf(location.getLatitude())}, 1)) + ","
                            + String.format("%.5f", Arrays.copyOf(new Object[]{Double.valueOf(location.getLongitude())}, 1));
                    String colorTheme = observerFunction.currentColorTheme;
                    String query = "latlng=" + latLngText;
                    LatLngUpdater latLngUpdater = new LatLngUpdater(observer, latLngText, observerFunction, index);
                    // Any failure building or showing the dialog is ignored and nothing is shown.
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
