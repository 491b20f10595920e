/*
 * Reads and writes strings in the private "pellevan_shared" preferences file, and fetches that
 * file from the context on each call instead of holding it.
 */
package pellevan.shared.platform;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values the shared module keeps across restarts, in its own preferences file.
 */
public final class SettingsProperty {
    private final Dependencies dependencies;

    public SettingsProperty(Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    public String getString(String key) {
        // Null when the key was never written.
        return preferences().getString(key, null);
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // following getString already sees the value.
        preferences().edit().putString(key, value).apply();
    }

    private SharedPreferences preferences() {
        return this.dependencies.getContext().getSharedPreferences("pellevan_shared", Context.MODE_PRIVATE);
    }

    public interface Dependencies {
        Context getContext();
    }
}
