/*
 * Zero-argument function that returns an activity-scoped view model piece from the fragment's
 * host: the view model store for kind 0, the default creation extras for kind 1, and the default
 * factory for any other kind. requireActivity runs on each invoke, so calling it before the
 * fragment is attached throws.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import runtime.KotlinIntrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Supplies a value taken from the host activity, selected by kind. */
public final class ViewModelOwnerSupplier extends Lambda implements Function0 {
    public final int kind;
    public final AppendLabelDialog fragment;

    public ViewModelOwnerSupplier(AppendLabelDialog fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                {
                    ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                    KotlinIntrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                    return factory;
                }
        }
    }
}
