package app.ui;

/**
 * Supplies a ViewModel owner, its extras or its factory, chosen by kind, for the dialog's
 * activity-scoped ViewModel.
 */
public final class DeleteCommandViewModelSupplier extends v3.g_2 implements u3.a_2 {
    public final int kind;
    public final DeleteCommandDialog owner;

    public DeleteCommandViewModelSupplier(DeleteCommandDialog deleteCommandDialog, int i) {
        super(0);
        this.kind = i;
        this.owner = deleteCommandDialog;
    }

    @Override
    public final Object b() {
        DeleteCommandDialog deleteCommandDialog = this.owner;
        switch (this.kind) {
            case 0:
                return deleteCommandDialog.O().g();
            case 1:
                return deleteCommandDialog.O().d();
            // Any kind other than 0 or 1 returns the activity's default factory.
            default:
                androidx.lifecycle.V_2 factory = deleteCommandDialog.O().j();
                v3.f_2.d(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
