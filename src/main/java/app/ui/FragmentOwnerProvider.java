/*
 * Wraps a CreateFragment with a fixed index so that invoke() returns one of the host activity's
 * ViewModel objects: its store, its default creation extras or its default factory. The activity
 * is looked up on each call through requireActivity, which throws IllegalStateException when the
 * fragment is not attached.
 */
package app.ui;

import selvevel.inagakih.customin.CreateFragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's ViewModel store, creation extras or factory for a fragment.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final int index;
    public final CreateFragment fragment;

    public FragmentOwnerProvider(CreateFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 and 1 pick the store and the extras. Any other value yields the factory.
        switch (this.index) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProvider.Factory defaultFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                v3.f_2.d(defaultFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultFactory;
        }
    }
}
