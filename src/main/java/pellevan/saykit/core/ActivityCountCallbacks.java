/*
 * Feeds an ActivityCounter from the application's lifecycle callbacks, so the counter follows how
 * many activities are between start and stop.
 */
package pellevan.saykit.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the counter's number of started activities: one more on start, one less on stop.
 */
final class ActivityCountCallbacks implements Application.ActivityLifecycleCallbacks {
    private final ActivityCounter counter;

    ActivityCountCallbacks(ActivityCounter counter) {
        this.counter = counter;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The count is read and then written, not changed in one atomic step. Android delivers
        // lifecycle callbacks on the main thread, so two of these updates do not interleave.
        ActivityCounter.setActiveCount(this.counter, ActivityCounter.getActiveCount(this.counter) + 1);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityCounter.setActiveCount(this.counter, ActivityCounter.getActiveCount(this.counter) - 1);
    }

    /**
     * The remaining callbacks do nothing, so an activity that is paused but not stopped still
     * counts.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
