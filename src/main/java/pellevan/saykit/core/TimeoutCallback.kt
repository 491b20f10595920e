package pellevan.saykit.core

/**
 * Hands a hang the watchdog found to the tracker, with the exit rule it was scheduled with.
 */
internal class TimeoutCallback(
    private val tracker: AnrTracker,
    private val type: Int,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The type is passed through unchanged, so the tracker applies the exit rule chosen when
        // the watchdog was scheduled.
        AnrTracker.handleAnr(tracker, error, type)
    }
}
