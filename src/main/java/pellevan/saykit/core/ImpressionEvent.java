/*
 * An event type that passes the code "imp" and a fixed 0 to BaseEvent.
 */
package pellevan.saykit.core;

public final class ImpressionEvent extends BaseEvent {
    public ImpressionEvent() {
        super("imp", 0);
    }
}
