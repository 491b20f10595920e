/*
 * Stores start and end Durations as given. The constructor does not compare them, and the public
 * constructor ignores its int argument.
 */
package pellevan.saykit.core;

import kotlin.time.Duration;

public final class TimeRange {
    private final Duration end;
    private final Duration start;

    private TimeRange(Duration start, Duration end) {
        this.start = start;
        this.end = end;
    }

    public TimeRange(Duration start, Duration end, int unused) {
        this(start, end);
    }

    public final Duration getEnd() {
        return this.end;
    }

    public final Duration getStart() {
        return this.start;
    }
}
