/*
 * Works like ListFragmentStoreLambda but for a d0.m_2 owner: kind 0 returns the activity's
 * ViewModelStore, 1 its default creation extras, and any other kind its default factory. Both
 * dialogs pass kinds 0, 1 and 2, so their DbListViewModel is scoped to the activity.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreLambda extends Lambda implements Function0 {
    public final int kind;
    public final d0.m_2 owner;

    public OwnerStoreLambda(d0.m_2 eraseRecordsDialog, int kind) {
        super(0);
        this.kind = kind;
        this.owner = eraseRecordsDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProvider.Factory factory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                v3.f_2.d(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
