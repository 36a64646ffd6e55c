/*
 * Supplies the three parts that createViewModelLazy needs for CopyWithRecordsDialog, all taken
 * from its hosting activity: mode 0 gives the ViewModelStore, mode 1 the default creation extras,
 * and any other mode the default factory. Because requireActivity is called inside invoke, each
 * value is fetched only when the lazy view model is first read, and that read fails if the
 * fragment is not attached.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogOwnerSupplier extends Lambda implements Function0 {
    public final int mode;
    public final CopyWithRecordsDialog fragment;

    public DialogOwnerSupplier(CopyWithRecordsDialog copyDbDialogFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = copyDbDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default: {
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
        }
    }
}
