/*
 * Builds and loads a banner ad when run, using the activity, screen dimensions, ad view, ad width
 * and preferences captured at construction. The run step checks a resource switch and the screen
 * size, then configures the ad view, adds it to the ad_view layout, initializes the ads SDK and
 * posts the load to the main thread.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.LinearLayout;

import selvevel.inagakih.customin.MainActivity;
import selvevel.inagakih.customin.R;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import kotlin.jvm.internal.Intrinsics;

public final class AdBannerSetup implements Runnable {
    public final MainActivity activity;
    public final float width;
    public final float height;
    public final AdView adView;
    public final int adWidth;
    public final SharedPreferences preferences;

    public AdBannerSetup(
        MainActivity mainActivity,
        float width,
        float height,
        AdView adView,
        int adWidth,
        SharedPreferences sharedPreferences) {
        this.activity = mainActivity;
        this.width = width;
        this.height = height;
        this.adView = adView;
        this.adWidth = adWidth;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        float width = this.width;
        float height = this.height;
        BaseAdView adView = this.adView;
        int adWidth = this.adWidth;
        SharedPreferences sharedPreferences = this.preferences;
        
        int sharedValue = MainActivity.DEFAULT_INDEX;
        
        boolean isEnabled = Intrinsics.areEqual(mainActivity.getResources().getString(R.string.advertisement_enabled), "true");
        Intrinsics.areEqual(mainActivity.getResources().getString(R.string.advertisement_enabled), "false");
        
        // Ads appear only when the resource string is exactly "true" and the larger screen
        // dimension exceeds 500; for example 360 by 640 passes on 640, while 320 by 480 is skipped
        // and run does nothing more.
        if (isEnabled && Math.max(width, height) > 500.0f) {
            adView.setAdUnitId(mainActivity.getResources().getString(R.string.ad_id));
            // Unit ID and the adaptive size for the current orientation are set before the view
            // joins the layout and before any load request.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity, adWidth);
            adView.setAdSize(adSize);
            
            LinearLayout layout = (LinearLayout) mainActivity.findViewById(R.id.ad_view);
            layout.addView(adView);
            InitializationListener listener = new InitializationListener();
            MobileAds.initialize(mainActivity, listener);
            // The load is posted rather than called directly, so it runs on the main looper; when
            // run itself is on that thread, the listener set on the next line is attached before
            // loading starts.
            new Handler(mainActivity.getMainLooper()).post(() -> adView.loadAd(new AdRequest.Builder().build()));
            adView.setAdListener(new AdListenerCallback(0, adView, sharedPreferences));
        }
    }
}
