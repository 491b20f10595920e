/*
 * Supplies a ClockStub and the analytics tracker to SdkVersionReporter.
 */
package pellevan.saykit.core;

public interface StubComponents {
   ClockStub getClock();

   EventReporter getAnalyticsTracker();
}
