package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Writes a coordinate as a "latlng=" map query (the form MapQuery reads) into a form field and asks
 * the view to update that position.
 */
public final class LatLngUpdater implements Function0<Object> {
    public final RecordViewHolder holder;
    public final String latLng;
    public final RecordAdapter activity;
    public final int position;

    public LatLngUpdater(RecordViewHolder holder, String latLng, RecordAdapter activity, int position) {
        this.holder = holder;
        this.latLng = latLng;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // The stored text carries a "latlng=" prefix ahead of the value.
        holder.inputEdit.setText("latlng=" + this.latLng);
        ViewUpdateLambda imageOptions = activity.viewUpdate;
        if (imageOptions != null) {
            imageOptions.x(this.position);
            return Unit.INSTANCE;
        } else {
            v3.f_2.g("viewUpdate");
            throw null;
        }
    }
}
