/*
 * Creates a new EventQueue over the given services on every call.
 */
package pellevan.saykit.core;

public abstract class EventQueueFactory {
    public static final EventQueue create(SdkServices services) {
        return new EventQueue(services);
    }
}
