package ranges;

import kotlin.ranges.IntRange;

/** Stands for kotlin.ranges.IntRange (first, last, step 1) under another invented name. */
public final class IndexProgression {
    public final IntRange range;

    public IndexProgression(int first, int last, int step) {
        this.range = new IntRange(first, last);
    }
}
