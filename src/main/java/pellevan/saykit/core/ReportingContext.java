/*
 * Supplies the tracker, logger and ad network that ReportingLoader forwards.
 */
package pellevan.saykit.core;

public interface ReportingContext {
    EventReporter getAnalyticsTracker();

    SdkLogger getLogger();

    Configurable getAdNetwork();
}
