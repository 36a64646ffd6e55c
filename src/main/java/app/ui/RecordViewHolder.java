/*
 * Holds the views of one record row and a small map preview for it. The constructor looks up each
 * view by id and requests the map asynchronously at once. onMapReady then reads latitude,
 * longitude, zoom, viewType and text as they stand at that moment. They must therefore be set
 * before the map arrives for it to show the stored place. The configured map is a fixed preview
 * with one marker on the point, and a long press goes to OperationCallback.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.recyclerview.widget.RecyclerView;

import runtime.KotlinIntrinsics;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import selvevel.inagakih.customin.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class RecordViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {

    public final ConstraintLayout container;
    public final TextView titleText;
    public final ImageView thumbnail;
    public final TextInputEditText inputEdit;
    public final TextInputLayout inputLayout;
    public final ImageView clearIcon;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final MapView mapView;
    /**
     * Latitude, longitude and zoom start at zero until set; they center the camera and place the
     * marker.
     */
    public double latitude;
    public double longitude;
    public float zoom;
    /**
     * Starts at 1, GoogleMap.MAP_TYPE_NORMAL.
     */
    public int viewType;
    /**
     * Starts empty, so the map stays unconfigured unless a status containing OK is set before the
     * map is ready.
     */
    public String text;
    public final RecordAdapter adapter;

    public RecordViewHolder(final RecordAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.list_row);
        // Each checked lookup throws at construction if the layout lacks that id.
        KotlinIntrinsics.checkExpressionNotNull(findViewById, "findViewById(...)");
        container = (ConstraintLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.inputLayoutText);
        KotlinIntrinsics.checkExpressionNotNull(findViewById2, "findViewById(...)");
        titleText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.thumbnail);
        KotlinIntrinsics.checkExpressionNotNull(findViewById3, "findViewById(...)");
        thumbnail = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.inputEditMultiLineText);
        KotlinIntrinsics.checkExpressionNotNull(findViewById4, "findViewById(...)");
        inputEdit = (TextInputEditText) findViewById4;
        View findViewById5 = view.findViewById(R.id.textInputLayout);
        KotlinIntrinsics.checkExpressionNotNull(findViewById5, "findViewById(...)");
        inputLayout = (TextInputLayout) findViewById5;
        View findViewById6 = view.findViewById(R.id.clearIcon);
        KotlinIntrinsics.checkExpressionNotNull(findViewById6, "findViewById(...)");
        ImageView clearBtn = (ImageView) findViewById6;
        clearIcon = clearBtn;
        View findViewById7 = view.findViewById(R.id.startGuideline);
        KotlinIntrinsics.checkExpressionNotNull(findViewById7, "findViewById(...)");
        startGuideline = (Guideline) findViewById7;
        View findViewById8 = view.findViewById(R.id.endGuideline);
        KotlinIntrinsics.checkExpressionNotNull(findViewById8, "findViewById(...)");
        endGuideline = (Guideline) findViewById8;
        MapView mapView = (MapView) view.findViewById(R.id.mapView);
        // The result arrives later through onMapReady on this holder, not during this call.
        mapView.getMapAsync(this);
        // mapView comes from a plain findViewById, not the checked lookup used for the other
        // views, so a missing mapView fails earlier at getMapAsync.
        KotlinIntrinsics.checkExpressionNotNull(mapView, "apply(...)");
        this.mapView = mapView;
        this.text = "";
        this.viewType = 1;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is set up only when the look-up status is an OK one (OK_CENTER / OK_LATLNG).
        if (text.contains("OK")) {
            // Only the zoom buttons stay active. Pan, pinch, tilt and rotate gestures are all off,
            // as are the compass, the indoor level picker and the map toolbar.
            UiSettings uiSettings = googleMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(true);
            uiSettings.setCompassEnabled(false);
            uiSettings.setIndoorLevelPickerEnabled(false);
            uiSettings.setMapToolbarEnabled(false);
            uiSettings.setZoomGesturesEnabled(false);
            uiSettings.setScrollGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            // The camera is centered on the stored point at the stored zoom, and the marker goes
            // on the same point.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
            googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
            // viewType holds the map type code set by the look-up.
            googleMap.setMapType(viewType);
            // A long press hands this holder and the adapter to OperationCallback.
            googleMap.setOnMapLongClickListener(new OperationCallback(this, adapter));
        }
    }
}
