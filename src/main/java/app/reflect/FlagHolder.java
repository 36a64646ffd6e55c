/*
 * Serializable mutable boolean box starting false, whose toString prints the current value, "true"
 * or "false".
 */
package app.reflect;

import java.io.Serializable;

public final class FlagHolder implements Serializable {
   public boolean element;

   public FlagHolder() {}

   @Override
   public final String toString() {
      return String.valueOf( this.element );
   }

   // overload whose argument is not used
   public FlagHolder( int ignored ) {}
}
