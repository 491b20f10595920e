/*
 * Decides when interstitial, rewarded and banner ads may show, and keeps the state that drives
 * their loading and showing. Callers go through initAdUnits first, because shows and consent calls
 * do nothing until runAutoBannerLoop sets initialized, and runWatchdogLoop must run in its own
 * coroutine to issue loads. The ad loader's lifecycle callbacks (loaded, failed, impression,
 * dismissed) update timestamps, fetch flags and the backoff delay. The watchdog loop reads those
 * flags, and isPlaceBlocked reads the timestamps to apply each place's remote-config timing rules.
 * Every timestamp is a whole number of seconds taken from TimeUtils.getElapsedSeconds.
 */
package pellevan.saykit.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import pellevan.saykit.SayKitAdShownCallback
import pellevan.saykit.SayKitConfig
import pellevan.saykit.SayKitInterstitialClosedCallback
import pellevan.saykit.SayKitRewardedClosedCallback

object AdsManager {

    /**
     * Game callbacks stored by showInterstitial/showRewarded and set back to null once their close
     * or show-failed event has invoked them, so each show notifies at most once.
     */
    var interstitialClosedCallback: SayKitInterstitialClosedCallback? = null
        private set
    var rewardedClosedCallback: SayKitRewardedClosedCallback? = null
        private set
    /**
     * Set to false at each showRewarded and true by onRewardedReceived; rewardedClosedAction
     * passes it to the game when the ad closes.
     */
    var rewardedEarned = false
        private set

    fun getElapsedTime(): ElapsedTimeSource = ServiceLocator.elapsedTimeSource.value

    /**
     * Shorthands so the rest of the object can read SayKitInitializer's remote and local config as
     * properties.
     */
    private val SayKitInitializer.remoteConfig: RemoteConfig get() = getRemoteConfig()
    private val SayKitInitializer.config: SayKitConfig get() = getConfig()
    private val elapsedSeconds: Int get() = TimeUtils.getElapsedSeconds()

    /**
     * Seconds at which the current ad was shown; the close handlers subtract this from the close
     * time to get the seconds spent in the ad.
     */
    private var interstitialShownAt = 0
    private var rewardedShownAt = 0

    /**
     * Once true, incrementDelayValue pins retryDelaySeconds at maxDelaySeconds until a successful
     * load clears it.
     */
    private var delayMaxed = false
    private var initialized = false
    private var bannerPending = false
    private var bannerLoaded = false

    private var interstitialClicks = 0
    private var rewardedClicks = 0

    /**
     * Times of the last accepted show request; showInterstitial and showRewarded refuse a new
     * request until more than 1 second has passed.
     */
    private var lastInterstitialRequestAt = 0
    private var lastRewardedRequestAt = 0

    var adShownCallback: SayKitAdShownCallback? = null
        private set

    /**
     * Reload requests consumed by runWatchdogLoop, which clears each flag and starts at most one
     * load per second; callbacks and the watchdog timeout set them.
     */
    private var interstitialFetchNeeded = false
    private var rewardedFetchNeeded = false

    /**
     * Time at which initAdUnits finished; isPlaceBlocked measures skip_after_start from here.
     */
    private var lastConfigAt = 0
    /**
     * Time of the last load issued by the watchdog loop, used for watchdog timeouts, the
     * one-second fetch spacing and the time_spent of loaded events.
     */
    private var interstitialFetchAt = 0
    /**
     * Set at both impression and dismissal; isPlaceBlocked measures the skip_after_interstitial
     * and skip_after_rewarded cooldowns from these.
     */
    private var lastInterstitialCloseAt = 0
    private var rewardedFetchAt = 0
    private var lastRewardedCloseAt = 0

    /**
     * Tag passed to the last accepted show; impressions use it for prev_place_id and
     * updateGroupSkip.
     */
    private var interstitialPlace = ""
    private var rewardedPlace = ""

    /**
     * Place reported by the last load, cleared whenever a fresh load is requested; it is logged as
     * prev_place_id when a show starts.
     */
    private var interstitialPlaceId = ""
    private var rewardedPlaceId = ""

    /**
     * Seconds the watchdog loop sleeps between passes; failed loads grow it and successful loads
     * reset it to 0.5.
     */
    private var retryDelaySeconds = 0.5

    /**
     * Seconds of elapsed time that must pass before showBannerIfReady shows a banner, unless
     * timeouts are disabled in the local config.
     */
    var autoBannerTimeout: Float = 10.0f
        private set

    /**
     * Tags from the last successful loads, passed to the ad state tracker while that ad type is on
     * screen.
     */
    private var interstitialTag = ""
    private var rewardedTag = ""
    /**
     * Ad type currently on screen; set when a show starts and reset to None by close and
     * show-failed callbacks.
     */
    private var currentAdType: AdType = AdType.None

