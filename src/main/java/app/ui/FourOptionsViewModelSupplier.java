package app.ui;

import androidx.lifecycle.ViewModelProvider;

import functions.ValueProvider;
import runtime.FunctionBase;

public final class FourOptionsViewModelSupplier extends FunctionBase implements ValueProvider {
    public final int kind;
    public final AppendFourOptionsDialog fragment;

    public FourOptionsViewModelSupplier(AppendFourOptionsDialog fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object provide() {
        // Kinds 0 and 1 return g() and d() of the host activity, and other kinds return its
        // default ViewModel factory. requireActivity throws when the fragment is not attached.
        switch (kind) {
            case 0:
                return fragment.O().g();
            case 1:
                return fragment.O().d();
            default:
                {
                    ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                    return factory;
                }
        }
    }
}
