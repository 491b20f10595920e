/*
 * Supplies the analytics tracker and install-source marker that PlayStoreReporter forwards to.
 */
package pellevan.saykit.core;

public interface StoreComponents {
   EventReporter getAnalyticsTracker();

   InstallSourceMarker getInstallSource();
}
