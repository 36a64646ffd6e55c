/*
 * Holds one ReflectionFactory, chosen once when the class loads, and builds full class references.
 */
package app.reflect;

public abstract class Reflection {

   public static final ReflectionFactory factory;

   static {
      ReflectionFactory factoryImpl = null;
      try {
         String factoryImplName = "kotlin.reflect.jvm.internal.ReflectionFactoryImpl";
         // Instantiates the full implementation when it can be loaded; any of the listed failures
         // leaves it null, and the plain ReflectionFactory is used.
         factoryImpl = (ReflectionFactory) Class.forName( factoryImplName ).newInstance();
      }
      catch( ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e ) {
      }
      factory = factoryImpl != null ? factoryImpl : new ReflectionFactory();
   }

   public static ClassReference createKotlinClass( Class jClass ) {
      return new ClassReference( jClass );
   }
}
