package app.ui;

/**
 * Supplies AppendRecordDialog's shared view model from the host activity, chosen by kind: 0 the
 * view-model store, 1 the creation extras, otherwise the default factory.
 */
public final class ActivityDelegateProvider extends v3.g_2 implements u3.a_2 {
    public final int kind;
    public final AppendRecordDialog owner;

    public ActivityDelegateProvider(AppendRecordDialog appendRecordDialog, int kind) {
        super(0);
        this.kind = kind;
        this.owner = appendRecordDialog;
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
