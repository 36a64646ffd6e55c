/*
 * Parses an '&'-separated map query and resolves it to coordinates and an address, leaving the
 * outcome in status. The constructor reads the default zoom from preferences, splits the query,
 * fills latLng, zoom and mapType from their keyed parts, and joins every other part into center as
 * a place name. It then picks one status and, for OK_CENTER or OK_LATLNG, runs a forward or
 * reverse Geocoder lookup, blocking for up to about three seconds while address is still empty.
 * All work happens in the constructor, so callers only read the public fields afterwards.
 */
package app.ui;

import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import selvevel.inagakih.customin.SubActivity;

import android.preference.PreferenceManager;
import kotlin.jvm.internal.Intrinsics;
import text.StringChecks;
import kotlin.text.StringsKt;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public final class MapQuery {
    public String center;
    public String latLng;
    public double latitude;
    public double longitude;
    public int zoom;
    public String mapType;
    public String status;
    public String address;
    /**
     * Free-text parts in first-seen order; a part repeated in the query is kept once.
     */
    public final LinkedHashSet queryParts = new LinkedHashSet();

    public MapQuery(SubActivity context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(...)");
        this.center = "";
        this.latLng = "";
        // 999.9 lies outside every valid coordinate range and marks an unset value; the range
        // checks below turn a value left at it into an error.
        this.latitude = 999.9d;
        this.longitude = 999.9d;
        // Uses the stored MAP_ZOOM, or 16 when none is stored; a zoom part in the query overrides
        // it.
        this.zoom = prefs.getInt("MAP_ZOOM", 16);
        this.mapType = "roadmap";
        this.status = "";
        this.address = "";
        // A blank query returns at once with status still "" and every default in place, and no
        // geocoding is done.
        if (StringChecks.isBlank(str)) {
            return;
        }
        List<String> partsList = StringChecks.split(str, new String[]{"&"});
        // The label lets any parse error leave the whole loop at once, so status keeps the first
        // error found and later parts are not read.
        params:
        for (String part : partsList) {
            if (!StringChecks.isBlank(part)) {
                if (RecordDatabaseKt.isParameterSet(part, "latlng")) {
                    // The value is the text after the '=' that indexOf locates.
                    String value = part.substring(StringChecks.indexOf(part, "=", 0, 6) + 1);
                    Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
                    // exactly one comma is expected between latitude and longitude
                    if (value.length() != StringsKt.replace(value, ",", "", false).length() + 1) {
                        this.status = "LATLNG_ERROR";
                        break params;
                    }
                    // A side that is not a number becomes 999.9 and fails the range check below,
                    // so "abc,139.7" ends in LATLNG_ERROR just as "95,10" does.
                    Double parsedLat = StringsKt.toDoubleOrNull(StringChecks.trim((String) StringChecks.split(value, new String[]{","}).get(0)).toString());
                    double lat = parsedLat == null ? 999.9d : parsedLat.doubleValue();
                    Double parsedLng = StringsKt.toDoubleOrNull(StringChecks.trim((String) StringChecks.split(value, new String[]{","}).get(1)).toString());
                    double lng = parsedLng == null ? 999.9d : parsedLng.doubleValue();
                    if (-90.0d <= lat && lat <= 90.0d && -180.0d <= lng && lng <= 180.0d) {
                        // A second valid latlng part is rejected instead of replacing the first.
                        if (!StringChecks.isBlank(this.latLng)) {
                            this.status = "DUPLICATION_ERROR";
                            break params;
                        }
                        // Rebuilt from the parsed doubles, so an input of " 35.60 , 139.70" is
                        // stored as "35.6,139.7".
                        this.latLng = lat + "," + lng;
                        this.latitude = lat;
                        this.longitude = lng;
                    } else {
                        this.status = "LATLNG_ERROR";
                        break params;
                    }
                } else if (RecordDatabaseKt.isParameterSet(part, "zoom")) {
                    String value = part.substring(StringChecks.indexOf(part, "=", 0, 6) + 1);
                    Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
                    Integer parsedZoom = StringsKt.toIntOrNull(StringChecks.trim(value).toString());
                    if (parsedZoom == null) {
                        this.status = "ZOOM_ERROR";
                        break params;
                    }
                    // Out-of-range zooms are clamped, not rejected: "zoom=25" gives 21 and
                    // "zoom=-3" gives 0, while a non-integer such as "zoom=10.5" is ZOOM_ERROR.
                    if (parsedZoom.intValue() < 0) {
                        this.zoom = 0;
                    } else {
                        this.zoom = parsedZoom.intValue() > 21 ? 21 : parsedZoom;
                    }
                } else if (RecordDatabaseKt.isParameterSet(part, "maptype")) {
                    String value = part.substring(StringChecks.indexOf(part, "=", 0, 6) + 1);
                    Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
                    // Matching is case-insensitive after trimming, so " Satellite" is accepted and
                    // stored as "satellite".
                    String lowerCase = value.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    String strTrim = StringChecks.trim(lowerCase).toString();
                    switch (strTrim) {
                        case "roadmap":
                        case "satellite":
                        case "hybrid":
                        case "terrain":
                            this.mapType = strTrim;
                            break;
                        default:
                            this.status = "MAPTYPE_ERROR";
                            break params;
                    }
                } else {
                    // Any part without a recognized key counts as a piece of the place name.
                    this.queryParts.add(StringChecks.trim(part).toString());
                }
            }
        }
        // a place name together with coordinates counts as a duplicate
        String result = "DUPLICATION_ERROR";
        // Center is rebuilt even when the loop stopped on an error, from the parts collected
        // before it stopped.
        for (Object param : this.queryParts) {
            this.center = StringChecks.trimDelimiter(this.center + "&" + StringChecks.trim((String) param).toString(), "&");
        }
        // An error from the loop outranks every other outcome. Otherwise: both center and latLng
        // blank gives BLANK_INPUT, a center over 240 characters gives INPUT_ERROR, only center
        // gives OK_CENTER, only latLng gives OK_LATLNG, and both set keeps DUPLICATION_ERROR.
        if (!StringChecks.isBlank(this.status)) {
            result = this.status;
        } else if (StringChecks.isBlank(this.center) || StringChecks.isBlank(this.latLng)) {
            if (StringChecks.isBlank(this.center) && StringChecks.isBlank(this.latLng)) {
                result = "BLANK_INPUT";
            } else if (this.center.length() > 240) {
                result = "INPUT_ERROR";
            } else if (!StringChecks.isBlank(this.center)) {
                result = "OK_CENTER";
            } else if (!StringChecks.isBlank(this.latLng)) {
                result = "OK_LATLNG";
            } else {
                result = "UNKNOWN_ERROR";
            }
        }
        this.status = result;
        if (Intrinsics.areEqual(this.status, "OK_CENTER")) {
            try {
                if (Build.VERSION.SDK_INT >= 33) {
                    // From API 33 the listener form is used: GeocodeCallback gets this object and
                    // kind 0, and the wait loop below polls address until it is filled.
                    new Geocoder(context, Locale.getDefault()).getFromLocationName(this.center, 1, new GeocodeCallback(this, 0));
                } else {
                    List<Address> addressesList = new Geocoder(context, Locale.getDefault()).getFromLocationName(this.center, 1);
                    String string = "";
                    if (addressesList != null) {
                        // Only the first match is read; an empty result list makes get(0) throw,
                        // which the catch turns into UNKNOWN_ERROR.
                        Address address = addressesList.get(0);
                        String line = address == null ? null : address.getAddressLine(0);
                        if (line != null) {
                            string = line;
                        }
                    }
                    this.address = string;
                    double foundLat = 999.9d;
                    if (addressesList != null) {
                        Address address2 = addressesList.get(0);
                        if (address2 != null) {
                            foundLat = address2.getLatitude();
                        }
                    }
                    this.latitude = foundLat;
                    double foundLng = 999.9d;
                    if (addressesList != null) {
                        Address address3 = addressesList.get(0);
                        if (address3 != null) {
                            foundLng = address3.getLongitude();
                        }
                    }
                    this.longitude = foundLng;
                }
                // wait up to about three seconds for the geocoder result
                int i = 1;
                // The wait stops as soon as address is non-empty; if the lookup yields no address
                // line, the full wait runs even after the synchronous pre-33 call.
                while (i < 2999 && Intrinsics.areEqual(this.address, "")) {
                    i++;
                    Thread.sleep(1L);
                }
                double lat = this.latitude;
                // A latitude or longitude still at 999.9, as when no place was found, fails these
                // checks and changes status to INPUT_ERROR.
                if (-90.0d <= lat && lat <= 90.0d) {
                    double lng = this.longitude;
                    if (-180.0d <= lng && lng <= 180.0d) {
                        return;
                    }
                    this.status = "INPUT_ERROR";
                    return;
                }
                this.status = "INPUT_ERROR";
                return;
            } catch (Exception unused) {
                // Any geocoder failure or interrupted sleep ends the forward lookup with
                // UNKNOWN_ERROR.
                this.status = "UNKNOWN_ERROR";
                return;
            }
        }
        if (Intrinsics.areEqual(this.status, "OK_LATLNG")) {
            try {
                if (Build.VERSION.SDK_INT >= 33) {
                    // The reverse lookup only fills address; latitude and longitude keep the
                    // values parsed from the query.
                    new Geocoder(context, Locale.getDefault()).getFromLocation(this.latitude, this.longitude, 1, new GeocodeCallback(this, 1));
                } else {
                    List<Address> addressesList2 = new Geocoder(context, Locale.getDefault()).getFromLocation(this.latitude, this.longitude, 1);
                    String string3 = "";
                    if (addressesList2 != null) {
                        Address address4 = addressesList2.get(0);
                        String line = address4 == null ? null : address4.getAddressLine(0);
                        if (line != null) {
                            string3 = line;
                        }
                    }
                    this.address = string3;
                }
                int i2 = 1;
                while (i2 < 2999 && Intrinsics.areEqual(this.address, "")) {
                    i2++;
                    Thread.sleep(1L);
                }
            } catch (Exception unused2) {
                // A failed reverse lookup leaves status at OK_LATLNG with an empty address.
                this.address = "";
            }
        }
    }
}
