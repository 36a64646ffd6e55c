/*
 * Supplies, on demand, one of three activity-scoped objects for the RecordViewModel lazy in
 * AppendThreeOptionsDialog, so that view model lives in the host activity's store. The kind given
 * at construction picks the object, and invoke reads it afresh from requireActivity() on each
 * call.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy supplier for the view model of an AppendThreeOptionsDialog; kind chooses which activity-scoped
 * object it returns.
 */
public final class ActivityStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    public final AppendThreeOptionsDialog owner;

    public ActivityStoreSupplier(AppendThreeOptionsDialog appendDialogFragment, int kind) {
        super(0);
        this.kind = kind;
        this.owner = appendDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            // Any kind other than 0 or 1, such as 2, yields the activity's default factory.
            default:
                ViewModelProvider.Factory factory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                v3.f_2.d(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
