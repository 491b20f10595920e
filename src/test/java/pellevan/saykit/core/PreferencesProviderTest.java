/*
 * Writes a key straight into the app's default SharedPreferences and checks that
 * PreferencesProvider reads it back. It then checks that SayKitDirectory returns a folder that
 * exists.
 */
package pellevan.saykit.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesProviderTest {
    @Test
    public void readsTheAppsDefaultStoreAndOwnsItsFolder() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before the provider reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("k", "v").commit();

        PreferencesProvider provider = new PreferencesProvider(() -> app);
        assertEquals("v", provider.getDefaultPreferences().getString("k", null));

        SayKitDirectory directory = new SayKitDirectory(() -> app);
        // isDirectory is false for a missing path, so this also proves the folder exists.
        assertTrue(directory.getDirectory().isDirectory());
    }
}
