/*
 * Supplies the three services SafeCallbackWrapper uses to report a failed callback.
 */
package pellevan.saykit.core;

public interface SafeCallbackContext {
    EventReporter getAnalyticsTracker();

    SdkLogger getLogger();

    CrashReporter getCrashReporter();
}
