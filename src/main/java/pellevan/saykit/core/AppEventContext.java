/*
 * Bundles consent, event reporter and session storage; AppExitReporter reads all three through a
 * delegate.
 */
package pellevan.saykit.core;

public interface AppEventContext {
    ConsentInfo getConsent();

    EventReporter getAnalyticsTracker();

    SessionInfo getStorage();
}
