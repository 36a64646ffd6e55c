/*
 * Supplies one of three objects from the host activity of a RenameFileDialog, chosen by kind: 0
 * gives the view model store, 1 the default creation extras, and any other value the default
 * provider factory.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityLookup extends Lambda implements Function0 {
   public final int kind;
   public final RenameFileDialog fragment;

   public ActivityLookup(RenameFileDialog fragment, int kind) {
      super(0);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return this.fragment.requireActivity().getViewModelStore();
      case 1:
         return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      default:
         return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
      }
   }
}
