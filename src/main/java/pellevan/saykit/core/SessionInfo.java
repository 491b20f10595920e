package pellevan.saykit.core;

/**
 * Marker for the stored record of the app's sessions.
 */
public interface SessionInfo {
}
