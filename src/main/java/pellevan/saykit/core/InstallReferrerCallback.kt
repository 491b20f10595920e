package pellevan.saykit.core

internal class InstallReferrerCallback(
    private val owner: InstallReferrerContext,
    private val onDone: () -> Unit,
) : (ReferrerOutcome) -> Unit {

    /**
     * onDone runs only after a result. An error is logged but never calls onDone.
     */
    override fun invoke(r: ReferrerOutcome) {
        when (r) {
            is ReferrerError -> {
                owner.eventReporter.logEvent(
                    eventName = "install_referrer_error",
                    message = r.message,
                )
            }
            is ReferrerResult -> {
                owner.eventReporter.logEvent(
                    eventName = "install_referrer",
                    installBeginTimestamp = r.installBeginTimestamp.toInt(),
                    clickTimestamp = r.clickTimestamp.toInt(),
                    instantExperienceLaunched = if (r.isInstantApp) 1 else 0,
                    message = r.referrerUrl ?: "",
                )
                onDone()
            }
        }
    }
}
