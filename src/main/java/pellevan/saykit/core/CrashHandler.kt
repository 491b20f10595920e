/*
 * Handles an uncaught error by logging it and sending a "crash" analytics event with formatted and
 * described error text. If reporting throws, that failure is logged and recorded; any further
 * error is swallowed, so invoke never throws.
 */
package pellevan.saykit.core

internal class CrashHandler(
    private val owner: CrashTrackerOwner
) : ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {
        try {
            owner.logger.logError("[$TAG]", error)
            owner.eventReporter.logEvent(
                "crash", true, true,
                extra = ErrorFormatter.format(error),
                extra2 = ErrorFormatter.describe(error)
            )
        } catch (ex: Throwable) {
            try {
                owner.logger.logError("[$TAG]", ex)
                owner.crashReporter.recordException(ex)
            } catch (_: Throwable) {
            }
        }
    }

    private companion object {
        private const val TAG = "CrashTracker"
    }
}
