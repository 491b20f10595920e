/*
 * Static factory that builds a new FirebaseAnalyticsWrapper from the given context provider on
 * each call.
 */
package pellevan.saykit.core;

public abstract class FirebaseAnalyticsFactory {
   public static final FirebaseAnalyticsWrapper create(ContextProvider contextProvider) {
      return new FirebaseAnalyticsWrapper(contextProvider);
   }
}
