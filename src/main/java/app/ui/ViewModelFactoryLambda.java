package app.ui;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * View model supplier pieces taken from the host activity: mode 0 gives its view-model store, 1 its
 * creation extras, and others the default factory.
 */
public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final int mode;
    public final CommandDialogFragment activity;
    public ViewModelFactoryLambda(CommandDialogFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        activity = fragment;
    }

    @Override
    public final Object invoke() {
        switch(mode) {
            case 0:
                return activity.requireActivity().getViewModelStore();
            case 1:
                return activity.requireActivity().getDefaultViewModelCreationExtras();
            default:
                {
                    // requireActivity-style access throws when the fragment is not attached to an
                    // activity.
                    ViewModelProvider.Factory factory = activity.requireActivity().getDefaultViewModelProviderFactory();
                    v3.f_2.d(factory, "requireActivity().defaultViewModelProviderFactory");
                    return factory;
                }
        }
    }

}
