/*
 * Groups five service getters; ServicesFactory passes an implementation into RateAppManager.
 */
package pellevan.saykit.core;

public interface AppServices {
    Preferences getPreferences();

    EventReporter getAnalyticsTracker();

    SdkLogger getLogger();

    CrashReporter getCrashReporter();

    SayKitUtils getPlayingTimeStore();
}
