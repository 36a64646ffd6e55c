/*
 * Supplies the host activity's ViewModelStore, default creation extras or default factory, chosen
 * by kind 0, 1 or any other value. View models reached through these suppliers are therefore
 * scoped to the activity rather than to the dialog.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteCommandViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final DeleteCommandDialog owner;

    public DeleteCommandViewModelSupplier(DeleteCommandDialog deleteCommandDialog, int i) {
        super(0);
        this.kind = i;
        this.owner = deleteCommandDialog;
    }

    @Override
    public final Object invoke() {
        DeleteCommandDialog deleteCommandDialog = this.owner;
        switch (this.kind) {
            case 0:
                return deleteCommandDialog.requireActivity().getViewModelStore();
            case 1:
                return deleteCommandDialog.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProvider.Factory factory = deleteCommandDialog.requireActivity().getDefaultViewModelProviderFactory();
                v3.f_2.d(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
