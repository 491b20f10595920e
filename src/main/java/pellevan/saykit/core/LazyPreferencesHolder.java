/*
 * Gives PreferencesHolder users the SharedPreferences from a Lazy supplied by ServiceLocator.
 * getValue is cast, so the Lazy must hold SharedPreferences.
 */
package pellevan.saykit.core;

import android.content.SharedPreferences;

import kotlin.Lazy;

final class LazyPreferencesHolder implements PreferencesHolder {

    private final Lazy preferences$delegate = ServiceLocator.getSharedPreferences();

    @Override
    public SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences$delegate.getValue();
    }
}
