/*
 * Fetches the Firebase app instance id and reports it as a firebase_client_id analytics event. All
 * four TrackingComponents getters forward to the wrapped delegate. fetchFirebaseClientId starts
 * the asynchronous request and hands both callback objects a reference to this fetcher. The static
 * setFirebaseClientId logs a given id through the delegate's tracker.
 */
package pellevan.saykit.core;

public final class FirebaseClientIdFetcher implements TrackingComponents {
   private final TrackingComponents delegate;

   @Override
   public final EventReporter getAnalyticsTracker() {
      return this.delegate.getAnalyticsTracker();
   }

   @Override
   public final SdkLogger getLogger() {
      return this.delegate.getLogger();
   }

   @Override
   public final CrashReporter getCrashReporter() {
      return this.delegate.getCrashReporter();
   }

   @Override
   public final FirebaseAnalyticsWrapper getFirebaseAnalytics() {
      return this.delegate.getFirebaseAnalytics();
   }

   public final void fetchFirebaseClientId() {
      // This returns at once; the result arrives later through the two callback objects, never as
      // a return value.
      this.getFirebaseAnalytics().fetchAppInstanceId(new AppInstanceIdCallback(this), new AppInstanceIdErrorHandler(this));
   }

   public static final void setFirebaseClientId(FirebaseClientIdFetcher fetcher, String id) {
      EventReporter analyticsTracker = fetcher.delegate.getAnalyticsTracker();
      // The id goes in as the tenth argument. It reaches analytics through the delegate's tracker
      // directly, not through the getter overridden here.
      EventTrackerUtils.logEvent(analyticsTracker, "firebase_client_id", false, false, null, null, 0, 0, 0, id, null, 3582);
   }

   FirebaseClientIdFetcher(TrackingComponents delegate) {
      this.delegate = delegate;
   }
}
