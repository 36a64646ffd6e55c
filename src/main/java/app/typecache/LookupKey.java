/*
 * Immutable holder of a data class, a resource class and a Transformation, all set once in the
 * constructor.
 */
package app.typecache;

import app.codec.Transformation;

public final class LookupKey {

   public final Class dataClass;
   public final Class resourceClass;
   public final Transformation transformation;


   public LookupKey( Class _dataClass, Class _resourceClass, Transformation _transformation ) {
      dataClass = _dataClass;
      resourceClass = _resourceClass;
      transformation = _transformation;
   }
}
