/*
 * Supplies CrashTrackerOwner's collaborators through getters; the implementation decides where
 * each one comes from.
 */
package pellevan.saykit.core;

/**
 * Dependencies of CrashTrackerOwner.
 */
public interface CrashTrackerDependencies {
    EventReporter getEventReporter();

    SdkLogger getLogger();

    CrashReporter getCrashReporter();

    TickFlowHolder getAnalytics();

    BackgroundExecutor getBackgroundExecutor();
}
