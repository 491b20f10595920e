/*
 * Immutable event of type "int_load" that holds a string key and a double cost, both set once in
 * the constructor with no checks.
 */
package pellevan.saykit.core;

public final class InterstitialLoadEvent extends BaseEvent {
    private final double cost;

    private final String key;

    public InterstitialLoadEvent(String key, double cost) {
        super("int_load", 0);
        this.key = key;
        this.cost = cost;
    }

    public final double getCost() {
        return this.cost;
    }

    public final String getKey() {
        return this.key;
    }
}
