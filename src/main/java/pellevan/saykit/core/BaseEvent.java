/*
 * Base for typed events; each subclass fixes its type string in its constructor.
 */
package pellevan.saykit.core;

public abstract class BaseEvent {
    private final String type;

    private BaseEvent(String type) {
        this.type = type;
    }

    /**
     * The int argument is ignored, and every subclass shown passes 0.
     */
    public BaseEvent(String type, int unused) {
        this(type);
    }

    public final String getType() {
        return this.type;
    }
}
