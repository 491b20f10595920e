/*
 * Supplies the event reporter and playing-time store that LanguageManager delegates to.
 */
package pellevan.saykit.core;

public interface ReporterProvider {
    EventReporter getAnalyticsTracker();

    SayKitUtils getPlayingTimeStore();
}
