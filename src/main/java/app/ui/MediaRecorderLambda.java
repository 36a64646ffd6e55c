package app.ui;

/**
 * The input pad's "startMediaRecorder" (an R8 lambda group): what a media row's click needs to take
 * an image or a video (FormItemClickListener): the SubActivity, its preferences and the two capture
 * launchers.
 */
public final class MediaRecorderLambda {
    /**
     * All four dependencies are typed Object, so nothing checks their types when an instance is
     * built.
     */
    public final Object activity;
    public final Object preferences;
    public final Object imageCaptureLauncher;
    public final Object videoCaptureLauncher;
    public final int kind;

    public MediaRecorderLambda(Object activity, Object preferences, Object imageCaptureLauncher, Object videoCaptureLauncher, int kind) {
        this.activity = activity;
        this.preferences = preferences;
        this.imageCaptureLauncher = imageCaptureLauncher;
        this.videoCaptureLauncher = videoCaptureLauncher;
        this.kind = kind;
    }
}
