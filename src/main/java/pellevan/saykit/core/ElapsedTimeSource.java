/*
 * Measures the time passed since construction. A wrapped TimeSource supplies both the current
 * duration and the diff calculation.
 */
package pellevan.saykit.core;

import kotlin.time.Duration;

import pellevan.shared.common.TimeDiffer;
import pellevan.shared.platform.CurrentDuration;

public final class ElapsedTimeSource implements TimeSource {

    private final TimeSource delegate;

    private final long startDuration;

    ElapsedTimeSource(TimeSource timeSource) {
        // The delegate must be assigned on the line above, because getCurrentDuration reads it to
        // capture this start point.
        this.delegate = timeSource;
        this.startDuration = getCurrentDuration().getValue_UwyO8pc();
    }

    @Override // pellevan.saykit.core.TimeSource
    public final CurrentDuration getCurrentDuration() {
        return this.delegate.getCurrentDuration();
    }

    public final Duration getElapsed() {
        return DurationInterop.boxed(this.delegate.getTimeDiffer().getDiff_wmV0flA(this.startDuration));
    }

    @Override // pellevan.saykit.core.TimeSource
    public final TimeDiffer getTimeDiffer() {
        return this.delegate.getTimeDiffer();
    }
}
