/*
 * An immutable LiveUpdate that carries one long value. The public constructor ignores its int
 * argument.
 */
package pellevan.saykit.core;

public final class SingleTimestamp implements LiveUpdate {
    private final long value;

    /**
     * The int argument is never read; only value is stored.
     */
    public SingleTimestamp(long value, int unused) {
        this(value);
    }

    private SingleTimestamp(long value) {
        this.value = value;
    }

    public final long getValue() {
        return value;
    }
}