    /**
     * Cleared by updateBanner when no banner is showing, which stops runAutoBannerLoop from
     * showing the automatic banner later.
     */
    private var autoBannerPending = true

    private val adLoader: AppLovinManager = AppLovinManager

    private var bannerAdUnitId = ""
    private var interstitialAdUnitId = ""
    private var rewardedAdUnitId = ""

    /**
     * Place status values from remote config: off blocks a place, always never blocks it, and skip
     * applies the timing rules in isPlaceBlocked.
     */
    private val STATUS_OFF = "off"
    private val STATUS_ALWAYS = "always"
    private val STATUS_SKIP = "skip"

    /**
     * Per-group counters for force_impression_every, the time each counter was last raised, and
     * the last report time per logAdSkip key.
     */
    private val interstitialGroupCounts = mutableMapOf<String, Int>()
    private val groupLastForcedAt = mutableMapOf<String, Int>()
    private val lastEventAt = mutableMapOf<String, Int>()

    /**
     * Doubled on each failed load; incrementDelayValue derives the delay from it.
     */
    private var delayStep = 2

    private var maxDelaySeconds: Int = 10

    /**
     * Passes consent to the ad loader only after initialization; called earlier, it does nothing.
     */
    fun startAdLoader() {
        if (initialized) {
            adLoader.grantUserConsent()
        }
    }

    // Grows the reload delay exponentially until it reaches maxDelaySeconds.
    private fun incrementDelayValue() {
        // Worked numbers from the initial step 2: the step becomes 4, 8, 16, 32, giving 0.75,
        // 1.75, 3.75 and 7.75 seconds; at 64 the value 15.75 is at least 10, so the delay pins at
        // 10. After a load resets the step to 1, the next failure gives step 2 and 0.25 seconds.
        try {
            if (delayMaxed) {
                retryDelaySeconds = maxDelaySeconds.toDouble()
            } else {
                delayStep = delayStep shl 1
                val newValue = ((delayStep - 1).toDouble() * 0.5) / 2.0
                if (newValue >= maxDelaySeconds) {
                    retryDelaySeconds = maxDelaySeconds.toDouble()
                    delayMaxed = true
                } else {
                    retryDelaySeconds = newValue
                }
            }
            Logger.log("AdsManager IncrementDelayValue $retryDelaySeconds")
        } catch (e: Throwable) {
            // If anything in the update throws, the backoff returns to the same state a successful
            // load sets.
            Logger.log("AdsManager.IncrementDelayValue error ${e.message}")
            retryDelaySeconds = 0.5
            delayMaxed = false
            delayStep = 1
            Logger.log("AdsManager CleanDelayValue $retryDelaySeconds")
        }
    }

    /**
     * Never returns, so it must run in a coroutine whose scope is cancelled to stop it. Each pass
     * first applies the watchdog timeouts, then issues pending loads, then sleeps
     * retryDelaySeconds, so a growing backoff also slows how often flags are checked.
     */
    suspend fun runWatchdogLoop() {
        while (true) {
            val now = elapsedSeconds

            // Watchdog example: with watchdog_interstitial 30 and the last fetch at 100, an
            // unready interstitial at 131 gives 31 > 30 and a new fetch is requested. A value of 0
            // or less turns the watchdog off.
            if (SayKitInitializer.remoteConfig.ads_settings.watchdog_interstitial > 0) {
                if (!adLoader.isInterstitialReady()) {
                    if (now - interstitialFetchAt > SayKitInitializer.remoteConfig.ads_settings.watchdog_interstitial) {
                        AnalyticsEvent.trackAdEvent("interstitial_watchdog")
                        interstitialFetchNeeded = true
                    }
                }
            }

            if (SayKitInitializer.remoteConfig.ads_settings.watchdog_rewarded > 0) {
                if (!isRewardedReady()) {
                    if (now - rewardedFetchAt > SayKitInitializer.remoteConfig.ads_settings.watchdog_rewarded) {
                        AnalyticsEvent.trackAdEvent("rewarded_watchdog")
                        rewardedFetchNeeded = true
                    }
                }
            }

            // While the user is premium the interstitial flag stays set and no load is issued; the
            // rewarded load below has no premium check. A fetch is skipped if an ad is already
            // ready, but the flag is still cleared.
            if (interstitialFetchNeeded && now - interstitialFetchAt >= 1 && !PremiumManager.isPremium) {
                interstitialFetchAt = now
                interstitialFetchNeeded = false
                AnalyticsEvent.trackAdEvent("interstitial_fetch")
                if (!adLoader.isInterstitialReady()) {
                    adLoader.loadInterstitial()
                }
            }

            if (rewardedFetchNeeded && now - rewardedFetchAt >= 1) {
                rewardedFetchAt = now
                rewardedFetchNeeded = false
                AnalyticsEvent.trackAdEvent("rewarded_fetch")
                if (!isRewardedReady()) {
                    adLoader.loadRewarded()
                }
            }

            delay(retryDelaySeconds.seconds)
        }
    }

