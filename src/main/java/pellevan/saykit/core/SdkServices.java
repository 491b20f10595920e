/*
 * Declares a narrower pair of getters, one for an event sink and one for a logger.
 */
package pellevan.saykit.core;

public interface SdkServices {
    EventSink getEventSink();
    SdkLogger getLogger();
}
