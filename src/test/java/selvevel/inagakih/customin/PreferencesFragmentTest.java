/*
 * Checks that the settings screen writes each choice to the default SharedPreferences and that the
 * app applies it. The choices cover colours, fonts, text size, rotation lock, vibration, formats
 * and the input pad's own options. Some tests reach PreferencesFragment through MainActivity's
 * navigation drawer; others attach it alone to a bare themed AppCompatActivity with host().
 * Choices go through choose() and tick(), so the fragment's change listener does the storing side
 * effects and the applying. Seek bars are set directly. The text size of ReferencesFragment is
 * measured by multiplying the RelativeSizeSpans over one phrase.
 */
package selvevel.inagakih.customin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;
import androidx.preference.SeekBarPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;
import java.util.Map;

import app.ui.FontOptions;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreferencesFragmentTest {

    /**
     * Sets AppTheme before setup, since an AppCompatActivity needs an AppCompat theme when its
     * views are created. commitNow attaches the fragment at once, so findPreference works as soon
     * as this returns.
     */
    private static AppCompatActivity host(Fragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The store the fragment writes to; tests both seed it and read it back.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // As the list dialog does it: the listener first, then the value is saved when it agrees.
    private static void choose(ListPreference preference, String value) {
        if (preference.callChangeListener(value)) {
            preference.setValue(value);
        }
    }

    /**
     * Same order for check boxes. While the listener runs, the preference still reports the old
     * state, because setChecked comes after it.
     */
    private static void tick(CheckBoxPreference preference, boolean checked) {
        if (preference.callChangeListener(checked)) {
            preference.setChecked(checked);
        }
    }

    private static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 3360 ms of fake time covers the splash delay of a first start, the figure StartApp also
        // uses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3360));
        return activity;
    }

    // The drawer item opens its screen in the NavHost; the screen shown is returned.
    private static Fragment open(MainActivity activity, int drawerItem) {
        // performIdentifierAction runs the drawer item's handler as a tap would. The 1 s idle lets
        // navigation's fragment transactions finish.
        activity.navView.getMenu().performIdentifierAction(drawerItem, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The NavHost's child manager marks the displayed destination as its primary navigation
        // fragment, which is the screen returned.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Job 10: each setting changed on the settings screen is stored and applied. */
    @Test
    public void settingsAreStoredAndApplied() {
        MainActivity activity = startMain();
        // The cast shows that the nav_classic drawer item opens PreferencesFragment.
        PreferencesFragment fragment = (PreferencesFragment) open(activity, R.id.nav_classic);
        SharedPreferences prefs = prefs(activity);

        choose(fragment.findPreference("COLOR_THEME"), "#F44336");
        assertEquals("#F44336", prefs.getString("COLOR_THEME", null));
        // The index stored beside the value is the value's position among the colour options, 2
        // for #F44336.
        assertEquals(2, prefs.getInt("COLOR_THEME_INDEX", -9));
        ColorDrawable background = (ColorDrawable) fragment.requireView().findViewById(R.id.layoutPreferencesFragment).getBackground();
        // The fragment repaints its own background at once, before any navigation.
        assertEquals(Color.parseColor("#F44336"), background.getColor());

        choose(fragment.findPreference("FONT_TYPE"), "SERIF");
        choose(fragment.findPreference("FONT_STYLE"), "ITALIC");
        assertEquals(2, prefs.getInt("FONT_TYPE_INDEX", -9));
        assertEquals(2, prefs.getInt("FONT_STYLE_INDEX", -9));
        // The raw Map cast allows a lookup by the stored String. SERIF maps to Typeface.SERIF and
        // ITALIC to Typeface.ITALIC, and both sit at index 2 of their options.
        assertEquals(Typeface.SERIF, ((Map) FontOptions.typefaces).get(prefs.getString("FONT_TYPE", null)));
        assertEquals(Typeface.ITALIC, ((Map) FontOptions.fontStyles).get(prefs.getString("FONT_STYLE", null)));

        SeekBarPreference fontSize = fragment.findPreference("FONT_SIZE_DELTA");
        // SeekBarPreference.setValue persists straight away, so no helper is needed.
        fontSize.setValue(6);
        assertEquals(6, prefs.getInt("FONT_SIZE_DELTA", 0));

        CheckBoxPreference rotation = fragment.findPreference("ROTATION_CHECK");
        // Kept to show that ticking again restores the summary shown while rotation was free.
        CharSequence freeSummary = rotation.getSummary();
        // Unticking locks the current orientation. The default test configuration is portrait, so
        // the lock is 7, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, given both to the
        // activity and to SCREEN_ORIENTATION.
        tick(rotation, false);
        assertEquals(7, activity.getRequestedOrientation());
        assertEquals(7, prefs.getInt("SCREEN_ORIENTATION", 0));
        assertEquals(activity.getString(R.string.summary_rotation_portrait), rotation.getSummary());
        // Ticking again frees rotation: -1 is SCREEN_ORIENTATION_UNSPECIFIED, stored as well.
        tick(rotation, true);
        assertEquals(-1, activity.getRequestedOrientation());
        assertEquals(-1, prefs.getInt("SCREEN_ORIENTATION", 0));
        assertEquals(freeSummary, rotation.getSummary());

        // Turning vibration on also starts a vibration at once, which the shadow vibrator still
        // reports.
        tick(fragment.findPreference("VIBRATION_CHECK"), true);
        assertTrue(prefs.getBoolean("VIBRATION_CHECK", false));
        ShadowVibrator vibrator = shadowOf((android.os.Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        assertTrue(vibrator.isVibrating());

        choose(fragment.findPreference("DATE_TIME_FORMAT_TYPE"), "yyyy/MM/dd HH:mm:ss");
        choose(fragment.findPreference("CHARACTER_SET"), "UTF-16LE");
        assertEquals("yyyy/MM/dd HH:mm:ss", prefs.getString("DATE_TIME_FORMAT_TYPE", null));
        assertEquals("UTF-16LE", prefs.getString("CHARACTER_SET", null));

        // Back from the settings, the main screen takes the chosen colour.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Idling lets the back navigation finish before the header and the list are read.
        shadowOf(Looper.getMainLooper()).idle();
        ColorDrawable header = (ColorDrawable) activity.navView.getHeaderView(0).findViewById(R.id.nav_header_layout).getBackground();
        assertEquals(Color.parseColor("#F44336"), header.getColor());
        // ... and the database list the chosen font.
        TextView name = activity.findViewById(2131296447);
        // The italic chosen above reaches the text view found by that literal resource id on the
        // main screen.
        assertEquals(Typeface.ITALIC, name.getTypeface().getStyle());
    }

    /** Job 10: the input pad's settings reach the pad: arrows, record date and time, MultiLineText rows, map zoom. */
    @Test
    public void inputPadSettingsReachThePad() {
        PreferencesFragment fragment = new PreferencesFragment();
        // Hosted alone: the settings are only stored here, and the pad built below reads them when
        // it starts.
        host(fragment);
        // ARROWS_CHECK off is expected to hide the left arrow, and DATETIME_CHECK off to leave the
        // date out of the record texts.
        tick(fragment.findPreference("ARROWS_CHECK"), false);
        tick(fragment.findPreference("DATETIME_CHECK"), false);
        ((SeekBarPreference) fragment.findPreference("MULTILINETEXT_ROW")).setValue(3);
        ((SeekBarPreference) fragment.findPreference("MAP_ZOOM")).setValue(12);

        Context context = RuntimeEnvironment.getApplication();
        String line = "MultiMode,MultiLineText(Memo),Map(Place)";
        app.ui.CommandParser parser = new app.ui.CommandParser(context, line, java.util.Arrays.asList(line.split(",")));
        // One record: the date-time, then the Memo and Place values.
        new app.ui.CommandLineDatabase(context, "Pad.db", parser, new app.ui.CsvTable(java.util.Arrays.asList("01/01/2026 10:00:00,memo,Nagoya"))).getWritableDatabase().close();
        SubActivity pad = Robolectric.buildActivity(SubActivity.class, new android.content.Intent(context, SubActivity.class).putExtra("openDbFileName", "Pad")).setup().get();
        // 500 ms of fake time for the pad's start-up work before the list is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        androidx.recyclerview.widget.RecyclerView list = pad.inputPadRecordListRecyclerView;
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        assertEquals(android.view.View.GONE, pad.arrowButtonLeft.getVisibility());
        // With the date setting off, the text holds only the record number and the Memo value.
        assertEquals("  1: memo", pad.recordDisplayTexts.get(1));
        // Row 0 is the MultiLineText field, capped at the 3 lines set above.
        assertEquals(3, ((app.ui.RecordViewHolder) list.findViewHolderForAdapterPosition(0)).inputEdit.getMaxLines());
        // A MapQuery built for the Place value takes its zoom from MAP_ZOOM.
        assertEquals(12, new app.ui.MapQuery(pad, "Nagoya").zoom);
    }

    /** Job 12: the reference text screen shows at the size the font-size setting gives. */
    @Test
    public void referenceTextFollowsFontSize() {
        // Seeded before MainActivity starts, so the references screen is built at +6 from the
        // outset.
        prefs(RuntimeEnvironment.getApplication()).edit().putInt("FONT_SIZE_DELTA", 6).commit();
        MainActivity activity = startMain();
        ReferencesFragment fragment = (ReferencesFragment) open(activity, R.id.nav_credit);
        TextView text = fragment.requireView().findViewById(R.id.textView);
        // Checks that the screen's text was loaded, by a fixed line it must contain.
        assertTrue(text.getText().toString().contains("Command Item: 16 || 128"));
        // Delta 6 falls in the 5 to 7 band: two steps of 1.25, which is 1.5625.
        assertEquals(1.25f * 1.25f, scaleAt(text, "This app provides"), 0.001f);
    }

    /** The size bands: up to 1 none, 2-4 one step, 5-7 two steps, above 7 three steps. */
    @Test
    public void referenceTextSizeBands() {
        // The deltas sit on the band edges. -5 and 1 give 1, 2 and 4 give 1.25, 5 and 7 give 1.25
        // squared (1.5625), and 8 and 10 give 1.25 cubed (1.953125).
        int[] deltas = {-5, 1, 2, 4, 5, 7, 8, 10};
        float[] scales = {1f, 1f, 1.25f, 1.25f, 1.5625f, 1.5625f, 1.953125f, 1.953125f};
        for (int i = 0; i < deltas.length; i++) {
            // An unstarted activity serves only as a Context. Its default preferences are the same
            // file the hosted fragment reads, overwritten each round.
            prefs(Robolectric.buildActivity(AppCompatActivity.class).get()).edit().putInt("FONT_SIZE_DELTA", deltas[i]).commit();
            ReferencesFragment fragment = new ReferencesFragment();
            // A new activity and fragment each round, so the text is built from that round's
            // delta.
            host(fragment);
            TextView text = fragment.requireView().findViewById(R.id.textView);
            assertEquals("delta " + deltas[i], scales[i], scaleAt(text, "This app provides"), 0.001f);
        }
    }

    /** A lock stored earlier shows as the summary; unchecking in landscape locks landscape. */
    @Test
    @Config(qualifiers = "land")
    public void rotationLockFollowsOrientation() {
        // Used only as a Context to seed the preferences before the fragment is built.
        Context context = Robolectric.buildActivity(AppCompatActivity.class).get();
        // A portrait lock (7) stored with rotation unticked, while the device is in landscape.
        prefs(context).edit().putInt("SCREEN_ORIENTATION", 7).putBoolean("ROTATION_CHECK", false).commit();
        PreferencesFragment fragment = new PreferencesFragment();
        AppCompatActivity activity = host(fragment);
        CheckBoxPreference rotation = fragment.findPreference("ROTATION_CHECK");
        // The summary follows the stored lock, not the present orientation.
        assertEquals(activity.getString(R.string.summary_rotation_portrait), rotation.getSummary());
        assertFalse(rotation.isChecked());

        // Ticking and then unticking takes a new lock from the present orientation: 6,
        // SCREEN_ORIENTATION_SENSOR_LANDSCAPE.
        tick(rotation, true);
        tick(rotation, false);
        assertEquals(6, activity.getRequestedOrientation());
        assertEquals(6, prefs(activity).getInt("SCREEN_ORIENTATION", 0));
        assertEquals(activity.getString(R.string.summary_rotation_landscape), rotation.getSummary());
    }

    /** A value missing from the array stores index -1; switching vibration off gives no vibration. */
    @Test
    public void unknownValueAndVibrationOff() {
        PreferencesFragment fragment = new PreferencesFragment();
        AppCompatActivity activity = host(fragment);
        // CURSIVE is not among the font type values, yet an index is still stored for it.
        choose(fragment.findPreference("FONT_TYPE"), "CURSIVE");
        assertEquals(-1, prefs(activity).getInt("FONT_TYPE_INDEX", 0));

        tick(fragment.findPreference("VIBRATION_CHECK"), false);
        assertFalse(prefs(activity).getBoolean("VIBRATION_CHECK", true));
        // With vibration switched off, no vibration is started.
        assertFalse(shadowOf((android.os.Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    // The product of the relative sizes of the spans over the first character of the phrase.
    private static float scaleAt(TextView text, String phrase) {
        // The cast requires the TextView to hold spanned text, as the references screen's does.
        Spanned spanned = (Spanned) text.getText();
        int at = spanned.toString().indexOf(phrase);
        float scale = 1f;
        // Every span overlapping the phrase's first character counts, so nested spans multiply:
        // two 1.25 spans give 1.5625, and no span leaves 1.
        for (RelativeSizeSpan span : spanned.getSpans(at, at + 1, RelativeSizeSpan.class)) {
            scale *= span.getSizeChange();
        }
        return scale;
    }
}
