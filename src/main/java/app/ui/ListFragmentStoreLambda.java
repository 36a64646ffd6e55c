/*
 * Supplies one activity-level view-model input for a ListFragment, chosen by kind: 0 gives the
 * activity's ViewModelStore, 1 its default creation extras, and any other value its default
 * factory. Used together, these scope a view model to the activity rather than the fragment.
 */
package app.ui;

import selvevel.inagakih.customin.ListFragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListFragmentStoreLambda extends Lambda implements Function0 {
    public final int kind;
    public final ListFragment owner;

    public ListFragmentStoreLambda(ListFragment listFragment, int kind) {
        super(0);
        this.kind = kind;
        this.owner = listFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProvider.Factory factory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                v3.f_2.d(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
