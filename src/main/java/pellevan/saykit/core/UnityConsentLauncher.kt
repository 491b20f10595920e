/*
 * Shows a consent dialog with the given texts on the current activity and suspends until the OK
 * handler resumes the coroutine. When there is no current activity, it shows nothing, logs an
 * error, reports an sk_debug event and returns false.
 */
package pellevan.saykit.core

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class UnityConsentLauncher(
    private val owner: ConsentContext,
    private val title: String,
    private val description: String,
    private val acceptButtonText: String,
    private val okButtonText: String,
    private val privacyButtonText: String,
    private val onPrivacyClick: () -> Unit
) {
    /**
     * Must be called from a coroutine; the Boolean comes either from the OK handler or from the
     * false branch.
     */
    suspend fun launch(): Boolean {
        // Read once per launch, so the dialog appears on whichever activity is current at this
        // moment.
        val activity = ActivityBinder.getCurrentActivity()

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
            // suspended, and a second call throws IllegalStateException. onPrivacyClick does not resume.
            suspendCoroutine { continuation ->
                owner.configurable.showUnityConsent(
                    activity = activity,
                    title = title,
                    description = description,
                    acceptButtonText = acceptButtonText,
                    okButtonText = okButtonText,
                    privacyButtonText = privacyButtonText,
                    onOkClick = ContinuationResumeLambda(continuation),
                    onPrivacyClick = onPrivacyClick,
                )
            }
        }
    }
}
