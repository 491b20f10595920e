/*
 * Marker interface with no methods; PlayStoreReporter casts it to InstallSourceResolver before
 * using it.
 */
package pellevan.saykit.core;

public interface InstallSourceMarker {
}
