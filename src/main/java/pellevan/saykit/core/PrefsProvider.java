/*
 * Supplies the SharedPreferences that GdprPrefsWriter writes into.
 */
package pellevan.saykit.core;

import android.content.SharedPreferences;

public interface PrefsProvider {
    SharedPreferences getPreferences();
}
