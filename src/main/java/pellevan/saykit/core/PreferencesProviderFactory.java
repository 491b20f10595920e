/*
 * Public way to build a PreferencesProvider, whose constructor is package-private.
 */
package pellevan.saykit.core;

public abstract class PreferencesProviderFactory {
    public static final PreferencesProvider create(ContextHolder contextHolder) {
        return new PreferencesProvider(contextHolder);
    }
}
