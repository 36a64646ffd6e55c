package app.ui;

/**
 * Lazy supplier for the view model of an AppendThreeOptionsDialog; kind chooses which activity-scoped
 * object it returns.
 */
public final class ActivityStoreSupplier extends v3.g_2 implements u3.a_2 {
    public final int kind;
    public final AppendThreeOptionsDialog owner;

    public ActivityStoreSupplier(AppendThreeOptionsDialog appendDialogFragment, int kind) {
        super(0);
        this.kind = kind;
        this.owner = appendDialogFragment;
    }

    @Override
    public final Object b() {
        // Kinds 0 and 1 return values from the owner's activity; any other kind returns the
        // activity's default view-model factory.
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
