/*
 * Interface that exposes only the EventReporter used for analytics tracking.
 */
package pellevan.saykit.core;

public interface ExtraInfoProvider {
   EventReporter getAnalyticsTracker();
}
