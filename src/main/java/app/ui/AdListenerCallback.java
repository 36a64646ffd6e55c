package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.Date;

/**
 * The banner's ad listener (the app's part, kind 0, of the merged AdEventListener): a click hides
 * the banner and records when it was hidden.
 */
public final class AdListenerCallback extends AdListener {
    public final int kind;
    public final Object source;
    public final Object target;

    /**
     * Only onAdClicked reads these; source must be an AdView and target a SharedPreferences, or
     * the casts there throw.
     */
    public AdListenerCallback(int kind, Object source, Object target) {
        super();
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public void onAdClicked() {
        // Hide the banner and remember when it was hidden
        ((AdView) source).setVisibility(View.GONE);
        SharedPreferences preferences = (SharedPreferences) this.target;
        SharedPreferences.Editor editor = preferences.edit();
        // Two separate editors each apply one value; ADMOB_DATE holds milliseconds
        // since the epoch.
        editor.putBoolean("ADMOB_VISIBLE", false);
        editor.apply();
        // A second editor, so the date goes out in its own apply after the visibility flag rather
        // than in the same commit.
        SharedPreferences.Editor dateEditor = preferences.edit();
        dateEditor.putLong("ADMOB_DATE", new Date().getTime());
        dateEditor.apply();
    }
}
