/*
 * Static factory that wraps the given TrackingComponents in a new FirebaseClientIdFetcher on each
 * call.
 */
package pellevan.saykit.core;

public abstract class FirebaseClientIdFetcherFactory {
   public static final FirebaseClientIdFetcher create(TrackingComponents components) {
      return new FirebaseClientIdFetcher(components);
   }
}
