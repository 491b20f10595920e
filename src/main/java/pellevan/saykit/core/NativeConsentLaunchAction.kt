package pellevan.saykit.core

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Shows the network's consent screen on the current activity and reports whether it succeeded.
 */
class NativeConsentLaunchAction(
    private val hasher: ReportingLoader,
    private val placementId: String,
    private val adType: String,
    private val source: String
) {

    /**
     * Returns false without showing anything when no activity is bound, logging a debug event
     * first.
     */
    suspend operator fun invoke(): Boolean {
        val activity = ActivityBinder.currentActivity()
        if (activity == null) {
            hasher.logger.log("[NativeConsentLauncher] Activity is null")
            EventTrackerUtils.logEvent(hasher.analyticsTracker, "sk_debug", false, false, null, null, 0, 0, 0, "[NativeConsentLauncher] Activity is null", null, 3582)
            return false
        }
        val adNetwork = hasher.adNetwork
        // Suspends until the callback fires; if it is never called this never resumes, and a
        // second call would throw.
        return suspendCoroutine { continuation ->
            adNetwork.showOldConsent(activity, placementId, adType, source) { bool ->
                continuation.resume(bool)
            }
        }
    }
}
