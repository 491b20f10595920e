/*
 * Public way to build a SessionTracker, whose constructor is package-private.
 */
package pellevan.saykit.core;

public abstract class SessionTrackerFactory {
    public static final SessionTracker create(SessionContext sessionContext) {
        return new SessionTracker(sessionContext);
    }
}
