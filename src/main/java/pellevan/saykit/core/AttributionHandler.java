package pellevan.saykit.core;

public final class AttributionHandler implements AttributionProvider {
    private final AttributionProvider provider;

    /**
     * Tries the first value and falls back to the second only when the first is not handled.
     */
    public final void handleAttribution(StringPair stringPair) {
        if (this.provider.getAttributionClient().tryHandle(stringPair.getFirst())) {
            return;
        }
        this.provider.getAttributionClient().tryHandle(stringPair.getSecond());
    }

    AttributionHandler(AttributionProvider attributionProvider) {
        this.provider = attributionProvider;
    }

    @Override // pellevan.saykit.core.AttributionProvider
    public final AttributionClient getAttributionClient() {
        return this.provider.getAttributionClient();
    }
}
