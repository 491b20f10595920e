/*
 * Finishes the current activity and removes its task. When no activity is bound, it logs a warning
 * and sends an sk_debug analytics event with the same message. The logger and the tracker come
 * from the wrapped context.
 */
package pellevan.saykit.core;

import android.app.Activity;

public final class ActivityKiller implements ActivityFinisher, AppContext {
    private final AppContext context;

    public final void finishActivity() {
        Activity activity = ActivityBinder.getCurrentActivity();
        if (activity != null) {
            activity.finishAndRemoveTask();
            return;
        }
        // With no activity to close, the problem is reported, not thrown, and nothing is finished.
        SdkLogger logger = this.context.getLogger();
        String message = "[ActivityKiller] Activity is null";
        logger.logWarning(message);
        EventTrackerUtils.logEvent(this.context.getAnalyticsTracker(), "sk_debug", false, false, null, null, 0, 0, 0, message, null, 3582);
    }

    @Override
    public EventReporter getAnalyticsTracker() {
        return this.context.getAnalyticsTracker();
    }

    @Override
    public SdkLogger getLogger() {
        return this.context.getLogger();
    }

    ActivityKiller(AppContext appContext) {
        this.context = appContext;
    }
}
