/*
 * A function object that reports an install referrer outcome as an analytics event. An error logs
 * its message, while a result logs both timestamps, an instant-app flag (1 or 0) and the URL.
 */
package pellevan.saykit.core

internal class InstallReferrerCallback(
    private val owner: InstallReferrerContext,
    private val onDone: () -> Unit,
) : (ReferrerOutcome) -> Unit {

    override fun invoke(r: ReferrerOutcome) {
        when (r) {
            is InstallReferrerError -> {
                owner.eventReporter.logEvent(
                    "install_referrer_error",
                    extra = r.message,
                )
            }
            is InstallReferrerResult -> {
                owner.eventReporter.logEvent(
                    "install_referrer",
                    param1 = r.installBeginTimestamp.toInt(),
                    param2 = r.clickTimestamp.toInt(),
                    param3 = if (r.isInstantApp) 1 else 0,
                    extra = r.referrerUrl ?: "",
                )
                // onDone runs only after a result; the error branch never calls it.
                onDone()
            }
        }
    }
}
