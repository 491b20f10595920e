package pellevan.shared.common

import kotlin.time.Duration

import pellevan.shared.platform.CurrentDuration

/**
 * Time passed since a point read earlier from the same clock.
 */
class TimeDiffer(private val dependencies: Dependencies) {
    /**
     * Java callers pass and get the raw long of a Duration under this name; the compiler's own
     * name has a '-' that Java cannot spell.
     */
    @JvmName("getDiff_wmV0flA")
    fun getDiff(start: Duration): Duration = dependencies.getCurrentDuration().value - start

    /**
     * This must supply the same clock the start was read from. It is a wall clock, so a clock set
     * back can make the difference negative.
     */
    interface Dependencies {
        fun getCurrentDuration(): CurrentDuration
    }
}
