package o2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.TintTypedArray;

/**
 * Stands for androidx.appcompat.widget.TintTypedArray under its minified name:
 * x obtainStyledAttributes, n getDrawable, B recycle.
 */
public final class e_2 {
    private final TintTypedArray typedArray;

    private e_2(TintTypedArray typedArray) {
        this.typedArray = typedArray;
    }

    public static e_2 x(Context context, AttributeSet set, int[] attrs) {
        return new e_2(TintTypedArray.obtainStyledAttributes(context, set, attrs));
    }

    public Drawable n(int index) {
        return typedArray.getDrawable(index);
    }

    public void B() {
        typedArray.recycle();
    }
}
