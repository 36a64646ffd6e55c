/*
 * Serves two roles depending on what its two Object fields hold, and each method casts them to the
 * types it needs, so a wrong pairing fails with ClassCastException. Given a SubActivity and a
 * CoordinatorLayout, e() reports in a snackbar which location permission the activity now holds.
 * Given a RecordViewHolder and a RecordAdapter, a map long click opens the holder's coordinates in
 * a maps app through the adapter's activity.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import selvevel.inagakih.customin.SubActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.Map;

/**
 * Reports the outcome of a location permission request; with a RecordViewHolder and its adapter it
 * is the Map row's long-click listener, which opens the row's point in a maps app.
 */
public final class OperationCallback implements e.b_2, GoogleMap.OnMapLongClickListener {
    public final Object animator;
    public final Object track;

    public OperationCallback(Object animator, Object track) {
        this.animator = animator;
        this.track = track;
    }

    @Override
    public void e(Object result) {
        Map map = (Map) result;
        v3.f_2.e(map, "result");
        Context outerContext = (SubActivity) this.animator;
        int fineLocation = outerContext.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION");
        CoordinatorLayout layout = (CoordinatorLayout) this.track;
        // A check result of 0 means granted. Fine location is checked first, so at most one
        // message appears, and none when neither permission is granted.
        if (fineLocation == 0) {
            RecordDatabaseKt.showSnackbar(layout, "Access Fine Location Permission Granted.");
            return;
        }
        if (outerContext.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0) {
            RecordDatabaseKt.showSnackbar(layout, "Access Coarse Location Permission Granted.");
        }
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        RecordViewHolder holder = (RecordViewHolder) this.animator;
        RecordAdapter adapter = (RecordAdapter) this.track;
        try {
            // The long-clicked point is ignored and the holder's stored coordinates form the
            // query, so 35.5 and 139.7 give "geo:0,0?q=35.5,139.7".
            Uri uri = Uri.parse("geo:0,0?q=" + holder.latitude + "," + holder.longitude);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            adapter.activity.startActivity(intent);
        } catch (Exception e) {
            RecordDatabaseKt.showSnackbar(holder.mapView, "Error! No Map App Found.");
        }
    }
}
