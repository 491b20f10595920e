/*
 * Stores two strings, Attribution and AttributionToken. Both start empty, and the setters store
 * values as given, including null.
 */
package pellevan.saykit.core;

public final class AttributionInfo {
    private String Attribution = "";
    private String AttributionToken = "";

    public final String getAttribution() {
        return this.Attribution;
    }

    public final void setAttribution(String attribution) {
        this.Attribution = attribution;
    }

    public final String getAttributionToken() {
        return this.AttributionToken;
    }

    public final void setAttributionToken(String attributionToken) {
        this.AttributionToken = attributionToken;
    }
}
