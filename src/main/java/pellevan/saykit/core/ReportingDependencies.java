/*
 * Lists what MemoryMetricsReporter needs: an EventReporter to log to and a RamInfo to read.
 */
package pellevan.saykit.core;

public interface ReportingDependencies {
    EventReporter getAnalyticsTracker();

    RamInfo getMemoryInfo();
}
