package app.ui;

/**
 * Supplies the activity's ViewModel store (0), creation extras (1), or default factory (other
 * values), so the dialog shares the activity's ViewModel.
 */
public final class OwnerStoreLambda extends v3.g_2 implements u3.a_2 {
    public final int kind;
    public final d0.m_2 owner;

    public OwnerStoreLambda(d0.m_2 eraseRecordsDialog, int kind) {
        super(0);
        this.kind = kind;
        this.owner = eraseRecordsDialog;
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
