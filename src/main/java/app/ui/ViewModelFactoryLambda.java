package app.ui;

/**
 * View model supplier pieces taken from the host activity: mode 0 gives g, 1 gives d, and others
 * the default factory.
 */
public final class ViewModelFactoryLambda extends v3.g_2 implements u3.a_2 {
    public final int mode;
    public final CommandDialogFragment activity;
    public ViewModelFactoryLambda(CommandDialogFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        activity = fragment;
    }

    @Override
    public final Object b() {
        switch(mode) {
            case 0:
                return activity.O().g();
            case 1:
                return activity.O().d();
            default:
                {
                    // requireActivity-style access throws when the fragment is not attached to an
                    // activity.
                    androidx.lifecycle.V_2 factory = activity.O().j();
                    v3.f_2.d(factory, "requireActivity().defaultViewModelProviderFactory");
                    return factory;
                }
        }
    }

}
