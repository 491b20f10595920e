/*
 * Marker interface with no members; AppExitReporter casts it to ContextConsentInfo to read the
 * consent string.
 */
package pellevan.saykit.core;

public interface ConsentInfo {
}
