/*
 * Static factory that creates a new AppExitReporter around the given context on every call.
 */
package pellevan.saykit.core;

public abstract class AppExitReporterFactory {
    public static final AppExitReporter create(AppEventContext appEventContext) {
        return new AppExitReporter(appEventContext);
    }
}