    /**
     * Picks ad unit ids, initializes the loader with them, marks the config time and then runs the
     * startup banner logic. When maxsdk_enabled is not 1, the remote ids are left as they are and
     * only an error event is sent.
     */
    suspend fun initAdUnits() {
        if (SayKitInitializer.remoteConfig.ads_settings.maxsdk_enabled == 1) {
            Logger.log("MaxSDK selected!")
            bannerAdUnitId = SayKitInitializer.remoteConfig.ads_settings.maxsdk_banner_id
            interstitialAdUnitId = SayKitInitializer.remoteConfig.ads_settings.maxsdk_interstitial_id
            rewardedAdUnitId = SayKitInitializer.remoteConfig.ads_settings.maxsdk_rewarded_id
        } else {
            AnalyticsEvent.trackAdEvent("sk_mediation_error")
        }

        // Ad unit ids from the local config take precedence over the remote ones.
        if (SayKitInitializer.config.bannerAdUnitId.isNotEmpty()) {
            bannerAdUnitId = SayKitInitializer.config.bannerAdUnitId
        }
        if (SayKitInitializer.config.interstitialAdUnitId.isNotEmpty()) {
            interstitialAdUnitId = SayKitInitializer.config.interstitialAdUnitId
        }
        if (SayKitInitializer.config.rewardedAdUnitId.isNotEmpty()) {
            rewardedAdUnitId = SayKitInitializer.config.rewardedAdUnitId
        }

        adLoader.initialize(bannerAdUnitId, interstitialAdUnitId, rewardedAdUnitId)
        lastConfigAt = elapsedSeconds
        runAutoBannerLoop()
    }

    /**
     * Runs once and does not repeat. It marks the manager initialized and requests both ad loads
     * before any early return, so disabling the automatic banner or being premium still lets
     * interstitials and rewarded ads load.
     */
    private suspend fun runAutoBannerLoop() {
        initialized = true

        interstitialPlaceId = ""
        interstitialFetchNeeded = true
        rewardedPlaceId = ""
        rewardedFetchNeeded = true

        if (SayKitInitializer.config.disableAutoBanner)
            return
        if (PremiumManager.isPremium)
            return

        // With timeouts enabled it suspends on CoroutineAwaiter for SessionTimeoutCheck and then
        // DefaultsProvider before trying the banner.
        if (!SayKitInitializer.config.disableAutoBannerTimeouts) {
            CoroutineAwaiter.await(SessionTimeoutCheck)
            CoroutineAwaiter.await(DefaultsProvider)
        }

        if (autoBannerPending) {
            showBannerIfReady()
        }
    }

    /**
     * Returns false only when the remote check is enabled and memory is low; with the check
     * disabled every call passes.
     */
    private fun passesMemoryCheck(): Boolean {
        if (SayKitInitializer.remoteConfig.runtime.ads_free_memory_check_enabled == 1) {
            val freeMemoryMb = Bootstrap.getFreeMemoryMb()
            // Ads are skipped while free memory is at most ads_free_memory_count MB. A reading of
            // 0 always passes.
            if (freeMemoryMb > 0 && freeMemoryMb <= SayKitInitializer.remoteConfig.runtime.ads_free_memory_count) {
                AnalyticsEvent.trackAdEvent("interstitial_memory_skip", freeMemoryMb)
                return false
            }
        }
        return true
    }

    fun isRewardedReady(): Boolean =
        RewardedAdController.instance.isReady()

    fun isInterstitialReady(): Boolean =
        adLoader.isInterstitialReady()

    fun isInitialized(): Boolean = initialized

    @JvmStatic
    fun onInterstitialClick() { interstitialClicks++ }

    @JvmStatic
    fun onRewardedClick() { rewardedClicks++ }

    fun setAdShownCallback(callback: SayKitAdShownCallback?) { adShownCallback = callback }

    fun stopAdLoader() {
        if (initialized) {
            adLoader.revokeUserConsent()
        }
    }

    // ActivityBinder reports every move between foreground and background; going to the background
    // makes the ad state inactive.
    @JvmStatic
    fun handleAdFinished(inBackground: Boolean) = reportAdState(!inBackground)

    /**
     * When active, the tracker call depends on the ad on screen: none starts the game, an
     * interstitial starts a screen with the interstitial tag, and a rewarded ad starts a level
     * with the rewarded tag. When inactive it always stops the game.
     */
    fun reportAdState(active: Boolean) {
        if (active) {
            when (currentAdType) {
                AdType.None -> ServiceLocator.adStateTracker.value.startGame()
                AdType.Interstitial -> ServiceLocator.adStateTracker.value.startScreen(interstitialTag)
                AdType.Rewarded -> ServiceLocator.adStateTracker.value.startLevel(rewardedTag)
                else -> {}
            }
        } else {
            ServiceLocator.adStateTracker.value.stopGame()
        }
    }

