/*
 * Supplies the analytics, logging, crash and Firebase analytics services that
 * FirebaseClientIdFetcher forwards to.
 */
package pellevan.saykit.core;

public interface TrackingComponents {
   EventReporter getAnalyticsTracker();

   SdkLogger getLogger();

   CrashReporter getCrashReporter();

   FirebaseAnalyticsWrapper getFirebaseAnalytics();
}
