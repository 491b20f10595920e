/*
 * Relays resume and pause of the observed activity to ActivityBinder's app-wide foreground flag,
 * and detaches itself when that activity is destroyed, so the shared observer stops tracking it.
 */
package pellevan.saykit.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements DefaultLifecycleObserver {
    ActivityLifecycleObserver() {}

    @Override
    public final void onResume(LifecycleOwner owner) {
        ActivityBinder.resumeApp();
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        ActivityBinder.pauseApp();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }
}
