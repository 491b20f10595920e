/*
 * Returns the SharedPreferences held by a Lazy from ServiceLocator. The cast assumes that Lazy
 * yields SharedPreferences.
 */
package pellevan.saykit.core;

import android.content.SharedPreferences;

import kotlin.Lazy;

final class LazyPreferences implements PrefsProvider {

    private final Lazy preferences$delegate = ServiceLocator.getSharedPreferences();

    @Override
    public SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences$delegate.getValue();
    }
}
