// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served here): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for com.google.android.gms.ads.BaseAdView: no network, no SDK. A load shows a plain
 * grey placeholder with the text "Ad banner (stand-in)" in the ad size, and then reports
 * onAdLoaded to the listener; a click on the placeholder reports onAdClicked.
 */
public class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No unit id or size check here, unlike the SDK, which throws IllegalStateException; a null
     * size means 50 dp.
     */
    public void loadAd(AdRequest adRequest) {
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad banner (stand-in)");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        int height = Math.round((adSize != null ? adSize.getHeight() : 50) * density);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        placeholder.setOnClickListener(view -> {
            if (adListener != null) {
                adListener.onAdClicked();
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
