package pellevan.saykit.core;

import android.content.SharedPreferences;

/**
 * Gives the SDK's SharedPreferences.
 */
public interface PreferencesHolder {
    SharedPreferences getPreferences();
}
