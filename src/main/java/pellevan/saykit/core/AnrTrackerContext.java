package pellevan.saykit.core;

/**
 * What AnrTracker needs: where to log and report, the watchdog, what the app shows (the state of
 * ActivityReporter), whether any activity is active, and a way to close the app.
 */
public interface AnrTrackerContext {
    SdkLogger getLogger();

    EventReporter getAnalyticsTracker();

    AnrWatchdog getWatchdog();

    ActivityReporter getActivityReporter();

    /**
     * Its count of started activities tells whether any activity is active.
     */
    ActivityCounter getActivityCounter();

    ActivityFinisher getActivityFinisher();
}
