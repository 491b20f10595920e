/*
 * Serializes one analytics event and its device and session context into a flat JSON object. It
 * passes the string, with its delivery flags and endpoint address, to the EventSender behind the
 * wrapped services. It also forwards the logger and event sink getters to the same delegate, so it
 * can be used wherever SdkServices is expected.
 */
package pellevan.saykit.core;

import com.google.gson.JsonObject;

public final class EventQueue implements SdkServices {
    private final SdkServices delegate;

    /**
     * Each argument maps one to one onto a same-named JSON key, except isSystem, persist and
     * endpointAddress, which only steer delivery and never appear in the payload.
     */
    public final void sendEvent(String endpointAddress, String idfa, String deviceId, String deviceOs, String deviceName, String version, String event, int param1, int param2, String extra, int param3, int param4, String extra2, String tag, int level, int scurrency, int hcurrency, int ptime, boolean isSystem, boolean persist, int sequence, String session, String time) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("device_id", deviceId);
        jsonObject.addProperty("device_name", deviceName);
        jsonObject.addProperty("device_os", deviceOs);
        jsonObject.addProperty("idfa", idfa);
        jsonObject.addProperty("sequence", Integer.valueOf(sequence));
        jsonObject.addProperty("session", session);
        jsonObject.addProperty("time", time);
        jsonObject.addProperty("version", version);
        jsonObject.addProperty("event", event);
        jsonObject.addProperty("param1", Integer.valueOf(param1));
        jsonObject.addProperty("param2", Integer.valueOf(param2));
        jsonObject.addProperty("param3", Integer.valueOf(param3));
        jsonObject.addProperty("param4", Integer.valueOf(param4));
        jsonObject.addProperty("extra", extra);
        jsonObject.addProperty("extra2", extra2);
        jsonObject.addProperty("tag", tag);
        jsonObject.addProperty("level", Integer.valueOf(level));
        jsonObject.addProperty("hcurrency", Integer.valueOf(hcurrency));
        jsonObject.addProperty("scurrency", Integer.valueOf(scurrency));
        jsonObject.addProperty("ptime", Integer.valueOf(ptime));
        String jsonString = jsonObject.toString();
        // The full JSON is logged at debug level before sending, so the log shows each payload
        // even when delivery later fails.
        this.delegate.getLogger().debug("[EventsQueue] event=" + event + ", json=" + jsonString);
        // The cast throws ClassCastException unless the delegate's event sink is an EventSender.
        EventSender eventSender = (EventSender) this.delegate.getEventSink();
        eventSender.send(isSystem, persist, jsonString, endpointAddress);
    }

    EventQueue(SdkServices services) {
        this.delegate = services;
    }

    @Override // pellevan.saykit.core.SdkServices
    public final EventSink getEventSink() {
        return this.delegate.getEventSink();
    }

    @Override // pellevan.saykit.core.SdkServices
    public final SdkLogger getLogger() {
        return this.delegate.getLogger();
    }
}
