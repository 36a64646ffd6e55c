package e;

import android.content.Intent;

/** Stands for androidx.activity.result.ActivityResult with its minified fields: h resultCode, i data. */
public final class ActivityResult {
    /**
     * h holds the raw code, for example -1 for RESULT_OK. i may be null.
     */
    public final int h;
    public final Intent i;

    public ActivityResult(int resultCode, Intent data) {
        this.h = resultCode;
        this.i = data;
    }
}
