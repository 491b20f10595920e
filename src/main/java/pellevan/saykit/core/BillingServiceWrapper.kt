package pellevan.saykit.core

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * The ad side of the live updates. Google Play Billing is not part of this build, so every
 * product answers "not purchased". connect() starts the live updates once: the interactor's timer
 * drives a TickerLoop whose ticks send pings, ad events send pings of their own, and the ad
 * settings of an answer give the server's interstitial time range.
 */
internal class BillingServiceWrapper(private val registry: ServiceRegistry) {
    private var connected = false
    private var ticker: Job? = null
    private var tickerTimer = Duration.ZERO

    @Volatile
    private var timeRange = TimeRange(Duration.ZERO, Duration.ZERO, 0)

    private val interactor: LiveUpdatesInteractor
        get() = registry.adRequests as LiveUpdatesInteractor

    /**
     * Init and every product check call this; only the first call connects. Both collectors
     * subscribe before the stored state emits its first timer, so that timer is not lost.
     */
    @Synchronized
    fun connect() {
        if (connected) return
        connected = true
        registry.logger.debug("[BillingService] connected")
        val scope = ServiceHolder.instance
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            interactor.eventFlow.collect(ImpressionCollector(this@BillingServiceWrapper))
        }
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            registry.analytics.getTickFlow().collect(ResultCollector(this@BillingServiceWrapper))
        }
        scope.launch {
            interactor.initializeLiveUpdates()
        }
    }

    fun isPurchased(productId: String): Boolean = false

    fun adTimeRange(): TimeRange = timeRange

    fun recordInterstitialLoaded(network: String?, cpm: Double) = request(InterstitialLoadEvent(network, cpm))

    fun recordShown() = request(ImpressionEvent2())

    /**
     * The shown interstitial's network and price no longer describe a loaded ad, so later pings
     * stop sending them.
     */
    fun recordInterstitialDismissed() {
        if (!connected) return
        ServiceHolder.instance.launch {
            interactor.mutex.withLock { interactor.callback = null }
        }
    }

    private fun request(event: BaseEvent) {
        if (!connected) return
        ServiceHolder.instance.launch {
            LiveUpdateRequestCoroutine(interactor, event).run()
        }
    }

    companion object {
        /**
         * A changed timer replaces the ping loop (a zero timer stops it), while a running loop
         * keeps its timer: every ping answer repeats it. Ad settings replace the range.
         */
        @JvmStatic
        fun handleImpression(wrapper: BillingServiceWrapper, event: ImpressionEvent) {
            when (event) {
                is TimerUpdate -> {
                    if (wrapper.ticker?.isActive == true && wrapper.tickerTimer == event.timer) return
                    wrapper.ticker?.cancel()
                    wrapper.tickerTimer = event.timer
                    wrapper.ticker = if (event.timer > Duration.ZERO) {
                        ServiceHolder.instance.launch { TickerLoop(wrapper.registry.analytics, event.timer).run() }
                    } else {
                        null
                    }
                }
                is AdConfigUpdate -> wrapper.timeRange = TimeRange(event.interstitialMinPlayingTime, event.interstitialTimeout, 0)
            }
        }

        @JvmStatic
        suspend fun handleEmission(wrapper: BillingServiceWrapper) {
            LiveUpdateRequestCoroutine(wrapper.interactor, TimerEvent()).run()
        }
    }
}
