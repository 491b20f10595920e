/*
 * Event with the fixed type "iap" and no other data.
 */
package pellevan.saykit.core;

public final class PurchaseEvent extends BaseEvent {
    public PurchaseEvent() {
        super("iap", 0);
    }
}
