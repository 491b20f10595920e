/*
 * Public way to build an AdLoadReporter, whose constructor is package-private.
 */
package pellevan.saykit.core;

public abstract class AdLoadReporterFactory {
    public static final AdLoadReporter create(AdContext adContext) {
        return new AdLoadReporter(adContext);
    }
}
