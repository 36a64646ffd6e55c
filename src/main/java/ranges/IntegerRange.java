package ranges;

import kotlin.ranges.IntRange;

/** Stands for kotlin.ranges.IntRange (first, last, step 1) under an invented name. */
public final class IntegerRange {
    public final IntRange range;

    public IntegerRange(int first, int last, int step) {
        this.range = new IntRange(first, last);
    }
}
