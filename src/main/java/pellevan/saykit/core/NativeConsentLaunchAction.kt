/*
 * Suspends the calling coroutine while the ad network, viewed as a ConsentDialog, shows the old
 * consent dialog on the current activity. The Boolean that the callback resumes with becomes the
 * result. With no current activity, it logs a debug line and a debug event and returns false
 * without showing anything.
 */
package pellevan.saykit.core

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope

/**
 * Shows the old consent dialog on the current activity and reports whether it succeeded.
 */
class NativeConsentLaunchAction(
    private val hasher: ReportingLoader,
    private val title: String,
    private val description: String,
    private val buttonText: String
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val activity = ActivityBinder.getCurrentActivity()
        if (activity == null) {
            hasher.logger.debug("[NativeConsentLauncher] Activity is null")
            EventTrackerUtils.logEvent(hasher.analyticsTracker, "sk_debug", false, false, null, null, 0, 0, 0, "[NativeConsentLauncher] Activity is null", null, 3582)
            return false
        }
        // The cast throws ClassCastException whenever adNetwork is not a ConsentDialog, so the
        // network must implement it before this action runs.
        val adNetwork = hasher.adNetwork as ConsentDialog
        return suspendCoroutine { continuation ->
            adNetwork.showOldConsent(activity, title, description, buttonText, ResumeTrueLambda(continuation))
        }
    }
}
