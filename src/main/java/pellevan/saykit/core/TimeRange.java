package pellevan.saykit.core;

/**
 * Holds a start and an end value; neither the order of the two nor their unit is checked.
 */
public final class TimeRange {
    private final long end;
    private final long start;

    private TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    /**
     * The int argument is ignored and only selects this public constructor.
     */
    public TimeRange(long start, long end, int unused) {
        this(start, end);
    }

    public final long getEnd() {
        return this.end;
    }

    public final long getStart() {
        return this.start;
    }
}
