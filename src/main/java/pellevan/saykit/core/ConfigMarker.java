/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package pellevan.saykit.core;

public interface ConfigMarker {
}
