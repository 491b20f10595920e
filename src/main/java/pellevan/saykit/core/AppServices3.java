package pellevan.saykit.core;

/**
 * Dependencies of CrashTrackerOwner.
 */
public interface AppServices3 {
    EventReporter getEventReporter();

    SdkLogger getLogger();

    CrashReporter getCrashReporter();

    TickFlowHolder getAnalytics();

    BackgroundExecutor getBackgroundExecutor();
}
