/*
 * Supplies the analytics tracker and the SDK logger to classes that report events.
 */
package pellevan.saykit.core;

public interface AppContext {
    EventReporter getAnalyticsTracker();

    SdkLogger getLogger();
}
