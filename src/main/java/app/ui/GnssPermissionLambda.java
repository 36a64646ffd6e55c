package app.ui;

/**
 * The input pad's "getGnssPermission" (an R8 lambda group): the SubActivity whose location
 * permission launcher a Map row's long-press uses (ItemLongClickListener).
 */
public final class GnssPermissionLambda {
    public final int kind;
    public final Object activity;

    /**
     * activity is typed Object, so a reader must cast it back to SubActivity.
     */
    public GnssPermissionLambda(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
