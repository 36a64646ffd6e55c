/*
 * Robolectric tests of MainActivity's first and later starts, the navigation drawer and its
 * header, and the ad banner. Native graphics mode is used so that the figure PNG written on first
 * start can really be decoded. start() builds the activity and runs only the tasks already due, so
 * delayed work such as the splash timer waits until runFor advances the fake clock. settle() steps
 * the drawer's animation by calling computeScroll between small clock steps. The helpers read
 * visible texts from the view tree and read tables and records straight from the database files,
 * so tests check both the screen and the stored state. A test that calls start() twice gets a
 * second start over the same files and preferences.
 */
package selvevel.inagakih.customin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.google.android.gms.ads.AdView;

/** MainActivity: first start (job 1), the drawer (job 11) and the free edition's banner (job 13). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * The tests inspect this application's preferences, database files and files directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle() runs only the tasks already due, so the splash is still showing when start()
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the drawer's slide to its end (Robolectric draws no frames, which would drive it). */
    private static void settle(MainActivity activity) {
        // Sixty steps of 16 ms add up to about 960 ms of fake time. Each computeScroll call moves
        // the drawer's slide forward by one step.
        for (int i = 0; i < 60; i++) {
            runFor(16);
            activity.drawerLayout.computeScroll();
        }
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE is skipped along with its whole subtree, so hidden texts do
        // not count as shown.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // TextView subclasses such as buttons count as well. Texts are collected depth first, in
        // child order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private List<String> tables(String dbName) {
        List<String> tables = new ArrayList<>();
        // sqlite_master lists every table in the file, which can include tables the app did not
        // create, so the test checks the result with containsAll.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        return tables;
    }

    private List<String> records(String dbName) {
        List<String> rows = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT * FROM recordTable ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                // Column 0, the _id, is skipped and the rest are joined with "|". For example,
                // later columns holding Alice, 85, A and 1 give a string that contains
                // "Alice|85|A|1".
                for (int i = 1; i < cursor.getColumnCount(); i++) {
                    row.add(cursor.getString(i));
                }
                rows.add(String.join("|", row));
            }
        }
        return rows;
    }

    @Test
    public void firstStartBuildsTheSampleDatabasesAndLeavesTheSplashByItself() throws IOException {
        MainActivity activity = start();

        // Right after the first start, the welcome text is showing, FIRST_BOOT is stored as false,
        // and the current destination is nav_settings, which is where the splash sits in these
        // tests.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Welcome to Customin !"));
        assertFalse(prefs().getBoolean("FIRST_BOOT", true));
        assertEquals(R.id.nav_settings, activity.navController.getCurrentDestination().getId());

        List<String> databases = Arrays.asList(app.databaseList());
        assertTrue(databases.contains("SampleNote.db"));
        assertTrue(databases.contains("SampleScores.db"));
        assertTrue(tables("SampleScores.db").containsAll(Arrays.asList("commandLineOriginal", "columnList", "commandNameList", "labelList", "list004", "recordTable")));
        assertEquals(3, records("SampleScores.db").size());
        assertTrue(records("SampleScores.db").get(0).contains("Alice|85|A|1"));
        assertEquals(1, records("SampleNote.db").size());
        assertTrue(records("SampleNote.db").get(0).contains("Shopping|Milk and bread"));

        // The figure is named after the database, as the input pad and the start-up clean-up expect.
        File figure = new File(app.getFilesDir(), "SampleNote_Figure003.png");
        // A non-null decode shows the file holds a readable image, not just some bytes.
        assertTrue(figure.exists());
        byte[] png = Files.readAllBytes(figure.toPath());
        assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.length));
        assertFalse(new File(app.getFilesDir(), "SampleFigure_Figure003.png").exists());

        // Once 3360 ms have passed, the splash has moved on to the list.
        runFor(3360);
        assertEquals(R.id.nav_list_item, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void secondStartBuildsNothingAgainAndRemovesStaleFigures() throws IOException {
        start();
        runFor(3360);
        // Deleting SampleScores shows that the second start does not rebuild the samples. The
        // figure for a database that does not exist is stale and gets removed, while SampleNote's
        // figure stays.
        app.deleteDatabase("SampleScores.db");
        File stale = new File(app.getFilesDir(), "Removed_Figure001.png");
        try (FileOutputStream out = new FileOutputStream(stale)) {
            out.write(1);
        }

        MainActivity activity = start();

        assertFalse(Arrays.asList(app.databaseList()).contains("SampleScores.db"));
        assertFalse(stale.exists());
        assertTrue(new File(app.getFilesDir(), "SampleNote_Figure003.png").exists());
        // A later start shows no welcome text and reaches the list within 1999 ms, sooner than the
        // 3360 ms the first start needs.
        assertFalse(texts(activity.getWindow().getDecorView()).contains("Welcome to Customin !"));
        runFor(1999);
        assertEquals(R.id.nav_list_item, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void aTapOnTheSplashDoesNotSkipItInTheFreeEdition() {
        start();
        runFor(3360);
        MainActivity activity = start();
        View image = activity.findViewById(R.id.listApps);
        // The tap, and the running of its posted work, leave the splash destination in place.
        image.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_settings, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void headerArrowsStepTheLookSettingAndLongPressResetsIt() {
        MainActivity activity = start();
        View header = activity.navView.getHeaderView(0);
        // From index 0, down gives 1. Up twice then gives 0 and wraps round to themes - 1, and
        // COLOR_THEME holds that index's color value.
        int themes = activity.colorValueList.length;

        header.findViewById(R.id.swap_down_image).performClick();
        assertEquals(1, prefs().getInt("COLOR_THEME_INDEX", 0));
        header.findViewById(R.id.swap_up_image).performClick();
        header.findViewById(R.id.swap_up_image).performClick();
        assertEquals(themes - 1, prefs().getInt("COLOR_THEME_INDEX", 0));
        assertEquals(activity.colorValueList[themes - 1], prefs().getString("COLOR_THEME", ""));

        // A long press on the up arrow resets the index to 0 and stores the first color value.
        header.findViewById(R.id.swap_up_image).performLongClick();
        assertEquals(0, prefs().getInt("COLOR_THEME_INDEX", -1));
        assertEquals(activity.colorValueList[0], prefs().getString("COLOR_THEME", ""));
    }

    @Test
    public void headerImageLongPressCyclesTheInfoLine() {
        MainActivity activity = start();
        View header = activity.navView.getHeaderView(0);
        TextView info = header.findViewById(R.id.previewGroup);

        // Each long press moves the info line to the next text: first device_info, then
        // record_feature.
        header.findViewById(R.id.nav_image_button).performLongClick();
        assertEquals(activity.getString(R.string.device_info), info.getText().toString());
        header.findViewById(R.id.nav_image_button).performLongClick();
        assertEquals(activity.getString(R.string.record_feature), info.getText().toString());
    }

    @Test
    public void openingAndClosingTheDrawerRefreshesTheListAndTheAddItem() {
        MainActivity activity = start();
        runFor(3360);

        // With animation off, the drawer opens and closes at once, so no settling is needed. After
        // it opens, the add item is enabled.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(activity.navView.getMenu().findItem(R.id.nav_add).isEnabled());

        activity.drawerLayout.closeDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the drawer refreshes the store, which then holds two entries, as many as the
        // sample databases.
        assertEquals(2, ((List<?>) activity.getMainViewModel().getStore().getValue()).size());
    }

    @Test
    public void drawerItemsCloseTheDrawerOpenTheLinksAndLeaveTheApp() {
        MainActivity activity = start();
        runFor(3360);

        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the list item closes the drawer with animation, so settle() runs the slide to
        // its end before the check.
        activity.navView.getMenu().performIdentifierAction(R.id.nav_list_item, 0);
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        // The help link and the store page both open as ACTION_VIEW intents.
        activity.navView.getMenu().performIdentifierAction(R.id.nav_go_to_site, 0);
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.vendor.example/app/how-to-use", site.getDataString());
        activity.navView.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/details"));

        activity.navView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // nav_settings leads to AboutFragment. The activity is not finishing yet, but it is
        // finishing once 659 ms more have passed.
        assertEquals(R.id.AboutFragment, activity.navController.getCurrentDestination().getId());
        assertFalse(activity.isFinishing());
        runFor(659);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerHeaderShowsVersionAndEdition() {
        MainActivity activity = start();
        TextView line = activity.navView.getHeaderView(0).findViewById(R.id.versionEdition);
        // The header line joins the version and the edition.
        assertEquals("Ver.1.0.1 : Free Edition", line.getText().toString());
    }

    @Test
    public void freeEditionShowsTheBannerAndAClickHidesIt() {
        MainActivity activity = start();
        // In the free edition the ad container holds exactly one banner, and it is visible.
        LinearLayout container = activity.findViewById(R.id.ad_view);
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Clicking the banner's first child hides the banner, stores ADMOB_VISIBLE as false and
        // stores a positive ADMOB_DATE.
        banner.getChildAt(0).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(prefs().getBoolean("ADMOB_VISIBLE", true));
        assertTrue(prefs().getLong("ADMOB_DATE", 0L) > 0L);
    }
}
