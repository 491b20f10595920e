/*
 * Shows the app-update popup only when the remote config's runtime flag show_app_update_popup
 * equals 1. It logs an analytics event, looks up the localized title, text and button strings, and
 * runs AppUpdateLambda with them on the main dispatcher. After that the calling coroutine stays
 * suspended for good.
 */
package pellevan.saykit.core

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object AppUpdatePopup {

    init {
        ServiceLocator
    }

    suspend fun show() {
        if (SayKitInitializer.getRemoteConfig().runtime.show_app_update_popup != 1) {
            return
        }

        AnalyticsEvent.trackEvent("sk_app_update_popup_show")

        val sdkRepository: AdsRepositoryHolder = ServiceLocator.localizationManager.value
        val title: String = LocalizationUtils.get(sdkRepository,"sk_app_update_title")
        val description: String = LocalizationUtils.get(sdkRepository, "sk_app_update_text")
        val buttonText: String = LocalizationUtils.get(sdkRepository, "sk_app_update_btn")

        // Main.immediate runs the block right away, without a re-dispatch, when the caller is
        // already on the main thread.
        withContext(Dispatchers.Main.immediate, AppUpdateLambda(title, description, buttonText))

        // Never resumed: once the popup is shown, this coroutine stays suspended.
        suspendCoroutine<Unit> { }
    }
}
