package app.ui;

import selvevel.inagakih.customin.ListFragment;

/**
 * Same supplier as OwnerStoreLambda but for ListFragment. kind 0 is the store, 1 the extras, and
 * other values the factory, all from the host activity.
 */
public final class ListFragmentStoreLambda extends v3.g_2 implements u3.a_2 {
    public final int kind;
    public final ListFragment owner;

    public ListFragmentStoreLambda(ListFragment listFragment, int kind) {
        super(0);
        this.kind = kind;
        this.owner = listFragment;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                return this.owner.O().g();
            case 1:
                return this.owner.O().d();
            default:
                androidx.lifecycle.V_2 factory = this.owner.O().j();
                v3.f_2.d(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
