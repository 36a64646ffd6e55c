package app.ui;

/**
 * Returns one of three values from the fragment's activity, chosen by kind; any kind other than 0
 * or 1 takes the last branch.
 */
public final class ActivityLookup extends v3.g_2 implements u3.a_2 {
   public final int kind;
   public final RenameFileDialog fragment;

   public ActivityLookup(RenameFileDialog fragment, int kind) {
      super(0);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object b() {
      switch(this.kind) {
      case 0:
         return this.fragment.O().g();
      case 1:
         return this.fragment.O().d();
      default:
         return this.fragment.O().j();
      }
   }
}
