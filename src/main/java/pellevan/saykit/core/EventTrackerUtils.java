/*
 * Forwards an event to EventReporter.sendEvent, substituting defaults for selected arguments.
 */
package pellevan.saykit.core;

public abstract class EventTrackerUtils {
    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public static void logEvent(EventReporter eventReporter, String event, boolean isSystem, boolean persist, String label, String label2, int param1, int param2, int param3, String extra, String extra2, int defaultsMask) {
        // Only bits 2 to 128, 512 and 1024 are checked; the ninth value and the last argument are
        // always 0 and null. Example: mask 2558 clears both flags, both labels and all three
        // params, but keeps extra and extra2.
        eventReporter.sendEvent(event, (defaultsMask & 2) != 0 ? false : isSystem, (defaultsMask & 4) != 0 ? false : persist, (defaultsMask & 8) != 0 ? null : label, (defaultsMask & 16) != 0 ? null : label2, (defaultsMask & 32) != 0 ? 0 : param1, (defaultsMask & 64) != 0 ? 0 : param2, (defaultsMask & 128) != 0 ? 0 : param3, 0, (defaultsMask & 512) != 0 ? null : extra, (defaultsMask & 1024) != 0 ? null : extra2, null);
    }
}
