package pellevan.shared.platform

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * The wall clock as the time since the Unix epoch. Callers keep these values across restarts
 * (first start time, install date, days since install), which a clock since boot would break.
 */
class CurrentDuration {
    /**
     * Java callers read the raw long of the Duration under this name; the compiler's own name has
     * a '-' that Java cannot spell. Kotlin callers read `value` as a Duration.
     */
    @get:JvmName("getValue_UwyO8pc")
    val value: Duration
        get() = System.currentTimeMillis().milliseconds
}
