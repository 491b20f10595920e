package pellevan.saykit.core;

/**
 * Ends the app from inside the SDK, as the ANR exit path does.
 */
public interface ActivityFinisher {
    /**
     * AnrTrackerContext hands this out for AnrTracker's exit path.
     */
    void finishActivity();
}
