package android.support.v4.media.session;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import kotlin.random.Random;
import kotlin.ranges.RangesKt;

/**
 * Stands for relocated Kotlin/AndroidX helpers under R8's minified name: D is IntRange.random(),
 * f is HandlerCompat.createAsync(looper).
 */
public final class a_2 {
    private a_2() {
    }

    public static int D(z3.c_2 range) {
        return RangesKt.random(range.range, Random.Default);
    }

    public static Handler f(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
    /** ViewBindings.findChildViewById. */
    public static android.view.View r(android.view.View rootView, int id) {
        return ViewUtils.findChildView(rootView, id);
    }

    /** ContentValuesKt.contentValuesOf. */
    public static android.content.ContentValues d(kotlin.Pair... pairs) {
        return androidx.core.content.ContentValuesKt.contentValuesOf(pairs);
    }

    /** ContextCompat.getDrawable, relocated. */
    public static android.graphics.drawable.Drawable t(android.content.Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
