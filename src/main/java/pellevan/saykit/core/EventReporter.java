/*
 * Sends analytics events to AnalyticsEvent.trackEvent. A missing session id or date time is filled
 * in from the wrapped EventContextProvider at send time.
 */
package pellevan.saykit.core;

import pellevan.shared.common.CurrentDateTime;
import pellevan.shared.util.StringKt;

public final class EventReporter implements EventContextProvider {

    private final EventContextProvider delegate;

    EventReporter(EventContextProvider eventContextProvider) {
        this.delegate = eventContextProvider;
    }

    /**
     * A null sessionId or dateTime is replaced from the delegate, and the three string params pass
     * through StringKt.getOrEmpty. Arguments are reordered for trackEvent: the four ints and three
     * strings come before the two flags, then the session id and date time.
     */
    public final void sendEvent(String eventName, boolean flag, boolean secondFlag, String sessionId, String dateTime, int value, int secondValue, int thirdValue, int fourthValue, String param, String secondParam, String thirdParam) {
        if (sessionId == null) {
            sessionId = this.delegate.getSession2().getSessionId();
        }
        String resolvedSessionId = sessionId;
        if (dateTime == null) {
            dateTime = this.delegate.getCurrentDateTime().getValue();
        }
        AnalyticsEvent.trackEvent(eventName, value, secondValue, thirdValue, fourthValue, StringKt.getOrEmpty(param), StringKt.getOrEmpty(secondParam), StringKt.getOrEmpty(thirdParam), flag, secondFlag, resolvedSessionId, dateTime);
    }

    public final void sendSimpleEvent(String eventName, String param) {
        // Passes no session id or date time and zeroed ints, so only the name and one parameter
        // carry data.
        EventTrackerUtils.logEvent(this, eventName, false, false, null, null, 0, 0, 0, param, null, 3582);
    }

    @Override // pellevan.saykit.core.EventContextProvider
    public final SessionIdProvider getSession2() {
        return this.delegate.getSession2();
    }

    @Override // pellevan.saykit.core.EventContextProvider
    public final CurrentDateTime getCurrentDateTime() {
        return this.delegate.getCurrentDateTime();
    }
}
