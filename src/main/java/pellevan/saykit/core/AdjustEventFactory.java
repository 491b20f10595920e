/*
 * Static factory that wraps SessionComponents in a new AdjustEventSender on every call.
 */
package pellevan.saykit.core;

public abstract class AdjustEventFactory {
    public static final AdjustEventSender create(SessionComponents sessionComponents) {
        return new AdjustEventSender(sessionComponents);
    }
}
