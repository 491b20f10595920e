/*
 * Declares no methods, so it serves only as a type marker.
 */
package pellevan.saykit.core;

public interface Reportable {
}
