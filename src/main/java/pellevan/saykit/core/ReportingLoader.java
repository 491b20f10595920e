/*
 * Runs a NativeConsentLaunchAction, built from three strings, on the main thread as a coroutine
 * step, and otherwise forwards the context getters.
 */
package pellevan.saykit.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ReportingLoader implements ReportingContext {
    private final ReportingContext context;

    @Override // pellevan.saykit.core.ReportingContext
    public final EventReporter getAnalyticsTracker() {
        return this.context.getAnalyticsTracker();
    }

    public final Object fetch(String first, String second, String third, Continuation continuation) {
        // Main.immediate runs the action without redispatch when already on the main thread; as
        // with any suspending call made from Java, the return value is either the result or the
        // coroutine-suspended marker.
        return BuildersKt.withContext(Dispatchers.getMain().getImmediate(), new NativeConsentLaunchAction(this, first, second, third), continuation);
    }

    ReportingLoader(ReportingContext reportingContext) {
        this.context = reportingContext;
    }

    @Override // pellevan.saykit.core.ReportingContext
    public final SdkLogger getLogger() {
        return this.context.getLogger();
    }

    @Override // pellevan.saykit.core.ReportingContext
    public final Configurable getAdNetwork() {
        return this.context.getAdNetwork();
    }
}
