/*
 * Builds a new AttributionHandler around the given provider; its constructor is package-private.
 */
package pellevan.saykit.core;

public abstract class AttributionHandlerFactory {
    public static final AttributionHandler create(AttributionProvider attributionProvider) {
        return new AttributionHandler(attributionProvider);
    }
}
