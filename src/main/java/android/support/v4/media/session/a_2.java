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
}
