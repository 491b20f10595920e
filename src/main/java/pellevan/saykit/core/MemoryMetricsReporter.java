/*
 * Logs memory figures through an EventReporter. Both the reporter and the RamInfo come from the
 * wrapped ReportingDependencies, and this class implements that interface by delegating to it.
 */
package pellevan.saykit.core;

public final class MemoryMetricsReporter implements ReportingDependencies {
    private final ReportingDependencies dependencies;
    /**
     * Applies per instance, so each new reporter logs total_memory again on its first call.
     */
    private boolean totalReported;

    /**
     * On the first call it logs total_memory and then free_memory; every later call logs only
     * free_memory. Both figures come from RamInfo in whole megabytes.
     */
    public final void reportMemory() {
        if (!this.totalReported) {
            this.totalReported = true;
            EventTrackerUtils.logEvent(getAnalyticsTracker(), "total_memory", false, false, null, null, getMemoryInfo().getTotalMemoryMb(), 0, 0, null, null, 4062);
        }
        EventTrackerUtils.logEvent(getAnalyticsTracker(), "free_memory", false, false, null, null, getMemoryInfo().getFreeMemoryMb(), 0, 0, null, null, 4062);
    }

    MemoryMetricsReporter(ReportingDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final EventReporter getAnalyticsTracker() {
        return this.dependencies.getAnalyticsTracker();
    }

    @Override
    public final RamInfo getMemoryInfo() {
        return this.dependencies.getMemoryInfo();
    }
}