    /**
     * Only the off status disables a place. Before remote config is ready, or when the place is
     * not in it, the place counts as enabled.
     */
    fun isPlaceEnabled(placeTag: String): Boolean {
        var disabled = false

        if (RemoteConfigManager.isInitialized) {
            val place = SayKitInitializer.remoteConfig.findAdsPlace(placeTag)
            val status = place?.status ?: ""
            if (status == STATUS_OFF) {
                disabled = true
            }
        }

        return !disabled
    }

    /**
     * Returns true to block the place. A place with a status other than off, always or skip is
     * blocked. The shift lowers every start delay and cooldown threshold in the group rules by
     * that many seconds, so a positive shift lets an ad come earlier; the server time-range rules
     * ignore it.
     */
    private fun isPlaceBlocked(placeTag: String, isRewarded: Boolean, shift: Int): Boolean {
        if (!RemoteConfigManager.isInitialized) return false

        // A place missing from remote config gets a default: rewarded places use always and are
        // never blocked, while interstitial places use skip with the default group.
        val place = SayKitInitializer.remoteConfig.findAdsPlace(placeTag) ?: run {
            logAdSkip(placeTag, "ads_place_not_found", "")
            val fallback = AdPlacementInfo()
            if (isRewarded) {
                fallback.type = "rewarded"
                fallback.status = STATUS_ALWAYS
            } else {
                fallback.type = "interstitial"
                fallback.status = STATUS_SKIP
            }
            fallback.place = placeTag
            fallback.group = "default"
            fallback
        }

        if (place.status == STATUS_OFF) {
            logAdSkip(placeTag, "ads_off", "")
            return true
        }

        if (place.status == STATUS_ALWAYS) return false

        if (place.status == STATUS_SKIP) {
            val timeRange = ServiceLocator.billingService.value.adTimeRange()
            val timeFrom = timeRange.start
            val timeTo = timeRange.end

            // When the billing service gives no positive time range, the group rules from remote
            // config apply; otherwise only the server range rules below apply.
            if (timeTo <= Duration.ZERO && timeFrom <= Duration.ZERO) {
                val group = SayKitInitializer.remoteConfig.findAdsGroup(place.group) ?: run {
                    logAdSkip(place.group, "ads_group_not_found", "")
                    return true
                }

                val now = elapsedSeconds
                val fromConfig = now - lastConfigAt

                // The first-start delay applies only on the first app start, when it is positive
                // and no interstitial has been marked shown yet; otherwise the regular
                // skip_after_start is used.
                val skipAfterStart = if (AnalyticsEvent.getStartCount() <= 1 && group.skip_after_first_app_start > 0 && !AnalyticsEvent.isInterstitialShown()) {
                    Logger.log("AdsManager.GetSkipAfterStart: skip_after_first_app_start.")
                    group.skip_after_first_app_start
                } else {
                    group.skip_after_start
                }

                // Example: skip_after_start 60, shift 10 and config at 5: at 55 the 50 seconds
                // since config are not more than 50, so the place is blocked; at 56 it passes.
                if (fromConfig <= skipAfterStart - shift) {
                    logAdSkip(placeTag, "ads_skip_start", "")
                    return true
                }

                // The mark is set here, during the check, so it happens whenever the start delay
                // has passed, even if a later rule blocks the ad or no show follows;
                // canShowInterstitial and canShowRewarded also reach this point.
                if (!AnalyticsEvent.isInterstitialShown()) {
                    AnalyticsEvent.markInterstitialShown()
                    if (AnalyticsEvent.getStartCount() <= 1 && group.skip_after_first_app_start > 0) {
                        AnalyticsEvent.trackAdEvent("sk_first_inter_shown", group.skip_after_first_app_start, AnalyticsEvent.getStartCount())
                    }
                }

                // The group counter rises at most once per call more than 1 second after the last
                // rise. When it reaches a multiple of force_impression_every the ad is allowed at
                // once, ahead of the cooldown and period rules. Example: with every 3, the third
                // counted check returns false here. updateGroupSkip resets the counter to 0 after
                // each impression.
                if (group.force_impression_every > 0) {
                    var groupCount = interstitialGroupCounts[group.group] ?: 0
                    val lastForced = groupLastForcedAt[group.group] ?: 0
                    if (now - lastForced > 1) {
                        groupCount++
                        interstitialGroupCounts[group.group] = groupCount
                        groupLastForcedAt[group.group] = now
                    }

                    if (groupCount % group.force_impression_every == 0) {
                        logAdSkip(placeTag, "ads_force_impression", "")
                        return false
                    }
                }

                // Both cooldowns must have passed: seconds since the last interstitial and since
                // the last rewarded close must each be more than the group value minus shift.
                if (now - lastInterstitialCloseAt > group.skip_after_interstitial - shift &&
                    now - lastRewardedCloseAt > group.skip_after_rewarded - shift) {

                    if (group.skip_period_duration > 0) {
                        val skipUntil = PremiumManager.adsGroupPeriodEnds[group.group] ?: 0
                        val skipCount = PremiumManager.adsGroupPeriodImpressions[group.group] ?: 0

                        // Inside a running period, the place is blocked once the group's
                        // impressions in it reach skip_period_limit; updateGroupSkip keeps both
                        // values.
                        if (skipUntil >= now && skipCount >= group.skip_period_limit) {
                            logAdSkip(placeTag, "ads_skip_period", "")
                            return true
                        }
                    }

                    return false
                } else {
                    logAdSkip(placeTag, "ads_skip", "")
                    return true
                }
            } else {
                // Server rules: example with timeTo 30 s and the current duration at 100 s: a
                // close at 80 s gives 20 s < 30 s, so the place is blocked. With timeFrom
                // positive, it is also blocked until the playing time reaches timeFrom.
                val duration = ServiceLocator.currentDuration.value.value

                if (timeTo > Duration.ZERO) {
                    if (duration - lastInterstitialCloseAt.seconds < timeTo) {
                        ServiceLocator.eventReporter.value.logEvent("interstitial_server_skip", extra = "timeout", param1 = timeTo.inWholeSeconds.toInt())
                        return true
                    }
                    if (duration - lastRewardedCloseAt.seconds < timeTo) {
                        ServiceLocator.eventReporter.value.logEvent("interstitial_server_skip", extra = "timeout", param1 = timeTo.inWholeSeconds.toInt())
                        return true
                    }
                }

                if (timeFrom > Duration.ZERO) {
                    if (ServiceLocator.playingTimeTracker.value.playingTime < timeFrom) {
                        ServiceLocator.eventReporter.value.logEvent("interstitial_server_skip", extra = "min_ptime", param1 = timeFrom.inWholeSeconds.toInt())
                        return true
                    }
                }

                return false
            }
        }

        return true
    }

