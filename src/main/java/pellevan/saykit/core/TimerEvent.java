/*
 * Event with the fixed type "timer" and no other data.
 */
package pellevan.saykit.core;

public final class TimerEvent extends BaseEvent {
    public TimerEvent() {
        super("timer", 0);
    }
}
