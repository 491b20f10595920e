/*
 * Supplies the analytics tracker and the session state that SessionTracker needs.
 */
package pellevan.saykit.core;

public interface SessionContext {
    EventReporter getAnalyticsTracker();

    ConfigMarker getSessionState();
}
