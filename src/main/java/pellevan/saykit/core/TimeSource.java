/*
 * Supplies a current duration and a time differ; ElapsedTimeSource wraps one to measure elapsed
 * time.
 */
package pellevan.saykit.core;

import pellevan.shared.common.TimeDiffer;
import pellevan.shared.platform.CurrentDuration;

public interface TimeSource {
    CurrentDuration getCurrentDuration();

    TimeDiffer getTimeDiffer();
}
