package geocoding;

import android.location.Geocoder;

/** Stands for the Geocoder calls (API 33) the way R8 left them: one result, answered to the listener. */
public final class GeocoderCompat {
    private GeocoderCompat() {
    }

    public static void getFromLocationName(Geocoder geocoder, String locationName, Geocoder.GeocodeListener listener) {
        geocoder.getFromLocationName(locationName, 1, listener);
    }

    public static void getFromLocation(Geocoder geocoder, double latitude, double longitude, Geocoder.GeocodeListener listener) {
        geocoder.getFromLocation(latitude, longitude, 1, listener);
    }
}
