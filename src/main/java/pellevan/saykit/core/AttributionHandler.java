/*
 * Turns an app's package name into a store link and a web link and offers them, in that order, to
 * the AttributionClient supplied by the wrapped provider.
 */
package pellevan.saykit.core;

import pellevan.shared.common.AppInfo;

public final class AttributionHandler implements AttributionProvider {
    private final AttributionProvider provider;

    public final void handleAttribution(StringPair stringPair) {
        // If tryHandle returns true for the first link, the call ends; otherwise the second link
        // is tried and its result is not checked.
        if (this.provider.getAttributionClient().tryHandle(stringPair.getFirst())) {
            return;
        }
        this.provider.getAttributionClient().tryHandle(stringPair.getSecond());
    }

    /**
     * Opens the app's page in the store app, or on the web when no store app takes it.
     */
    public final void handle(AppInfo appInfo) {
        String packageName = appInfo.getPackageName();
        handleAttribution(new StringPair("market://details?id=" + packageName, "https://play.google.com/store/apps/details?id=" + packageName));
    }

    AttributionHandler(AttributionProvider attributionProvider) {
        this.provider = attributionProvider;
    }

    @Override // pellevan.saykit.core.AttributionProvider
    public final AttributionClient getAttributionClient() {
        return this.provider.getAttributionClient();
    }
}
