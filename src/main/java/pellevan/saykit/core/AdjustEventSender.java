package pellevan.saykit.core;

/**
 * The Adjust side of event sending, built by AdjustEventFactory from the session components.
 * Adjust only counts sessions here (see AttributionManager), so nothing is sent through it.
 */
public final class AdjustEventSender {
    private final SessionComponents components;

    /**
     * Package-private, so only code in this package, such as AdjustEventFactory, builds it.
     */
    AdjustEventSender(SessionComponents sessionComponents) {
        this.components = sessionComponents;
    }
}
