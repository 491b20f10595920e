package pellevan.saykit.core;

import android.os.Bundle;

/**
 * Keeps the extras the app was launched with until init has started the event tracking, then
 * reports their keys once, so a launch from a notification or a link shows up in analytics.
 */
public final class EventTrackerHolderImpl implements EventTrackerHolder, AppContext {
    private final AppContext context;
    private Bundle launchExtras;

    EventTrackerHolderImpl(AppContext context) {
        this.context = context;
    }

    /**
     * Synchronized with start, so extras set on the launching thread are seen whole by init. A
     * later call replaces earlier extras.
     */
    public final synchronized void onLaunchExtras(Bundle extras) {
        this.launchExtras = extras;
    }

    @Override
    public final synchronized void start() {
        // A plain launch has no extras, and then nothing is sent.
        if (this.launchExtras == null || this.launchExtras.isEmpty()) {
            return;
        }
        // Only the key names are sent, joined by commas, e.g. "a,b"; the values stay in the
        // Bundle.
        String keys = String.join(",", this.launchExtras.keySet());
        // Cleared before sending, so a second start reports nothing.
        this.launchExtras = null;
        EventTrackerUtils.logEvent(getAnalyticsTracker(), "launch_extras", false, false, null, null, 0, 0, 0, keys, null, 3582);
    }

    /**
     * AppContext is met by passing calls through to the wrapped context.
     */
    @Override
    public EventReporter getAnalyticsTracker() {
        return this.context.getAnalyticsTracker();
    }

    @Override
    public SdkLogger getLogger() {
        return this.context.getLogger();
    }
}
