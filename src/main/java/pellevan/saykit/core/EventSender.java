/*
 * Owns one SayEndpoint that it creates, sets up, configures and starts on construction, and feeds
 * it JSON events with an endpoint address given on each call.
 */
package pellevan.saykit.core;

import android.content.Context;
import android.os.Handler;

import by.pellevan.SayEndpoint;

public final class EventSender implements EventSink, EventSenderContext {
    private final EventSenderContext contextProvider;
    private final SayEndpoint endpoint;

    EventSender(EventSenderContext contextProvider) {
        // Must be assigned first, because getContext() on the following lines reads it.
        this.contextProvider = contextProvider;
        Handler handler = SayEndpoint.createHandler();
        this.endpoint = new SayEndpoint(getContext(), handler);
        this.endpoint.setUp();
        this.endpoint.configure();
        this.endpoint.start();
    }

    @Override // pellevan.saykit.core.EventSenderContext
    public final Context getContext() {
        return this.contextProvider.getContext();
    }

    public final void send(boolean isSystem, boolean persist, String json, String endpointAddress) {
        // The address is reset on every call before the event is added; only system events are
        // flushed right away.
        this.endpoint.setEndpoint(endpointAddress);
        this.endpoint.addEvent(json, by.pellevan.EventKind.DEFAULT, persist);
        if (isSystem) {
            this.endpoint.flush();
        }
    }
}
