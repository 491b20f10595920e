/*
 * Static factory that creates a new GdprPrefsWriter over the given preferences provider.
 */
package pellevan.saykit.core;

public abstract class GdprPrefsWriterFactory {
    public static final GdprPrefsWriter create(PrefsProvider prefsProvider) {
        return new GdprPrefsWriter(prefsProvider);
    }
}