    /**
     * Runs the same checks as showInterstitial, without the request spacing and without showing.
     * Because it calls isPlaceBlocked, it can still raise the group force counter and set the
     * shown mark.
     */
    fun canShowInterstitial(tag: String?, shift: Int): Boolean {
        if (!initialized) return false
        // Null and empty tags become fixed place names, so they are looked up in remote config and
        // logged as places of their own.
        val placeTag = when {
            tag == null -> "ad_interstitial_null"
            tag.isEmpty() -> "ad_interstitial_empty"
            else -> tag
        }

        if (PremiumManager.isPremium) return false
        if (isPlaceBlocked(placeTag, false, shift)) return false
        if (!passesMemoryCheck()) return false
        if (!adLoader.isInterstitialReady()) return false
        return true
    }

    fun showInterstitial(shift: Int, tag: String?, closedCallback: SayKitInterstitialClosedCallback?): Boolean {
        if (!initialized) return false
        val placeTag = when {
            tag == null -> "ad_interstitial_null"
            tag.isEmpty() -> "ad_interstitial_empty"
            else -> tag
        }

        if (PremiumManager.isPremium) return false
        if (isPlaceBlocked(placeTag, false, shift)) return false
        if (!passesMemoryCheck()) return false

        if (adLoader.isInterstitialReady()) {
            // Spacing example: after a request accepted at 100, a call at 101 gives 1, which is
            // not more than 1, and is refused; 102 is accepted.
            if (elapsedSeconds - lastInterstitialRequestAt > 1) {
                lastInterstitialRequestAt = elapsedSeconds
                logAdSkip(placeTag, "interstitial_tag", interstitialPlaceId)
                // Callback, place and ad type are stored before the loader shows the ad, so the
                // impression, close and state callbacks find them set.
                interstitialClosedCallback = closedCallback
                interstitialPlace = placeTag
                currentAdType = AdType.Interstitial

                interstitialShownAt = elapsedSeconds
                interstitialClicks = 0

                adLoader.showInterstitial()
                return true
            }
            return false
        } else {
            logAdSkip(placeTag, "interstitial_not_loaded", "")
            return false
        }
    }

    /**
     * The banner shows only after initialization, with banners enabled, a non-premium user and a
     * banner unit id. Unless timeouts are disabled, it also needs autoBannerTimeout elapsed
     * seconds and the premium manager's approval. The banner loads once while bannerLoaded is
     * false, and resumeBanner runs once while bannerPending is false.
     */
    fun showBannerIfReady() {
        if (!initialized) return
        if (SayKitInitializer.remoteConfig.ads_settings.banner_disabled == 1) return
        if (PremiumManager.isPremium) return
        if (bannerAdUnitId.isEmpty()) return

        if (!SayKitInitializer.config.disableAutoBannerTimeouts) {
            if (ServiceLocator.elapsedTimeSource.value.getElapsed().inWholeSeconds < autoBannerTimeout) return
            if (!PremiumManager.isAutoBannerAllowed()) return
        }

        if (!bannerLoaded) {
            adLoader.loadBanner()
            bannerLoaded = true
        }

        if (!bannerPending) {
            bannerPending = true
            Logger.log("Showing banner for unit $bannerAdUnitId")
            AdManager.resumeBanner()
        }
    }

