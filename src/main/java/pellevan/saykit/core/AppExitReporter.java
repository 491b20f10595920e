/*
 * Logs an sk_app_exit event for the previous session. It reads the stored session id and timestamp
 * and the consent string from a wrapped AppEventContext, and forwards the three interface getters
 * to that same delegate.
 */
package pellevan.saykit.core;

public final class AppExitReporter implements AppEventContext {

    private final AppEventContext delegate;

    AppExitReporter(AppEventContext appEventContext) {
        this.delegate = appEventContext;
    }

    /**
     * Does nothing unless both the last session id and its date time are stored. The casts assume
     * the delegate's storage is a StoredSessionInfo and its consent a ContextConsentInfo; any
     * other implementation throws ClassCastException.
     */
    public final void reportAppExit() {
        String sessionId = ((StoredSessionInfo) this.delegate.getStorage()).getLastSessionId();
        if (sessionId == null) {
            return;
        }
        String dateTime = ((StoredSessionInfo) this.delegate.getStorage()).getLastDateTime();
        if (dateTime == null) {
            return;
        }
        String consent = ((ContextConsentInfo) this.delegate.getConsent()).getConsentString();
        EventTrackerUtils.logEvent(this.delegate.getAnalyticsTracker(), "sk_app_exit", false, false, sessionId, dateTime, 0, 0, 0, consent, null, 3558);
    }

    @Override // pellevan.saykit.core.AppEventContext
    public final ConsentInfo getConsent() {
        return this.delegate.getConsent();
    }

    @Override // pellevan.saykit.core.AppEventContext
    public final EventReporter getAnalyticsTracker() {
        return this.delegate.getAnalyticsTracker();
    }

    @Override // pellevan.saykit.core.AppEventContext
    public final SessionInfo getStorage() {
        return this.delegate.getStorage();
    }
}
