/*
 * Kotlin-style runtime checks for casts to mutable maps and function types, failing with a uniform
 * ClassCastException message.
 */
package app.reflect;

import java.util.LinkedHashMap;
import java.util.Map;

import app.functions.Function0;
import app.functions.Function2;
import app.functions.ValueCallback;
import app.kotlin.KFunction;
import app.markers.MappedMarker;
import app.markers.MutableMapMarker;

public abstract class TypeIntrinsics {

   public static Map asMutableMap( LinkedHashMap value ) {
      // Only a read-only mapped map is refused; one that carries the mutable-map marker passes.
      if( value instanceof MappedMarker && !( value instanceof MutableMapMarker ) ) {
         throwCce( value, "kotlin.collections.MutableMap" );
      }
      return value;
   }

   /**
    * ArityFunction is checked first and reports its own arity. Function0, ValueCallback and
    * Function2 count as 0, 1 and 2. Any other KFunction gets -1, and a non-KFunction returns
    * false.
    */
   public static boolean isFunctionOfArity( int arity, Object value ) {
      if( value instanceof KFunction ) {
         int valueArity = -1;
         if( value instanceof ArityFunction )
            valueArity = ((ArityFunction) value).getArity();
         else if( value instanceof Function0 )
            valueArity = 0;
         else if( value instanceof ValueCallback )
            valueArity = 1;
         else if( value instanceof Function2 )
            valueArity = 2;
         return valueArity == arity;
      } else {
         return false;
      }
   }

   public static void throwCce( Object value, String className ) {
      // A null value is named "null", and a LinkedHashMap gives "java.util.LinkedHashMap cannot be
      // cast to kotlin.collections.MutableMap".
      String key = value == null ? "null" : value.getClass().getName();
      String message = key + " cannot be cast to " + className;
      ClassCastException exception = new ClassCastException( message );
      KotlinIntrinsics.sanitizeStackTrace( exception, TypeIntrinsics.class.getName() );
      throw exception;
   }
}
