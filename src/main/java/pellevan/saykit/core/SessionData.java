/*
 * Mutable container for a first-start timestamp, a list of ad impressions and a list of analyzed
 * event names.
 */
package pellevan.saykit.core;

import java.util.ArrayList;
import java.util.List;

public final class SessionData {
    /**
     * Stored as an int and starts at 0 until a value is set.
     */
    private int FirstStartTimestamp;

    /**
     * Both lists start empty and mutable. The getters return the live lists, so a caller's changes
     * alter this object.
     */
    private List<AdImpression> Data = new ArrayList();

    private List<String> AnalyzedEvents = new ArrayList();

    public final List<String> getAnalyzedEvents() {
        return this.AnalyzedEvents;
    }

    public final List<AdImpression> getData() {
        return this.Data;
    }

    public final int getFirstStartTimestamp() {
        return this.FirstStartTimestamp;
    }

    public final void setAnalyzedEvents(List<String> list) {
        this.AnalyzedEvents = list;
    }

    public final void setData(List<AdImpression> list) {
        this.Data = list;
    }

    public final void setFirstStartTimestamp(int timestamp) {
        this.FirstStartTimestamp = timestamp;
    }
}
