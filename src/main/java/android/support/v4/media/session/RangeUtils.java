package android.support.v4.media.session;

import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import ranges.IntegerRange;

/** Stands for kotlin.ranges.RangesKt.random(IntRange) under an invented name. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static int randomInRange(IntegerRange range) {
        return RangesKt.random(range.range, Random.Default);
    }
}
