/*
 * Base for lambdas that stores a fixed arity and names itself by its first generic interface.
 */
package app.reflect;

import java.io.Serializable;
import java.lang.reflect.Type;

public abstract class KotlinLambda implements ArityFunction, Serializable {

   public final int arity;


   public KotlinLambda( int arity ) {
      this.arity = arity;
   }

   @Override
   public final int getArity() {
      return arity;
   }


   @Override
   public final String toString() {
      // A subclass must declare at least one interface; otherwise index 0 throws.
      Type functionalType = getClass().getGenericInterfaces()[0];
      String functionalTypeStr = functionalType.toString();
      String prefix = "kotlin.jvm.functions.";
      // Drops the package prefix, so kotlin.jvm.functions.Function1<...> prints as Function1<...>.
      if( functionalTypeStr.startsWith( prefix ) )
         functionalTypeStr = functionalTypeStr.substring( prefix.length() );
      return functionalTypeStr;
   }
}
