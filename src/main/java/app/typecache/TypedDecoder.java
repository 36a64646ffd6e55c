/*
 * Immutable pairing of a Class with the ResourceDecoder kept for it.
 */
package app.typecache;

import app.codec.ResourceDecoder;

public final class TypedDecoder {

   public final Class type;
   public final ResourceDecoder decoder;


   public TypedDecoder( Class _type, ResourceDecoder _decoder ) {
      type = _type;
      decoder = _decoder;
   }
}
