/*
 * Returns one of three values from the given MainActivity, chosen by the mode fixed at
 * construction. Modes 0 and 3 give j(), modes 1 and 4 give g(), and mode 2 or any other mode gives
 * d(). Each b() call asks the activity again.
 */
package app.ui;

import selvevel.inagakih.customin.MainActivity;

public final class ActivityValueLambda extends v3.g_2 implements u3.a_2 {
    public final int mode;
    public final MainActivity activity;
    public ActivityValueLambda(MainActivity $this_activityViewModels, int mode) {
        super(0);
        this.mode = mode;
        activity = $this_activityViewModels;
    }

    @Override
    public final Object b() {
        switch(mode) {
            case 0:
                return activity.j();
            case 1:
                return activity.g();
            case 2:
                return activity.d();
            case 3:
                return activity.j();
            case 4:
                return activity.g();
            default:
                return activity.d();
        }
    }

}
