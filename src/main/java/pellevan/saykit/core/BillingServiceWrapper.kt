package pellevan.saykit.core

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock

/**
 * Google Play Billing and the ad side of the live updates. A product counts as purchased when
 * the connected billing client holds it in the PURCHASED state; without a connection (no Play
 * Store billing service) every product answers "not purchased". connect() also starts the live
 * updates once: the interactor's timer drives a TickerLoop whose ticks send pings, ad events send
 * pings of their own, and the ad settings of an answer give the server's interstitial time range.
 */
internal class BillingServiceWrapper(private val registry: ServiceRegistry) {
    /**
     * Set once and never cleared, so a failed or lost connection is not retried by a later
     * connect().
     */
    private var connected = false
    private var ticker: Job? = null
    private var tickerTimer = Duration.ZERO
    private lateinit var billingClient: BillingClient
    /**
     * The first billing callback completes it, and a later disconnect cannot turn an earlier true
     * into false.
     */
    private val billingReady = CompletableDeferred<Boolean>()

    /**
     * Volatile so that adTimeRange sees the latest range that handleLiveUpdate wrote.
     */
    @Volatile
    private var timeRange = TimeRange(Duration.ZERO, Duration.ZERO, 0)

    /**
     * The registry's adRequests must be a LiveUpdatesInteractor; any other type throws at this
     * cast.
     */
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
        billingClient = BillingClient.newBuilder(ServiceLocator.application.value)
            .setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                billingReady.complete(succeeded("startConnection", result))
            }

            override fun onBillingServiceDisconnected() {
                registry.logger.logError("[BillingService][startConnection] disconnected")
                billingReady.complete(false)
            }
        })
        val scope = ServiceHolder.instance
        // UNDISPATCHED runs each collector here up to its first suspension, so both are subscribed
        // before the next launch.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            interactor.eventFlow.collect(LiveUpdateCollector(this@BillingServiceWrapper))
        }
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            registry.analytics.getTickFlow().collect(ResultCollector(this@BillingServiceWrapper))
        }
        // A normal launch is dispatched later, so initializeLiveUpdates starts only after both
        // collectors are subscribed.
        scope.launch {
            interactor.initializeLiveUpdates()
        }
    }

    suspend fun isPurchased(productId: String): Boolean {
        // Suspends until setup answers, so a call made before connect() waits until connect() has
        // run.
        if (!billingReady.await()) return false
        // One-time products are checked first; a match there skips the subscription query.
        return listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS).any { type ->
            purchases(type).any { it.purchaseState == Purchase.PurchaseState.PURCHASED && productId in it.products }
        }
    }

    /**
     * A failed query counts as no purchases rather than an error.
     */
    private suspend fun purchases(type: String): List<Purchase> = suspendCancellableCoroutine { continuation ->
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
            continuation.resume(if (succeeded("queryPurchases", result)) purchases else emptyList())
        }
    }

    /**
     * Only OK counts; any other code is logged with its debug message.
     */
    private fun succeeded(call: String, result: BillingResult): Boolean {
        val ok = result.responseCode == BillingClient.BillingResponseCode.OK
        if (!ok) registry.logger.logError("[BillingService][$call] ${result.responseCode} ${result.debugMessage}")
        return ok
    }

    fun adTimeRange(): TimeRange = timeRange

    fun recordInterstitialLoaded(network: String?, cpm: Double) = request(InterstitialLoadEvent(network, cpm))

    fun recordShown() = request(ImpressionEvent())

    /**
     * The shown interstitial's network and price no longer describe a loaded ad, so later pings
     * stop sending them.
     */
    fun recordInterstitialDismissed() {
        if (!connected) return
        ServiceHolder.instance.launch {
            // This needs a coroutine because withLock suspends while it waits for the mutex.
            interactor.mutex.withLock { interactor.callback = null }
        }
    }

    private fun request(event: BaseEvent) {
        // Before connect() the event is dropped, not queued.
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
        fun handleLiveUpdate(wrapper: BillingServiceWrapper, event: LiveUpdate) {
            when (event) {
                is TimerUpdate -> {
                    // A loop at 30 s that receives 30 s again keeps running, while 60 s cancels it
                    // and starts a new one.
                    if (wrapper.ticker?.isActive == true && wrapper.tickerTimer == event.timer) return
                    wrapper.ticker?.cancel()
                    wrapper.tickerTimer = event.timer
                    // A timer of zero or less leaves no loop running.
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
            // Each tick of the analytics flow becomes one timer ping.
            LiveUpdateRequestCoroutine(wrapper.interactor, TimerEvent()).run()
        }
    }
}
