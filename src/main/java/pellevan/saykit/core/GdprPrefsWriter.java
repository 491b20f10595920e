/*
 * Records a legitimate-interest flag in the SharedPreferences supplied by a wrapped PrefsProvider.
 */
package pellevan.saykit.core;

import android.content.SharedPreferences;

public final class GdprPrefsWriter implements GdprWriter, PrefsProvider {

    private final PrefsProvider delegate;

    GdprPrefsWriter(PrefsProvider prefsProvider) {
        this.delegate = prefsProvider;
    }

    public final void grantLegitimateInterest() {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putString("aps_gdpr_pub_pref_li", "1");
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so no
        // write error is reported here.
        edit.apply();
    }

    @Override // pellevan.saykit.core.PrefsProvider
    public final SharedPreferences getPreferences() {
        return this.delegate.getPreferences();
    }
}
