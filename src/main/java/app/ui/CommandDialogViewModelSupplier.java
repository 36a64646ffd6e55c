package app.ui;

import runtime.KotlinIntrinsics;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the three inputs of the activity-scoped view model for AppendOneOptionDialog, chosen by
 * mode.
 */
public final class CommandDialogViewModelSupplier extends Lambda implements Function0 {
   public final int mode;
   public final AppendOneOptionDialog fragment;

   public CommandDialogViewModelSupplier(AppendOneOptionDialog fragment, int mode) {
      super(0);
      this.mode = mode;
      this.fragment = fragment;
   }

   // 0: view model store, 1: creation extras, otherwise: the hosting activity's factory
   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0:
         // requireActivity throws if the fragment is detached, so this must run only while
         // attached.
         return this.fragment.requireActivity().getViewModelStore();
      case 1:
         return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      default:
         ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
         KotlinIntrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
         return factory;
      }
   }
}
