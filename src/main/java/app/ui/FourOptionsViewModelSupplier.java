package app.ui;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Built per kind like DeleteCommandViewModelSupplier, but for AppendFourOptionsDialog. Because
 * everything comes from the activity, the ViewModel survives the dialog being dismissed.
 */
public final class FourOptionsViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final AppendFourOptionsDialog fragment;

    public FourOptionsViewModelSupplier(AppendFourOptionsDialog fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 return the host activity's view-model store and creation extras, and other kinds return its
        // default ViewModel factory. requireActivity throws when the fragment is not attached.
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                {
                    ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                    return factory;
                }
        }
    }
}
