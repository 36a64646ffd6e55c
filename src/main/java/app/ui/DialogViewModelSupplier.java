/*
 * Supplies one activity-scoped piece for the lazy view model in CopyWithoutRecordsDialog. Mode 0
 * returns the activity's ViewModelStore, mode 1 its default creation extras, and any other mode
 * its default factory. Each call resolves the activity afresh.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogViewModelSupplier extends Lambda implements Function0 {
    // Selects which of the combined behaviours this instance runs.
    public final int mode;
    public final CopyWithoutRecordsDialog fragment;

    public DialogViewModelSupplier(CopyWithoutRecordsDialog copyDatabaseDialogFragment, int mode) {
        // the lambda takes no arguments
        super(0);
        this.mode = mode;
        this.fragment = copyDatabaseDialogFragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        switch (this.mode) {
            case 0:
                // requireActivity throws if the fragment is not attached, so the lazy view model
                // can only be resolved while attached.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                // The factory is checked non-null before it is returned, because the lazy view
                // model uses it to build the instance.
                KotlinIntrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
