package pellevan.saykit.core;

/**
 * Keeps the id and the start time of the current session in the preferences. The values of the
 * previous run are read once, when this object is built, so they stay readable after the new
 * session has written its own.
 */
public final class StoredSessionInfo implements SessionInfo {
    private static final String SESSION_ID_KEY = "SAYKIT_LAST_SESSION_ID";
    private static final String DATE_TIME_KEY = "SAYKIT_LAST_SESSION_DATETIME";

    private final String lastSessionId;
    private final String lastDateTime;

    /**
     * Must be built before the new session writes its values, or the previous run's values are
     * lost.
     */
    StoredSessionInfo() {
        // An empty string is what the store returns for a missing key, so it means "not stored".
        String sessionId = PreferenceStore.INSTANCE.getString(SESSION_ID_KEY);
        String dateTime = PreferenceStore.INSTANCE.getString(DATE_TIME_KEY);
        // A value stored as empty reads as null, just like a missing one.
        this.lastSessionId = sessionId.isEmpty() ? null : sessionId;
        this.lastDateTime = dateTime.isEmpty() ? null : dateTime;
    }

    public final String getLastSessionId() {
        return this.lastSessionId;
    }

    public final String getLastDateTime() {
        return this.lastDateTime;
    }

    /**
     * Writes for the next run; getLastSessionId keeps the value read at build time.
     */
    public final void setValue(String sessionId) {
        PreferenceStore.INSTANCE.putString(SESSION_ID_KEY, sessionId);
    }

    /**
     * Writes for the next run; getLastDateTime keeps the value read at build time.
     */
    public final void setSessionStart(String dateTime) {
        PreferenceStore.INSTANCE.putString(DATE_TIME_KEY, dateTime);
    }
}