    /**
     * Hides a showing banner by pausing the APS tracker, destroying it for premium users or when
     * banners are disabled. For premium users it also clears bannerLoaded, so a later show loads
     * again. When no banner is showing, it only cancels the pending automatic banner.
     */
    fun updateBanner() {
        if (bannerLoaded && bannerPending) {
            bannerPending = false
            val apsTracker = ApsBannerTracker.instance
            apsTracker.pause()
            if (PremiumManager.isPremium || SayKitInitializer.remoteConfig.ads_settings.banner_disabled == 1) {
                apsTracker.destroy()
            }
            if (PremiumManager.isPremium) {
                bannerLoaded = false
            }
        } else {
            autoBannerPending = false
        }
    }

    /**
     * Unlike interstitials, there is no premium or memory check here. rewardedEarned is reset so
     * the close callback reports only what this show earned.
     */
    fun showRewarded(tag: String?, closedCallback: SayKitRewardedClosedCallback?): Boolean {
        if (!initialized) return false
        val placeTag = when {
            tag == null -> "ad_rewarded_null"
            tag.isEmpty() -> "ad_rewarded_empty"
            else -> tag
        }

        if (isPlaceBlocked(placeTag, true, 0)) return false

        if (isRewardedReady()) {
            if (elapsedSeconds - lastRewardedRequestAt > 1) {
                lastRewardedRequestAt = elapsedSeconds
                logAdSkip(placeTag, "rewarded_tag", rewardedPlaceId)
                rewardedClosedCallback = closedCallback
                rewardedPlace = placeTag
                rewardedEarned = false
                currentAdType = AdType.Rewarded

                rewardedShownAt = elapsedSeconds
                rewardedClicks = 0

                RewardedAdController.instance.showAd()
                return true
            }
            return false
        } else {
            logAdSkip(placeTag, "rewarded_not_loaded", "")
            return false
        }
    }

    fun canShowRewarded(tag: String?): Boolean {
        if (!initialized) return false
        val placeTag = when {
            tag == null -> "ad_rewarded_null"
            tag.isEmpty() -> "ad_rewarded_empty"
            else -> tag
        }

        if (isPlaceBlocked(placeTag, true, 0)) return false
        if (!isRewardedReady()) return false
        return true
    }

    // Reports the same event for the same place at most once every 15 seconds.
    private fun logAdSkip(placeTag: String, eventName: String, prevPlaceId: String) {
        // The key joins the place and the event, so different events for one place are throttled
        // separately; for example, ads_skip and ads_skip_start for the same place each report once
        // per 15 seconds.
        val key = "${placeTag}_$eventName"
        val now = elapsedSeconds
        val lastTime = lastEventAt[key]
        if (lastTime == null || now - lastTime >= 15) {
            lastEventAt[key] = now
            AnalyticsEvent.trackAdEvent(eventName, place_id = placeTag, prev_place_id = prevPlaceId)
        }
    }

    /**
     * Sends the game's ad-shown callback through the safe-callback wrapper; the callback is read
     * when the action runs, so a null callback does nothing.
     */
    fun postEvent(placeTag: String, adType: String, status: String?, reason: String?) {
        ServiceLocator.safeCallbacks.value.safeInvoke(postEventAction(placeTag, adType, status, reason))
    }

    private fun postEventAction(placeTag: String, adType: String, status: String?, reason: String?): () -> Unit =
        { adShownCallback?.invoke(placeTag, adType, status, reason) }

    // The game callbacks run through SafeCallbackWrapper, so a callback that throws is reported
    // instead of breaking the ad flow. They read the callback when run, before it is cleared.
    private val interstitialDismissedAction: () -> Unit = { interstitialClosedCallback?.invoke() }
    private val interstitialShowFailedAction: () -> Unit = { interstitialClosedCallback?.invoke() }
    private val rewardedClosedAction: () -> Unit = { rewardedClosedCallback?.invoke(rewardedEarned) }
    private val rewardedShowFailedAction: () -> Unit = RewardedClosedNotifier

