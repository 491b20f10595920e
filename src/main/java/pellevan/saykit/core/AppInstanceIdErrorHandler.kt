/*
 * On a failed id lookup, logs the error, sends an sk_debug analytics event with its message,
 * records the exception, then stores a null client id.
 */
package pellevan.saykit.core

internal class AppInstanceIdErrorHandler(
    private val owner: FirebaseClientIdFetcher,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        owner.logger.logError("[AppInstanceIdTracker]", e)
        EventTrackerUtils.logEvent(
            owner.analyticsTracker, "sk_debug", false, false, null, null, 0, 0, 0,
            "[AppInstanceIdTracker]", e.message, 2558,
        )
        owner.crashReporter.recordException(e)
        FirebaseClientIdFetcher.setFirebaseClientId(owner, null)
    }
}
