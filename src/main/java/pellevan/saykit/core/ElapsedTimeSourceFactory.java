/*
 * Static factory that creates a new ElapsedTimeSource, which fixes its start time at that moment.
 */
package pellevan.saykit.core;

public abstract class ElapsedTimeSourceFactory {
    public static final ElapsedTimeSource create(TimeSource timeSource) {
        return new ElapsedTimeSource(timeSource);
    }
}
