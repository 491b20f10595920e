package pellevan.saykit.core;

/**
 * Delegates all services to the wrapped instance.
 */
public final class CrashTrackerOwner implements CrashTrackerDependencies {
    private final CrashTrackerDependencies services;

    CrashTrackerOwner(CrashTrackerDependencies bootstrapLoader) {
        this.services = bootstrapLoader;
    }

    @Override
    public final EventReporter getEventReporter() {
        return services.getEventReporter();
    }

    @Override
    public final SdkLogger getLogger() {
        return services.getLogger();
    }

    @Override
    public final CrashReporter getCrashReporter() {
        return services.getCrashReporter();
    }

    @Override
    public final TickFlowHolder getAnalytics() {
        return services.getAnalytics();
    }

    @Override
    public final BackgroundExecutor getBackgroundExecutor() {
        return services.getBackgroundExecutor();
    }

    /**
     * Hands a CrashHandler bound to this wrapper to the wrapped background executor, which runs it
     * for every uncaught exception from now on.
     */
    public final void start() {
        services.getBackgroundExecutor().execute(new CrashHandler(this));
    }
}
