package j;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * Stands for androidx.appcompat.graphics.drawable.DrawerArrowDrawable under its minified name;
 * i is the vertical-mirror flag, applied on invalidateSelf().
 */
public class f_2 extends DrawerArrowDrawable {
    public boolean i;
    private boolean mirrored;

    public f_2(Context context) {
        super(context);
    }

    @Override
    public void invalidateSelf() {
        // Only a change of i is applied. setVerticalMirror re-enters invalidateSelf, and since
        // mirrored then equals i, that call reaches super.
        if (mirrored != i) {
            mirrored = i;
            setVerticalMirror(i);
            return;
        }
        super.invalidateSelf();
    }
}
