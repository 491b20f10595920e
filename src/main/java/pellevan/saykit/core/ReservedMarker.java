/*
 * Marker interface with no methods and no behaviour of its own.
 */
package pellevan.saykit.core;

public interface ReservedMarker {
}
