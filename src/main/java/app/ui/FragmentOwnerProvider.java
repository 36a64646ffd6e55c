package app.ui;

import selvevel.inagakih.customin.CreateFragment;

/**
 * Supplies the host activity's ViewModel store, creation extras or factory for a fragment.
 */
public final class FragmentOwnerProvider extends v3.g_2 implements u3.a_2 {
    public final int index;
    public final CreateFragment fragment;

    public FragmentOwnerProvider(CreateFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        // Selector 0 returns the activity's store, 1 its creation extras, and any other value its
        // default factory.
        switch (this.index) {
            case 0:
                return this.fragment.O().g();
            case 1:
                return this.fragment.O().d();
            default:
                androidx.lifecycle.V_2 defaultFactory = this.fragment.O().j();
                v3.f_2.d(defaultFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultFactory;
        }
    }
}
