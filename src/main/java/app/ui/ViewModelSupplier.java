/*
 * Supplies one activity-scoped piece for the lazy view model in DeleteFileDialog. Mode 0 returns
 * the activity's ViewModelStore, mode 1 its default creation extras, and any other mode its
 * default factory.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import app.function.Function0;
import app.reflect.KotlinIntrinsics;
import app.reflect.KotlinLambda;

public final class ViewModelSupplier extends KotlinLambda implements Function0 {
    // Selects which of the combined behaviours this instance runs.
    public final int mode;
    public final DeleteFileDialog fragment;

    public ViewModelSupplier(DeleteFileDialog deleteFileDialog, int mode) {
        // the lambda takes no arguments
        super(0);
        this.mode = mode;
        this.fragment = deleteFileDialog;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        switch (this.mode) {
            case 0:
                // requireActivity throws when the dialog is not attached, so these suppliers must
                // only be invoked while attached.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                // The factory is checked non-null before being returned for view model creation.
                KotlinIntrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
