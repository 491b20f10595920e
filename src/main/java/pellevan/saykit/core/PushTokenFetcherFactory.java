/*
 * Static factory that returns a new PushTokenFetcher on every call.
 */
package pellevan.saykit.core;

public abstract class PushTokenFetcherFactory {
   public static final PushTokenFetcher create() {
      return new PushTokenFetcher();
   }
}
