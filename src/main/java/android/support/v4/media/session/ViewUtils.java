package android.support.v4.media.session;

import android.view.View;

import android.view.ViewGroup;

import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import ranges.IndexProgression;

/**
 * Stands for relocated helpers under an invented name: findChildView is
 * androidx.viewbinding.ViewBindings.findChildViewById (that library is not in the build, so its
 * few lines are repeated here), randomInRange is IntRange.random().
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static int randomInRange(IndexProgression range) {
        return RangesKt.random(range.range, Random.Default);
    }
}
