/*
 * Static factory that builds a new SessionIdProvider from its dependencies on each call.
 */
package pellevan.saykit.core;

public abstract class SessionIdProviderFactory {
   public static final SessionIdProvider create(SessionDependencies deps) {
      return new SessionIdProvider(deps);
   }
}
