/*
 * Robolectric tests of the Map field in SubActivity's input pad, using a shadow Geocoder whose
 * answer is a static list set by each test. start() writes Places.db with a command line holding
 * one Map field and one record containing the given text, then opens SubActivity on it. row() lays
 * out the record list so that the first RecordViewHolder exists and its fields can be read. The
 * look-up posts its result back from another thread, so await() polls with real sleeps while
 * running the main looper. The tests check the holder's status, helper text, coordinates, zoom and
 * view type, and the intents and dialogs produced by OperationCallback, the permission result and
 * MapClickTask.
 */
package selvevel.inagakih.customin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import app.ui.CsvTable;
import app.ui.CommandLineDatabase;
import app.ui.CommandParser;
import app.ui.MapClickTask;
import app.ui.OperationCallback;
import app.ui.RecordViewHolder;

/** The Map field of the input pad: look-up, marker point, long-press, current location. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapFieldTest.AnswerGeocoder.class)
public class MapFieldTest {

    /** Every Geocoder answers the test's list (Play services and a real geocoder are absent). */
    @Implements(Geocoder.class)
    public static class AnswerGeocoder {
        /**
         * The list is static, so every shadowed Geocoder shares it. A test sets it before start(),
         * because the look-up can begin as soon as the row binds.
         */
        static List<Address> answer = new ArrayList<>();

        /**
         * Both listener-based overloads hand the whole list straight to the listener and ignore
         * the query and max. An empty list stands for "not found".
         */
        @Implementation
        protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
            listener.onGeocode(answer);
        }

        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            listener.onGeocode(answer);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private SubActivity start(String text) {
        // The command line is split on commas into the parts the parser receives.
        String commandLine = "MultiMode,Map(Place)";
        CommandParser parser = new CommandParser(context, commandLine, Arrays.asList(commandLine.split(",")));
        // The record line is a timestamp followed by the field text. getWritableDatabase creates
        // the file with that record, and the database is closed so that SubActivity opens it
        // itself.
        new CommandLineDatabase(context, "Places.db", parser, new CsvTable(Arrays.asList("01/01/2026 10:00:00," + text))).getWritableDatabase().close();
        // The extra carries the database name without ".db".
        Intent intent = new Intent(context, SubActivity.class).putExtra("openDbFileName", "Places");
        return Robolectric.buildActivity(SubActivity.class, intent).setup().get();
    }

    private static RecordViewHolder row(SubActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View list = activity.inputPadRecordListRecyclerView;
        // The manual layout makes the RecyclerView create the holder for position 0.
        // findViewHolderForAdapterPosition returns null when no child has been laid out for that
        // position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return (RecordViewHolder) activity.inputPadRecordListRecyclerView.findViewHolderForAdapterPosition(0);
    }

    /** The look-up runs on its own thread and posts its result to the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polling runs up to 200 times at 50 ms, about 10 s of real time. On timeout it returns
        // without failing, and the assertions after it fail instead.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Address address(String line, double latitude, double longitude) {
        Address address = new Address(Locale.ROOT);
        address.setAddressLine(0, line);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    @Test
    public void placeNameIsLookedUpAndMarkedAndLongPressOpensMapsApp() throws Exception {
        AnswerGeocoder.answer = Arrays.asList(address("Tokyo Station", 35.681236, 139.767125));
        // Only the part before "&" is looked up. zoom=12 sets the holder's zoom to 12, and
        // maptype=satellite gives view type 2.
        SubActivity activity = start("Tokyo Station&zoom=12&maptype=satellite");
        RecordViewHolder holder = row(activity);
        await(() -> "Tokyo Station".equals(String.valueOf(holder.inputLayout.getHelperText())));

        // A found place gives the status OK_CENTER, and the helper text shows the address line.
        assertEquals("OK_CENTER", holder.text);
        assertEquals("Tokyo Station", String.valueOf(holder.inputLayout.getHelperText()));
        // what onMapReady puts the camera and the marker on, and the map type it sets
        assertEquals(35.681236, holder.latitude, 1e-9);
        assertEquals(139.767125, holder.longitude, 1e-9);
        assertEquals(12f, holder.zoom, 0f);
        assertEquals(2, holder.viewType);

        // the map's long-click listener onMapReady installs
        new OperationCallback(holder, holder.adapter).onMapLongClick(null);
        // The long-click opens a geo: URI whose query is the marker's coordinates.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("geo:0,0?q=35.681236,139.767125", opened.getDataString());
    }

    @Test
    public void placeNotFoundShowsItsStatusAndKeepsTheText() throws Exception {
        // An empty answer leaves the status INPUT_ERROR, shows it as helper text, keeps the
        // latitude at 0 and leaves the typed text unchanged.
        AnswerGeocoder.answer = new ArrayList<>();
        SubActivity activity = start("Nowhere Land");
        RecordViewHolder holder = row(activity);
        // Waiting also for non-empty text keeps the asserts from running before the status has
        // been set.
        await(() -> holder.inputLayout.getHelperText() != null && !holder.text.isEmpty());

        assertEquals("INPUT_ERROR", holder.text);
        assertEquals("INPUT_ERROR", String.valueOf(holder.inputLayout.getHelperText()));
        assertEquals(0.0, holder.latitude, 0.0);
        assertEquals("Nowhere Land", String.valueOf(holder.inputEdit.getText()));
    }

    @Test
    public void refusedLocationPermissionChangesNothing() throws Exception {
        AnswerGeocoder.answer = Arrays.asList(address("Tokyo Station", 35.681236, 139.767125));
        SubActivity activity = start("Tokyo Station");
        // With both location permissions denied, a long press on the field asks for them.
        shadowOf(activity.getApplication()).denyPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        RecordViewHolder holder = row(activity);
        holder.inputEdit.performLongClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"), Arrays.asList(request.requestedPermissions));
        // Robolectric does not deliver the permission answer by itself, so the test passes both
        // denials to onRequestPermissionsResult directly.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Tokyo Station", String.valueOf(holder.inputEdit.getText()));
        // After the refusal the text is unchanged and no MapLongClickDialog has been added.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MapLongClickDialog"));
    }

    @Test
    public void foundLocationFillsTheTextWithADecimalPointInAnyLocale() throws Exception {
        AnswerGeocoder.answer = new ArrayList<>();
        SubActivity activity = start("");
        RecordViewHolder holder = row(activity);
        Location location = new Location("fused");
        location.setLatitude(35.681236);
        location.setLongitude(139.767125);
        Locale locale = Locale.getDefault();
        // Germany's locale writes decimals with a comma. Switching to it checks that the filled
        // text still uses points, and the finally block restores the default so later tests are
        // unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            // what LocationCallback posts once the fused location answers
            new MapClickTask(location, holder.adapter, holder, 0).run();
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MapLongClickDialog");
            ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Locale.setDefault(locale);
        }
        // row() lays out the list again to get the rebound holder. The coordinates are rounded to
        // five decimals: 35.681236 becomes 35.68124 and 139.767125 becomes 139.76713.
        assertEquals("latlng=35.68124,139.76713", String.valueOf(row(activity).inputEdit.getText()));
    }
}
