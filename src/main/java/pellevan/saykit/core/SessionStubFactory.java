/*
 * Static factory that returns a new, stateless SessionStub on each call.
 */
package pellevan.saykit.core;

public abstract class SessionStubFactory {
   public static final SessionStub create() {
      return new SessionStub();
   }
}
