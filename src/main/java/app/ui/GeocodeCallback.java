package app.ui;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

/**
 * Mode 0 copies address and coordinates into the target; any other mode copies only the address.
 */
public final class GeocodeCallback implements Geocoder.GeocodeListener {
    public final int mode;
    public final MapQuery target;

    public GeocodeCallback(MapQuery target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onGeocode(List addresses) {
        switch(mode) {
            case 0:
                this.applyLocation(addresses);
                break;
            default:
                this.applyAddress(addresses);
        }
    }

    // Takes the first result's address line and coordinates
    private void applyLocation(List addresses) {
        // Only the first result is used; with no result nothing is copied and MapQuery's wait
        // runs out. The address goes last: MapQuery stops waiting once it is set.
        v3.f_2.e(addresses, "addresses");
        if (addresses.isEmpty()) {
            return;
        }
        target.latitude = ((Address)addresses.get(0)).getLatitude();
        target.longitude = ((Address)addresses.get(0)).getLongitude();
        target.address = ((Address)addresses.get(0)).getAddressLine(0);
    }

    // Takes only the first result's address line
    private void applyAddress(List addresses) {
        v3.f_2.e(addresses, "addresses");
        if (addresses.isEmpty()) {
            return;
        }
        target.address = ((Address)addresses.get(0)).getAddressLine(0);
    }


}
