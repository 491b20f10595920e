/*
 * Public way to build an ActivityReporter, whose constructor is package-private.
 */
package pellevan.saykit.core;

public abstract class ActivityReporterFactory {
    public static final ActivityReporter create(ExtraInfoProvider extraInfoProvider) {
        return new ActivityReporter(extraInfoProvider);
    }
}
