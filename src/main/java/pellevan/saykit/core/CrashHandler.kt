package pellevan.saykit.core

internal class CrashHandler(
    private val owner: CrashTrackerOwner
) : ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {
        // A failure while reporting must not escape the handler, so it falls back to the crash
        // reporter.
        try {
            owner.logger.error("[$TAG]", error)
            owner.appContext.reportEvent(
                "crash", true, true,
                message = owner.errorFormatter.format(error),
                extra = owner.errorFormatter.describe(error)
            )
        } catch (ex: Throwable) {
            try {
                owner.logger.error("[$TAG]", ex)
                owner.crashReporter.report(ex)
            } catch (_: Throwable) {
            }
        }
    }

    private companion object {
        private const val TAG = "CrashTracker"
    }
}
