/*
 * Holds three fixed durations of 5, 10 and 15 seconds, computed once and returned boxed as
 * Duration, and offers a factory that builds an AnrTracker.
 */
package pellevan.saykit.core;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class Timeouts {
    /**
     * Kept as raw long values because Kotlin's Duration is an inline value class;
     * DurationInterop.boxed wraps them for Java callers.
     */
    private static final long DEFAULT_TIMEOUT;
    private static final long LONG_TIMEOUT;
    private static final long SHORT_TIMEOUT;

    public static final AnrTracker createLoader(AnrTrackerContext bootstrapLoader) {
        return new AnrTracker(bootstrapLoader);
    }

    public static final Duration getDefaultTimeout() {
        return DurationInterop.boxed(DEFAULT_TIMEOUT);
    }

    public static final Duration getLongTimeout() {
        return DurationInterop.boxed(LONG_TIMEOUT);
    }

    public static final Duration getShortTimeout() {
        return DurationInterop.boxed(SHORT_TIMEOUT);
    }

    static {
        // Runs during class initialization, so all three fields are set before any getter can
        // return them.
        DEFAULT_TIMEOUT = DurationKt.toDuration(10, DurationUnit.SECONDS);
        LONG_TIMEOUT = DurationKt.toDuration(15, DurationUnit.SECONDS);
        SHORT_TIMEOUT = DurationKt.toDuration(5, DurationUnit.SECONDS);
    }
}
