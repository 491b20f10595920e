/*
 * Runs callbacks so that any Throwable they throw is reported instead of propagated.
 */
package pellevan.saykit.core;

import kotlin.jvm.functions.Function0;

public final class SafeCallbackWrapper implements SafeCallbackContext {
    private final SafeCallbackContext context;

    public final void safeInvoke(Function0 function0) {
        try {
            function0.invoke();
        } catch (Throwable th) {
            this.context.getLogger().logError("[SafeCallback]", th);
            // Mask 2558 forces defaults for everything but extra and extra2, which carry the tag
            // and the message; the message may be null.
            EventTrackerUtils.logEvent(this.context.getAnalyticsTracker(), "sk_debug", false, false, null, null, 0, 0, 0, "[SafeCallback]", th.getMessage(), 2558);
            this.context.getCrashReporter().recordException(th);
        }
    }

    @Override // pellevan.saykit.core.SafeCallbackContext
    public final EventReporter getAnalyticsTracker() {
        return this.context.getAnalyticsTracker();
    }

    SafeCallbackWrapper(SafeCallbackContext safeCallbackContext) {
        this.context = safeCallbackContext;
    }

    @Override // pellevan.saykit.core.SafeCallbackContext
    public final SdkLogger getLogger() {
        return this.context.getLogger();
    }

    @Override // pellevan.saykit.core.SafeCallbackContext
    public final CrashReporter getCrashReporter() {
        return this.context.getCrashReporter();
    }
}
