package com.google.android.gms.internal.ads;

/**
 * The input pad's "startMediaRecorder" (an R8 lambda group that landed here): what a media row's
 * click needs to take an image or a video (FormItemClickListener): i_2 the SubActivity, j its
 * preferences, k the image capture launcher, l the video capture launcher.
 */
public final class pd {
    public final Object i_2;
    public final Object j;
    public final Object k;
    public final Object l;
    public final int kind;

    public pd(Object activity, Object preferences, Object imageCaptureLauncher, Object videoCaptureLauncher, int kind) {
        this.i_2 = activity;
        this.j = preferences;
        this.k = imageCaptureLauncher;
        this.l = videoCaptureLauncher;
        this.kind = kind;
    }
}
