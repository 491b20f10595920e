/*
 * Builds an InstallReferrerFetcher around the given context source and does nothing else.
 */
package pellevan.saykit.core;

public abstract class InstallReferrerFetcherFactory {
    public static final InstallReferrerFetcher create(ContextSource placeholderLoader) {
        return new InstallReferrerFetcher(placeholderLoader);
    }
}
