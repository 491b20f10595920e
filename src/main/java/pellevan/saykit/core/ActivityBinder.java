/*
 * Tracks the current activity and whether the app is in the foreground, and passes each foreground
 * change on to the playing-time tracker, attribution and ads. setCurrentActivity keeps the
 * activity only through a weak reference and moves one shared lifecycle observer from the previous
 * activity to the new one; that observer then drives resumeApp and pauseApp. Every foreground
 * change runs through setForeground while the lock on instance is held, and repeated values are
 * dropped, so listeners see only real transitions.
 */
package pellevan.saykit.core;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public final class ActivityBinder {
    public static final ActivityBinder instance = new ActivityBinder();

    private static volatile WeakReference<Activity> currentActivity = null;
    /**
     * Not volatile; each writer shown holds the lock on instance.
     */
    private static boolean foreground = false;

    private static boolean firstLaunch = true;
    /**
     * One observer serves every activity, so it must be detached from the old activity before it
     * is attached to the new one.
     */
    private static final ActivityLifecycleObserver lifecycleObserver = new ActivityLifecycleObserver();

    private ActivityBinder() { }

    public static final void pauseApp() {
        synchronized (instance) {
            setForeground(false);
        }
    }

    public static final void resumeApp() {
        synchronized (instance) {
            setForeground(true);
        }
    }

    private static void setForeground(boolean processInForeground) {
        if (processInForeground == foreground) {
            return;
        }
        foreground = processInForeground;
        boolean inBackground = !processInForeground;
        ServiceLocator.getPlayingTimeTracker().getValue().setEnabled(!inBackground);
        AttributionManager.onPause(inBackground);
        AdsManager.handleAdFinished(inBackground);
    }

    public static final synchronized Activity getCurrentActivity() {
        Activity activity = currentActivity != null ? currentActivity.get() : null;
        if (activity == null) {
            return null;
        }
        if (activity.isFinishing()) {
            return null;
        }
        return activity;
    }

    public final synchronized void setCurrentActivity(Activity activity) {
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        Activity oldActivity = currentActivity != null ? currentActivity.get() : null;
        // Passing the same activity again returns early, so the observer is never added to it
        // twice.
        if (activity == oldActivity) {
            return;
        }

        currentActivity = new WeakReference<>(activity);

        if (firstLaunch) {
            firstLaunch = false;
            Bundle intentExtras = activity.getIntent().getExtras();
            ServiceLocator.getEventTrackerHolder().getValue().onLaunchExtras(intentExtras);
        }

        // A switch away from a resumed activity first forces background; if the new activity is
        // only created, foreground stays false until its onResume reaches resumeApp.
        if (oldActivity != null) {
            ((LifecycleOwner) oldActivity).getLifecycle().removeObserver(lifecycleObserver);
            setForeground(false);
        }

        // The activity must implement LifecycleOwner, or this cast throws after currentActivity
        // has already been replaced.
        Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
        setForeground(lifecycle.getCurrentState() == Lifecycle.State.RESUMED);
        lifecycle.addObserver(lifecycleObserver);
    }
}
