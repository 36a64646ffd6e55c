/*
 * Serializable mutable int box starting at 0, whose toString prints the current value, e.g. "5".
 */
package app.reflect;

import java.io.Serializable;

public final class CounterHolder implements Serializable {
   public int element;

   public CounterHolder() {}

   @Override
   public final String toString() {
      return String.valueOf( this.element );
   }

   // overload whose argument is not used
   public CounterHolder( int ignored ) {}
}
