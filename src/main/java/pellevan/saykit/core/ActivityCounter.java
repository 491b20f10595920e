/*
 * Counts the application's live activities and reports idle when that count is zero.
 * registerCallbacks hands this counter to an ActivityCountCallbacks registered on the Application
 * from the wrapped provider.
 */
package pellevan.saykit.core;

import android.app.Application;

public final class ActivityCounter implements LifecycleMarker, ApplicationProvider {

    private final ApplicationProvider provider;
    /**
     * setActiveCount is the only writer shown. The count starts at zero, so isIdle is true until a
     * caller raises it.
     */
    private int activeCount;

    public static final int getActiveCount(ActivityCounter counter) {
        return counter.activeCount;
    }

    public static final void setActiveCount(ActivityCounter counter, int activeCount) {
        counter.activeCount = activeCount;
    }

    ActivityCounter(ApplicationProvider applicationProvider) {
        this.provider = applicationProvider;
    }

    @Override
    public Application getApplication() {
        return this.provider.getApplication();
    }

    public final boolean isIdle() {
        return this.activeCount == 0;
    }

    public final void registerCallbacks() {
        this.provider.getApplication().registerActivityLifecycleCallbacks(new ActivityCountCallbacks(this));
    }
}
