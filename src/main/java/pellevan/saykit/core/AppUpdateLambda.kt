/*
 * A suspend function object that shows the update dialog with three custom texts on the current
 * activity. If no activity is bound, it logs an sk_debug event and throws
 * IllegalArgumentException, so the calling coroutine fails.
 */
package pellevan.saykit.core

import kotlinx.coroutines.CoroutineScope

internal class AppUpdateLambda(
    private val customText: String,
    private val customCloseText: String,
    private val customUpdateText: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = ActivityBinder.getCurrentActivity()
        if (activity == null) {
            ServiceLocator.eventReporter.value.logEvent("sk_debug", extra = "[AppUpdateManager] Activity is null")
            throw IllegalArgumentException("Activity is null")
        }
        ServiceLocator.updateDialog.value.show(activity, customText, customCloseText, customUpdateText, AppUpdatePopupClickAction)
    }
}
