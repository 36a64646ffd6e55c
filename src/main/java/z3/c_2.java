package z3;

import kotlin.ranges.IntRange;

/** Stands for kotlin.ranges.IntRange (first, last, step 1) under its minified name. */
public final class c_2 {
    public final IntRange range;

    public c_2(int first, int last, int step) {
        this.range = new IntRange(first, last);
    }
}
