/*
 * Wraps one AppEventsLogger, built once from the context holder's context, and adds a fixed
 * version parameter to every event it logs.
 */
package pellevan.saykit.core;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

/**
 * Logs events through the Facebook AppEventsLogger
 */
public final class FacebookEventLogger implements ContextHolder {
    private final ContextHolder context;
    private final AppEventsLogger logger;

    FacebookEventLogger(ContextHolder contextHost) {
        this.context = contextHost;
        this.logger = AppEventsLogger.Companion.newLogger(context.getContext());
    }

    /**
     * Pushes events already queued in the logger out right away instead of waiting for its own
     * schedule.
     */
    public final void flush() {
        logger.flush();
    }

    public final void logEvent(Bundle bundle, String eventName) {
        // A null bundle is replaced with an empty one; a caller's bundle is changed in place and
        // loses any earlier "version" value.
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putString("version", "a2");
        logger.logEvent(eventName, bundle);
    }

    /**
     * Same tagging as logEvent, but the event also carries a numeric value to sum.
     */
    public final void logValueEvent(String eventName, double value, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putString("version", "a2");
        logger.logEvent(eventName, value, bundle);
    }

    @Override
    public final Context getContext() {
        return context.getContext();
    }
}
