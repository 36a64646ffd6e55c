package app.typecache;

import app.cache.LruCache;
import app.factory.IntBasedFactory;
import app.keys.TypeKey;
import app.loadpath.LoadPathGroup;
import app.loadpath.LoadPathItem;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathRegistry {

   /**
    * Shared sentinel that is stored in place of null. The cache then never holds null, and a known
    * empty path stays distinct from a missing entry.
    */
   public static final LoadPathGroup emptyLoadPath =
      new LoadPathGroup( Object.class, Object.class, Object.class,
         Collections.singletonList( new LoadPathItem( Object.class, Object.class, Object.class,
            Collections.emptyList(), new IntBasedFactory( 0 ), null ) ), null );

   public final LruCache cache = new LruCache( 0 );

   public final AtomicReference pending = new AtomicReference();


   /**
    * Stores the load path for a data, resource and transcoded class triple.
    *
    * @param dataClass        The class of the data
    * @param resourceClass    The class of the resource
    * @param transcodedClass  The class of the transcoded resource
    * @param item             The load path, or {@code null} to store the empty load path
    */
   public final void register( Class dataClass, Class resourceClass, Class transcodedClass, LoadPathGroup item ) {
      // Writes lock on the cache object itself, so any reader that needs a consistent view must
      // take the same lock.
      synchronized( cache ) {
         Object obj = item == null ? emptyLoadPath : item;
         // The key is the three classes together. Registering the same triple again replaces the
         // earlier entry.
         cache.put( new TypeKey( dataClass, resourceClass, transcodedClass ), obj );
      }
   }

}
