package pellevan.saykit.core

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class UnityConsentLauncher(
    private val owner: ConsentContext,
    private val gdprUrl: String,
    private val ccpaUrl: String,
    private val privacyUrl: String,
    private val termsUrl: String,
    private val partnerId: String,
    private val onResult: () -> Unit
) {
    suspend fun launch(): Boolean {
        val activity = ActivityBinder.getCurrentActivity()

        // Without a current activity this returns false at once, after logging and reporting.
        return if (activity == null) {
            val message = "[UnityConsentLauncher] Activity is null"
            owner.logger.logError(message)
            owner.eventReporter.logEvent(
                "sk_debug",
                extra = message,
            )

            false
        } else {
            // Only onContinue resumes this, with true. If it never fires the caller stays
            // suspended, and a second call throws IllegalStateException. onResult does not resume.
            suspendCoroutine { continuation ->
                owner.configurable.showUnityConsent(
                    activity = activity,
                    title = gdprUrl,
                    description = ccpaUrl,
                    acceptButtonText = privacyUrl,
                    okButtonText = termsUrl,
                    privacyButtonText = partnerId,
                    onOkClick = ContinuationResumeLambda(continuation),
                    onPrivacyClick = onResult,
                )
            }
        }
    }
}
