/*
 * Class reference that only wraps a Java Class, for use when Kotlin reflection is unavailable.
 */
package app.reflect;

public final class ClassReferenceNoReflection implements ClassSource {

   public final Class jClass;


   public ClassReferenceNoReflection( Class _jClass ) {
      jClass = _jClass;
   }

   @Override
   public final Class getJClass() {
      return jClass;
   }


   @Override
   public final boolean equals( Object other ) {
      // Equal only to another instance wrapping an equal Class; hashCode hashes that same Class,
      // keeping the two consistent.
      return other instanceof ClassReferenceNoReflection
         && KotlinIntrinsics.areEqual( jClass, ((ClassReferenceNoReflection) other).jClass );
   }

   @Override
   public final int hashCode() {
      return jClass.hashCode();
   }


   @Override
   public final String toString() {
      // For example, String.class prints "class java.lang.String (Kotlin reflection is not
      // available)".
      return jClass.toString() + " (Kotlin reflection is not available)";
   }
}
