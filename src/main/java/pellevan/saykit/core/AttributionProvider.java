/*
 * Supplies the AttributionClient that AttributionHandler offers its links to.
 */
package pellevan.saykit.core;

public interface AttributionProvider {
    AttributionClient getAttributionClient();
}
