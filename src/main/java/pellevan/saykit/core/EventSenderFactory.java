/*
 * Creates a new EventSender, and so a newly started endpoint, on each call.
 */
package pellevan.saykit.core;

public abstract class EventSenderFactory {
    public static final EventSender create(EventSenderContext contextProvider) {
        return new EventSender(contextProvider);
    }
}
