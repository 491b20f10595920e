/*
 * Static factory that creates a new ContextConsentInfo around the given Android Context provider.
 */
package pellevan.saykit.core;

public abstract class ContextBoundFactory {
    public static final ContextConsentInfo create(AppContextProvider appContextProvider) {
        return new ContextConsentInfo(appContextProvider);
    }
}
