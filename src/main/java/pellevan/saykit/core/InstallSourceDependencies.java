package pellevan.saykit.core;

import android.content.Context;

/**
 * Gives the Context whose package manager knows the app's installer.
 */
public interface InstallSourceDependencies {
    Context getContext();
}
