/*
 * Holds a current state string that starts as "none". startTracking subscribes a thermal-state
 * listener and a power-save listener to the session-state object, and each listener is given this
 * tracker.
 */
package pellevan.saykit.core;

public final class SessionTracker implements SessionContext {
    private final SessionContext source;

    private String state;

    @Override
    public EventReporter getAnalyticsTracker() {
        return this.source.getAnalyticsTracker();
    }

    public final void startTracking() {
        // The session state is cast to PowerHandler, so startTracking throws ClassCastException if
        // the context supplies any other ConfigMarker.
        ConfigMarker sessionState = this.source.getSessionState();
        ThermalStateListener stateObserver = new ThermalStateListener(this);
        ((PowerHandler) sessionState).observeThermalState(stateObserver);
        ConfigMarker nextSessionState = this.source.getSessionState();
        SaveModeListener changeObserver = new SaveModeListener(this);
        ((PowerHandler) nextSessionState).observePowerSave(changeObserver);
    }

    public final void setState(String state) {
        this.state = state;
    }

    SessionTracker(SessionContext sessionContext) {
        this.source = sessionContext;
        this.state = "none";
    }

    @Override
    public ConfigMarker getSessionState() {
        return this.source.getSessionState();
    }

    public final String getState() {
        return this.state;
    }
}
