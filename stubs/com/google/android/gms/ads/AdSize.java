// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served here): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for com.google.android.gms.ads.AdSize: a width and height in dp. */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The stand-in's adaptive banner: the given width, a standard 50 dp height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Fixed 50 dp; the SDK computes it.
        return new AdSize(width, 50);
    }

    public int getHeight() {
        return height;
    }
}
