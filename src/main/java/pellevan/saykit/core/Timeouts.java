package pellevan.saykit.core;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Shared timeouts held as Kotlin Duration raw longs. Callers must treat them as Duration values,
 * not milliseconds.
 */
public abstract class Timeouts {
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
        // Default is 10 s, long is 15 s and short is 5 s.
        long d;
        Duration.Companion companion = Duration.Companion;
        d = DurationKt.toDuration(10, DurationUnit.SECONDS);
        DEFAULT_TIMEOUT = d;
        Duration.Companion companion2 = Duration.Companion;
        d = DurationKt.toDuration(15, DurationUnit.SECONDS);
        LONG_TIMEOUT = d;
        Duration.Companion companion3 = Duration.Companion;
        d = DurationKt.toDuration(5, DurationUnit.SECONDS);
        SHORT_TIMEOUT = d;
    }
}