    /**
     * A successful load resets the reload backoff to its starting state and stores the tag and
     * place that the next show logs and reports.
     */
    fun onInterstitialLoaded(placeTag: String, tag: String, revenue: Double) {
        val now = elapsedSeconds
        val timeSpent = now - interstitialFetchAt
        AnalyticsEvent.trackAdEvent("interstitial_loaded", place_id = placeTag, time_spent = timeSpent)
        Logger.log("AdsManager.onInterstitialLoadedEvent")

        retryDelaySeconds = 0.5
        delayMaxed = false
        delayStep = 1
        Logger.log("AdsManager CleanDelayValue $retryDelaySeconds")
        interstitialTag = tag
        interstitialPlaceId = placeTag

        ServiceLocator.billingService.value.recordInterstitialLoaded(tag, revenue)
    }

    /**
     * The game's close callback still runs when the ad fails to show, so the game is not left
     * waiting; a new load is then requested.
     */
    fun onInterstitialShowFailed(placeTag: String?, message: String?) {
        Logger.log("AdsManager.OnInterstitialShowFailed")
        interstitialPlaceId = ""
        interstitialFetchNeeded = true
        if (interstitialClosedCallback != null) {
            ServiceLocator.safeCallbacks.value.safeInvoke(interstitialShowFailedAction)
            interstitialClosedCallback = null
        }
        AnalyticsEvent.trackAdEvent("interstitial_failed", place_id = placeTag, error = message)
        currentAdType = AdType.None
    }

    /**
     * A failed load requests another fetch and grows the backoff, so the watchdog loop waits
     * longer before trying again.
     */
    fun onInterstitialFailed(placeTag: String?) {
        AnalyticsEvent.trackAdEvent("interstitial_error", place_id = placeTag)
        interstitialPlaceId = ""
        interstitialFetchNeeded = true
        incrementDelayValue()
        Logger.log("AdsManager.onInterstitialFailedEvent")
    }

    /**
     * Starts the interstitial cooldown at impression time; onInterstitialDismissed sets it again
     * at close. The impression record is written in a coroutine on the ServiceHolder scope, unless
     * disable_imp_manager is set. The group period is counted against the tag given to
     * showInterstitial, not the loader's place.
     */
    fun onInterstitialImpression(revenue: Float, placeTag: String?) {
        Logger.log("AdsManager.onInterstitialShownEvent")
        lastInterstitialCloseAt = elapsedSeconds

        AnalyticsEvent.trackAdEvent("interstitial_imp", place_id = placeTag, prev_place_id = interstitialPlace)

        AdRevenueReporter.report(revenue)

        val adImpression = AdImpression("i", lastInterstitialCloseAt)
        if (SayKitInitializer.remoteConfig.runtime.disable_imp_manager == 0) {
            ServiceHolder.instance.launch {
                ImpressionLogManager.recordAdEarnings(adImpression, revenue)
            }
        }

        ServiceLocator.billingService.value.recordShown()
        updateGroupSkip(interstitialPlace)
        interstitialPlaceId = ""
        interstitialFetchNeeded = true

        ServiceLocator.billingService.value.recordInterstitialDismissed()
    }

    /**
     * Click counts come from onInterstitialClick since the show reset them. The seconds spent are
     * measured from interstitialShownAt and added to the user's ad time.
     */
    fun onInterstitialDismissed(placeTag: String?) {
        if (interstitialClicks > 0) {
            AnalyticsEvent.trackAdEvent("interstitial_click", interstitialClicks, place_id = placeTag)
        }
        Logger.log("AdsManager.OnInterstitialDismissed")
        lastInterstitialCloseAt = elapsedSeconds
        currentAdType = AdType.None
        interstitialPlaceId = ""
        interstitialFetchNeeded = true

        val spentTime = elapsedSeconds - interstitialShownAt
        AnalyticsEvent.trackAdEvent("interstitial_close", spentTime, place_id = placeTag)
        UserStateService.addAdSpentSeconds(spentTime)

        if (interstitialClosedCallback != null) {
            ServiceLocator.safeCallbacks.value.safeInvoke(interstitialDismissedAction)
            interstitialClosedCallback = null
        }
    }

    /**
     * For premium users a banner impression is logged separately and the banner tracker is paused
     * and destroyed.
     */
    fun onBannerImpression(placeTag: String?) {
        if (PremiumManager.isPremium) {
            AnalyticsEvent.trackAdEvent("banner_premium_imp", place_id = placeTag)
            val apsTracker = ApsBannerTracker.instance
            apsTracker.pause()
            if (PremiumManager.isPremium || SayKitInitializer.remoteConfig.ads_settings.banner_disabled == 1) {
                apsTracker.destroy()
            }
        } else {
            AnalyticsEvent.trackAdEvent("banner_imp", place_id = placeTag)
        }
    }

    /**
     * Resets the backoff like onInterstitialLoaded and stores the rewarded tag and place.
     */
    fun onRewardedLoaded(placeTag: String, tag: String) {
        val now = elapsedSeconds
        val timeSpent = now - rewardedFetchAt
        AnalyticsEvent.trackAdEvent("rewarded_loaded", place_id = placeTag, time_spent = timeSpent)
        Logger.log("AdsManager.OnRewardedLoadedEvent")

        retryDelaySeconds = 0.5
        delayMaxed = false
        delayStep = 1
        Logger.log("AdsManager CleanDelayValue $retryDelaySeconds")
        rewardedTag = tag
        rewardedPlaceId = placeTag
    }

