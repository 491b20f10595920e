package pellevan.saykit.core;

/**
 * Starts the event tracking that follows the app's launch.
 */
public interface EventTrackerHolder {
    void start();
}
