package pellevan.saykit.core;

public final class ImpressionEvent2 extends BaseEvent {
    /**
     * Tags the event with the type "imp".
     */
    public ImpressionEvent2() {
        super("imp", 0);
    }
}
