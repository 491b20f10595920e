/*
 * Gives access to the analytics, ad request, logger, runtime info, settings and playing time
 * objects.
 */
package pellevan.saykit.core;

public interface ServiceRegistry {
    TickFlowHolder getAnalytics();

    ReservedMarker getAdRequests();

    SdkLogger getLogger();

    RuntimeInfoHolder getRuntimeInfo();

    SettingsProvider getSettings();

    PlayingTimeTracker getPlayingTime();
}
