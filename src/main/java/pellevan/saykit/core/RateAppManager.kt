package pellevan.saykit.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RateAppManager(private val services: AppServices) : AppServices by services {
    private suspend fun runRateRequest() {
        // Any failure is logged, tracked and reported, then swallowed so the caller is never
        // affected.
        val result = try {
            preferences.awaitRateResult()
        } catch (t: Throwable) {
            logger.error(TAG + "Error", t)
            analyticsTracker.trackEvent("sk_debug", extra = TAG + "Error", errors = t.message)
            crashReporter.recordException(t)
            return
        }
        if (result is RateAppSuccess) {
            logger.debug(TAG + "Success")
            analyticsTracker.trackEvent("sk_info", extra = TAG + "Success")
        }
    }

    fun wasRateAppShown(): Boolean {
        with(playingTimeStore) {
            return PremiumManager.instance.isRateAppShown()
        }
    }

    fun rateAppNow(): Boolean {
        val premium = playingTimeStore.run { PremiumManager.instance }
        // The prompt is offered at most once; later calls return false.
        if (premium.isRateAppShown()) {
            return false
        }

        // Marked before the request launches, so a repeated call during the request already
        // returns false.
        playingTimeStore.run { premium.markRateAppShown() }
        analyticsTracker.trackEvent("rate_app")

        // Unconfined starts on the calling thread until the first suspension.
        AppScope.scope.launch(Dispatchers.Unconfined) {
            runRateRequest()
        }

        return true
    }

    fun rateAppWithReason(reason: Int): Boolean {
        val premium = playingTimeStore.run { PremiumManager.instance }
        if (premium.isRateAppShown()) {
            return false
        }

        playingTimeStore.run { premium.markRateAppShown() }
        // Only records the reason; unlike rateAppNow, no rate request is started.
        analyticsTracker.trackEvent("rate_app", value = reason, extra = "custom")

        return true
    }

    companion object {
        private const val TAG = "[RateAppManager] "
    }
}
