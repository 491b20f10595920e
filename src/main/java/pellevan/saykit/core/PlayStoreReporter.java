/*
 * Logs a single play_store analytics event that describes the app's install source, resolved
 * through the delegate's InstallSourceMarker.
 */
package pellevan.saykit.core;

public final class PlayStoreReporter implements StoreComponents {
   private final StoreComponents delegate;

   @Override
   public final EventReporter getAnalyticsTracker() {
      return this.delegate.getAnalyticsTracker();
   }

   @Override
   public final InstallSourceMarker getInstallSource() {
      return this.delegate.getInstallSource();
   }

   public final void reportPlayStore() {
      // The marker is cast to InstallSourceResolver, so the delegate must supply that class or a
      // ClassCastException is thrown.
      String installSource = ((InstallSourceResolver)this.getInstallSource()).getInstallSource();
      // When there is no installer, the event gets 0 and no source; otherwise it gets 1 plus the
      // installer's package name.
      if (installSource == null) {
         EventTrackerUtils.logEvent(this.getAnalyticsTracker(), "play_store", false, false, null, null, 0, 0, 0, null, null, 3550);
      } else {
         EventTrackerUtils.logEvent(this.getAnalyticsTracker(), "play_store", false, false, null, null, 1, 0, 0, installSource, null, 3550);
      }

   }

   PlayStoreReporter(StoreComponents delegate) {
      this.delegate = delegate;
   }
}
