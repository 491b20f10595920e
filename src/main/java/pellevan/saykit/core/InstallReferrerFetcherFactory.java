package pellevan.saykit.core;

public abstract class InstallReferrerFetcherFactory {
    /**
     * Returns a new fetcher on each call.
     */
    public static final InstallReferrerFetcher create(ContextSourceBase placeholderLoader) {
        return new InstallReferrerFetcher(placeholderLoader);
    }
}
