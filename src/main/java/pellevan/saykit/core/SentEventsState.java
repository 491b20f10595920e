/*
 * Holds the SentEvents string list, which starts empty. The getter returns the live list itself,
 * and the setter swaps in whatever list it is given.
 */
package pellevan.saykit.core;

import java.util.ArrayList;
import java.util.List;

public final class SentEventsState {
    private List<String> SentEvents = new ArrayList<>();

    public final List<String> getSentEvents() {
        return SentEvents;
    }

    public final void setSentEvents(List<String> list) {
        this.SentEvents = list;
    }
}
