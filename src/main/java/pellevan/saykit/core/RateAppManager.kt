/*
 * Controls the rate-app prompt through a shown flag on PremiumManager, reached inside
 * playingTimeStore's scope. rateAppNow and rateAppWithReason each return false if the flag is
 * already set; otherwise they set it, log "rate_app" and return true. Only rateAppNow also
 * launches runRateRequest, which awaits the rate result and logs success or reports the failure.
 * AppServices is delegated to the wrapped services, which supply preferences, logger,
 * analyticsTracker and crashReporter.
 */
package pellevan.saykit.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RateAppManager(private val services: AppServices) : AppServices by services {
    private suspend fun runRateRequest() {
        // A failure is logged, tracked and sent to the crash reporter, and then the method returns
        // without the success log.
        val result = try {
            preferences.awaitRateResult()
        } catch (t: Throwable) {
            logger.logError(TAG + "Error", t)
            analyticsTracker.logEvent("sk_debug", extra = TAG + "Error", extra2 = t.message)
            crashReporter.recordException(t)
            return
        }
        // Any result other than RateAppSuccess is ignored.
        if (result is RateAppSuccess) {
            logger.debug(TAG + "Success")
            analyticsTracker.logEvent("sk_info", extra = TAG + "Success")
        }
    }

    fun wasRateAppShown(): Boolean {
        with(playingTimeStore) {
            return PremiumManager.isRateAppPopupWasShowed
        }
    }

    fun rateAppNow(): Boolean {
        val premium = playingTimeStore.run { PremiumManager }
        if (premium.isRateAppPopupWasShowed) {
            return false
        }

        // The flag is set before the launch, so a repeat call returns false even while the request
        // is still running.
        playingTimeStore.run { premium.markRateAppPopupShown() }
        analyticsTracker.logEvent("rate_app")

        // With Unconfined, runRateRequest runs on the caller's thread until its first suspension.
        ServiceHolder.instance.launch(Dispatchers.Unconfined) {
            runRateRequest()
        }

        return true
    }

    fun rateAppWithReason(reason: Int): Boolean {
        val premium = playingTimeStore.run { PremiumManager }
        if (premium.isRateAppPopupWasShowed) {
            return false
        }

        playingTimeStore.run { premium.markRateAppPopupShown() }
        // The reason travels in param1, and no rate request is launched on this path.
        analyticsTracker.logEvent("rate_app", param1 = reason, extra = "custom")

        return true
    }

    companion object {
        private const val TAG = "[RateAppManager] "
    }
}
