/*
 * Shows a splash screen whose background color comes from the color theme chosen in the default
 * shared preferences. A stored index selects an entry from a string-array resource of color
 * values, while index 1 instead draws a random index each time the view is created and saves it
 * under a separate key. The binding is created with the view and cleared when the view is
 * destroyed.
 */
package selvevel.inagakih.customin;

import app.ui.RecordDatabaseKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import fragment.BaseFragment;

import android.preference.PreferenceManager;

import selvevel.inagakih.customin.databinding.FragmentSplashBinding;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class SplashFragment extends BaseFragment {
    // Only valid between onCreateView and onDestroyView.
    public FragmentSplashBinding binding;

    // The onCreateView method is called when Fragment should create its View object hierarchy,
    // either dynamically or via XML layout inflation.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.listApps) == null) {
            String resourceName = view.getResources().getResourceName(R.id.listApps);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root ConstraintLayout is passed twice, so binding.container and the root are the
        // same view.
        this.binding = new FragmentSplashBinding(layout, layout, (ImageView) ViewBindings.findChildViewById(view, R.id.listApps));

        Context context = requireContext();
        SharedPreferences prefs = context.getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);

        String[] colorValues = requireContext().getResources().getStringArray(R.array.color_theme_value_list);
        String color = null;
        // Index 1 means a random pick, and every other stored index is used directly as a position
        // in the color array.
        int prefIndex = prefs.getInt("COLOR_THEME_INDEX", 0);
        if (prefIndex == 1) {
            SharedPreferences.Editor editor = prefs.edit();
            // The range is inclusive, so with five colors the draw is from 0 to 4, which can
            // include 1 itself.
            IntRange indexRange = new IntRange(0, colorValues.length - 1);
            editor.putInt("COLOR_THEME_INDEX_RANDOM", RangesKt.random(indexRange, Random.Default));
            // apply writes to disk in the background but updates the in-memory values at once, so
            // the getInt just below reads the newly drawn index.
            editor.apply();
            color = colorValues[prefs.getInt("COLOR_THEME_INDEX_RANDOM", 0)];
        } else {
            color = colorValues[prefs.getInt("COLOR_THEME_INDEX", 0)];
        }
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every
        // array entry must be a valid color string.
        Objects.requireNonNull(this.binding).container.setBackgroundColor(RecordDatabaseKt.dimColorForDarkMode(Color.parseColor(color), getResources()));

        // Return the root view
        return Objects.requireNonNull(this.binding).getRoot();
    }

    @Override
    public final void onDestroyView() {
        // Marks the base lifecycle call as done
        super.onDestroyView();
        this.binding = null;
    }
}
