/*
 * Creates a new MemoryMetricsReporter around the given dependencies on each call.
 */
package pellevan.saykit.core;

public abstract class MemoryMetricsReporterFactory {
    public static final MemoryMetricsReporter create(ReportingDependencies dependencies) {
        return new MemoryMetricsReporter(dependencies);
    }
}
