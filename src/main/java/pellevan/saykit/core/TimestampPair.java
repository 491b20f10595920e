/*
 * An immutable LiveUpdate that holds two longs, first and second. The public constructor drops its
 * int argument.
 */
package pellevan.saykit.core;

public final class TimestampPair implements LiveUpdate {
    private final long first;
    private final long second;

    /**
     * The int argument is never read; only the two longs are kept.
     */
    public TimestampPair(long first, long second, int unused) {
        this(first, second);
    }

    private TimestampPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public final long getFirst() {
        return first;
    }

    public final long getSecond() {
        return second;
    }
}
