/*
 * Dependencies for timing ad loads: an analytics tracker, the current time and a time-difference
 * helper.
 */
package pellevan.saykit.core;

import pellevan.shared.common.TimeDiffer;
import pellevan.shared.platform.CurrentDuration;

public interface AdContext {
    EventReporter getAnalyticsTracker();

    CurrentDuration getCurrentDuration();

    TimeDiffer getTimeDiffer();
}
