/*
 * Serializable base for callable references that keeps the bound receiver, owner class, name and
 * signature, and chooses how the owner is reflected.
 */
package app.reflect;

import app.kotlin.reflect.KCallable;

import java.io.Serializable;

public abstract class CallableRef implements KCallable, Serializable {

   public final Object            receiver;
   public final Class             owner;
   public final String            name;
   public final String            signature;
   public final boolean           noReflection;
   /**
    * Transient, so serialization drops it.
    */
   public transient KCallable     cached;


   public CallableRef( Object receiver, Class owner,
                       String name, String signature, boolean noReflection )
   {
      this.receiver = receiver;
      this.owner = owner;
      this.name = name;
      this.signature = signature;
      this.noReflection = noReflection;
   }

   /**
    * With noReflection set it wraps the owner without Kotlin reflection; otherwise Reflection
    * builds a full class reference.
    */
   public final ClassSource getReflected() {
      if( noReflection ) {
         return new ClassReferenceNoReflection( owner );
      } else {
         return Reflection.createKotlinClass( owner );
      }
   }
}
