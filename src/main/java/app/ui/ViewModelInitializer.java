package app.ui;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;

/**
 * Lambda-style initializer selected by kind. Kind 2 returns a chance flag, and the other kinds
 * each return a new MutableLiveData.
 */
public final class ViewModelInitializer implements Function0<Object> {
    public final int kind;

    public ViewModelInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData();
            case 2:
                // Draws from 1 to 101 with step 1. Values at or below 3 give TRUE, so about 3 in
                // 100 draws if the range end is exclusive.
                IntRange range = new IntRange(1, 101);
                if (RangesKt.random(range, Random.Default) <= 3) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                return new MutableLiveData();
        }
    }
}
