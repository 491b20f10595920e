/*
 * Static factory that creates a new EventReporter over the given context provider.
 */
package pellevan.saykit.core;

public abstract class EventReporterFactory {
    public static final EventReporter create(EventContextProvider eventContextProvider) {
        return new EventReporter(eventContextProvider);
    }
}
