/*
 * Creates a MemoryMetricsReporter through its factory from ServiceLocator dependencies on each
 * call.
 */
package pellevan.saykit.core

object ServiceProvider : () -> MemoryMetricsReporter {
    override fun invoke(): MemoryMetricsReporter {
        return MemoryMetricsReporterFactory.create(ServiceLocator.dependencies)
    }
}