    /**
     * Requests another fetch and grows the shared backoff, which also slows interstitial reloads.
     */
    fun onRewardedFailed(placeTag: String?) {
        AnalyticsEvent.trackAdEvent("rewarded_error", place_id = placeTag)
        rewardedPlaceId = ""
        rewardedFetchNeeded = true
        Logger.log("AdsManager.OnRewardedFailedEvent")
        incrementDelayValue()
    }

    fun onRewardedReceived(placeTag: String?) {
        rewardedEarned = true
        AnalyticsEvent.trackAdEvent("rewarded_received", place_id = placeTag)
    }

    /**
     * Clicks and seconds spent are reported as for interstitials; the close callback gets
     * rewardedEarned, which is true only if onRewardedReceived ran since the show.
     */
    fun onRewardedClosed(placeTag: String?) {
        if (rewardedClicks > 0) {
            AnalyticsEvent.trackAdEvent("rewarded_click", rewardedClicks, place_id = placeTag)
        }
        Logger.log("AdsManager.OnRewardedClosedEvent")
        lastRewardedCloseAt = elapsedSeconds
        currentAdType = AdType.None
        rewardedPlaceId = ""
        rewardedFetchNeeded = true

        val spentTime = elapsedSeconds - rewardedShownAt
        AnalyticsEvent.trackAdEvent("rewarded_close", spentTime, place_id = placeTag)
        UserStateService.addAdSpentSeconds(spentTime)

        if (rewardedClosedCallback != null) {
            ServiceLocator.safeCallbacks.value.safeInvoke(rewardedClosedAction)
            rewardedClosedCallback = null
        }
    }

    /**
     * Invokes the rewarded show-failed action while a callback is set, then clears it so later
     * events cannot call it again, and requests a reload.
     */
    fun onRewardedShowFailed(placeTag: String?, message: String?) {
        AnalyticsEvent.trackAdEvent("rewarded_failed", place_id = placeTag, error = message)
        Logger.log("AdsManager.OnRewardedShowFailed")
        if (rewardedClosedCallback != null) {
            ServiceLocator.safeCallbacks.value.safeInvoke(rewardedShowFailedAction)
            rewardedClosedCallback = null
        }
        rewardedPlaceId = ""
        rewardedFetchNeeded = true
        currentAdType = AdType.None
    }

    /**
     * Starts the rewarded cooldown at impression time; the reload is requested only later, by the
     * close or show-failed callback.
     */
    fun onRewardedImpression(revenue: Float, placeTag: String?) {
        lastRewardedCloseAt = elapsedSeconds

        AnalyticsEvent.trackAdEvent("rewarded_imp", place_id = placeTag, prev_place_id = rewardedPlace)

        AdRevenueReporter.report(revenue)

        val adImpression = AdImpression("r", lastRewardedCloseAt)
        if (SayKitInitializer.remoteConfig.runtime.disable_imp_manager == 0) {
            ServiceHolder.instance.launch {
                ImpressionLogManager.recordAdEarnings(adImpression, revenue)
            }
        }

        ServiceLocator.billingService.value.recordShown()
        updateGroupSkip(rewardedPlace)
    }

    // Starts a new skip period for the place's group when the previous one has ended and counts the impression in it.
    private fun updateGroupSkip(placeTag: String) {
        // Unknown places or groups change nothing. Example: duration 300, now 1000 and a period
        // that ended at 900: a new period runs to 1300 and the count becomes 1; a second
        // impression at 1100 finds the period running and makes it 2.
        val place = SayKitInitializer.remoteConfig.findAdsPlace(placeTag) ?: return
        val group = SayKitInitializer.remoteConfig.findAdsGroup(place.group) ?: return

        val now = elapsedSeconds
        // Any impression in the group restarts the force_impression_every count used by
        // isPlaceBlocked.
        interstitialGroupCounts[group.group] = 0

        var skipUntil = PremiumManager.adsGroupPeriodEnds[group.group] ?: 0
        var skipCount = PremiumManager.adsGroupPeriodImpressions[group.group] ?: 0

        if (skipUntil < now) {
            skipUntil = now + group.skip_period_duration
            // The stored maps are replaced with updated copies and never changed in place.
            PremiumManager.adsGroupPeriodEnds = PremiumManager.adsGroupPeriodEnds.toMutableMap().apply { put(group.group, skipUntil) }
            skipCount = 0
        }

        skipCount++
        if (skipCount < 1) skipCount = 1
        PremiumManager.adsGroupPeriodImpressions = PremiumManager.adsGroupPeriodImpressions.toMutableMap().apply { put(group.group, skipCount) }
    }

}
