package app.ui;

/**
 * Supplies the hosting activity's view-model store (0), creation extras (1) or default factory (2) to the
 * activity-scoped DbListViewModel lookup of DeleteDatabaseDialog (and AttributeSwitchDialog).
 */
public final class DeleteDatabaseStoreLambda extends v3.g_2 implements u3.a_2 {
    public final int kind;
    public final d0.m_2 owner;

    public DeleteDatabaseStoreLambda(d0.m_2 owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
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
