/*
 * Wraps a SubActivity with a selector fixed at construction, so that the single call b() yields
 * one of three values from that activity.
 */
package app.ui;

import selvevel.inagakih.customin.SubActivity;

/**
 * Supplies the activity's ViewModel provider factory, store or creation extras.
 */
public final class ActivityProvider extends v3.g_2 implements u3.a_2 {
    public final int selector;
    public final SubActivity activity;

    public ActivityProvider(SubActivity activity, int selector) {
        super(0);
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object b() {
        // Selectors 0 and 1 each pick their own call. Every other value, negative ones included,
        // takes the default branch.
        switch (this.selector) {
            case 0:
                return this.activity.j();
            case 1:
                return this.activity.g();
            default:
                return this.activity.d();
        }
    }
}
