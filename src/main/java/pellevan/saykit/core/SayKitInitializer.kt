/*
 * Drives SDK start-up and gives a static facade over banners, rate-app popups, language,
 * localization and remote config. init stores the config and launches runInitSequence. That
 * sequence moves initState through Platform, RemoteConfig, Consent, Idfa, Gdpr and Done, and
 * publishes each step through setInitState. Most other methods hand off to ServiceLocator
 * services, and the banner methods do nothing until the state reaches Done. The IDFA, done and
 * analytics tasks run as separate coroutines, so the sequence does not wait for them.
 */
package pellevan.saykit.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pellevan.saykit.SayKitConfig
import pellevan.saykit.SayKitInitState
import pellevan.saykit.SayKitInitStateChangedCallback
import pellevan.saykit.SayKitLanguage
import pellevan.saykit.SayKitLocalization
import pellevan.saykit.SayKitRemoteConfigUpdatedCallback
import pellevan.shared.util.orEmpty
import pellevan.shared.util.trimOrNullIfBlank

object SayKitInitializer {

    /**
     * Starts at None and only moves forward through setInitState; once it leaves None, init will
     * not run again.
     */
    private var initState: SayKitInitState
    private var initStateChangedCallback: SayKitInitStateChangedCallback? = null
    private var config: SayKitConfig
    private var initStartTime = 0

    /**
     * Runs on the first access of the object, so the crash tracker and logger are started before
     * any facade call or init does its work.
     */
    init {
        ServiceLocator.crashTrackerOwner.value.start()
        Logger.init()

        // Holds defaults until init replaces it, so getConfig and setupCustomNotification see
        // these defaults if called before init.
        config = SayKitConfig()
        initState = SayKitInitState.None
    }

    val isInitialized: Boolean
        get() = initState == SayKitInitState.Done

    /**
     * Looked up on every access rather than cached.
     */
    private val remoteConfigManager: RemoteConfigManager
        get() = ServiceLocator.runtimeInfo.value

    fun setInitStateChangedCallback(callback: SayKitInitStateChangedCallback?) {
        initStateChangedCallback = callback
    }

    fun getInitStateChangedCallback(): SayKitInitStateChangedCallback? {
        return initStateChangedCallback
    }

    @JvmStatic
    fun getInitState(): SayKitInitState {
        return initState
    }

    @JvmStatic
    fun getRemoteConfigPath(): String {
        return remoteConfigManager.readCachedConfig()
    }

    @JvmStatic
    fun isGdprRequired(): Boolean {
        // All three conditions must hold: the HTTP client mode is not 1, the runtime status is 1
        // and gdpr_applicable is positive; evaluation stops at the first false one.
        return HttpClient.getMode() != 1
                && getRemoteConfig().runtime.status == 1
                && getRemoteConfig().runtime.gdpr_applicable > 0
    }

    @JvmStatic
    fun showCustomRateAppPopup(rate: Int): Boolean {
        return ServiceLocator.rateAppManager.value.rateAppWithReason(rate)
    }

    @JvmStatic
    fun showRateAppPopup(): Boolean {
        return ServiceLocator.rateAppManager.value.rateAppNow()
    }

    @JvmStatic
    fun getRateAppStatus(): Boolean {
        return ServiceLocator.rateAppManager.value.wasRateAppShown()
    }

    @JvmStatic
    fun getLanguage(): SayKitLanguage {
        return ServiceLocator.languageManager.value.language
    }

    @JvmStatic
    fun hasLocalization(key: String?): Boolean {
        return ServiceLocator.localizationManager.value.hasMessage(key.orEmpty)
    }

    @JvmStatic
    fun showBanner(trackEvent: Boolean) {
        // Ads are not touched until the init sequence has reached Done.
        if (isInitialized.not()) return

        AdsManager.showBannerIfReady()

        // The event is sent at most once per second
        if (trackEvent) {
            // With the last event at 10 s, a call at 11 s gives 1, which is not above 1, so
            // nothing is sent; a call at 12 s sends it and stores 12.
            if (TimeUtils.getElapsedSeconds() - lastShowBannerTime > 1) {
                AnalyticsEvent.trackEvent("show_banner")
                lastShowBannerTime = TimeUtils.getElapsedSeconds()
            }
        }
    }

    @JvmStatic
    fun hideBanner(trackEvent: Boolean) {
        if (isInitialized.not()) return

        AdsManager.updateBanner()

        // The event is sent at most once per second
        if (trackEvent) {
            // Same throttle as showBanner but with its own timestamp, so a show and a hide within
            // one second are both tracked.
            if (TimeUtils.getElapsedSeconds() - lastHideBannerTime > 1) {
                AnalyticsEvent.trackEvent("hide_banner")
                lastHideBannerTime = TimeUtils.getElapsedSeconds()
            }
        }
    }

    @JvmStatic
    fun getRemoteConfig(): RemoteConfig {
        return remoteConfigManager.getConfig()
    }

    @JvmStatic
    fun requestRemoteConfigUpdate(): Boolean {
        return remoteConfigManager.tryRefreshConfig()
    }

    @JvmStatic
    fun getStorage(): DeviceInfo {
        return StorageRepository.info
    }

    @JvmStatic
    fun setupCustomNotification() {
        // Only creates the channel when the app requests notifications itself; otherwise
        // runInitSequence creates it during start-up.
        if (config.customNotificationRequest) {
            NotificationHelper.createChannel()
        }
    }

    fun isCustomPopupEnabled(placementId: String): Boolean {
        // Maps the placement to its group and reads show_popup, treating a missing group as 0 and
        // an unknown placement as Disabled. Any thrown error is tracked as sk_exception and also
        // treated as Disabled.
        val popupType = try {
            val placeType = getRemoteConfig().findAdsPlace(placementId)
            if (placeType != null) {
                val group = getRemoteConfig().findAdsGroup(placeType.group)
                ScreenOverlayMode.create(group?.show_popup ?: 0)
            } else {
                ScreenOverlayMode.Disabled
            }
        } catch (e: Throwable) {
            AnalyticsEvent.trackEvent("sk_exception", 0, 0, 0, 0, "GetPopupType " + e.message)
            ScreenOverlayMode.Disabled
        }
        // Only the Custom mode gives true.
        return popupType == ScreenOverlayMode.Custom
    }

    fun getConfig(): SayKitConfig {
        return config
    }

    val catalogueLoader: CatalogueLoader
        get() = ServiceLocator.catalogueLoader.value

    /**
     * Elapsed seconds of the last tracked banner events. Starting at zero means the first tracked
     * call is sent once more than one second has elapsed.
     */
    private var lastShowBannerTime = 0
    private var lastHideBannerTime = 0

    fun init(config: SayKitConfig?, customUserId: String?) {
        // A null config throws IllegalArgumentException before any state changes.
        requireNotNull(config) { "config is null" }
        if (initState != SayKitInitState.None) {
            Logger.log("SayKit init was started earlier.")
            return
        }

        // The state leaves None here, before the coroutine starts, so every later init call takes
        // the early return above.
        setInitState(SayKitInitState.Platform)

        initStartTime = TimeUtils.getElapsedSeconds()
        // Replaced before the launch so the sequence reads the caller's config.
        this.config = config

        ServiceHolder.getInstance().launch {
            runInitSequence(customUserId)
        }
    }

    /**
     * Steps run in the order written. Each stage's state is published before that stage's work
     * starts, except RemoteConfig, which is set after loadConfig.
     */
    private suspend fun runInitSequence(customUserId: String?) {
        Initializer.start()

        StorageRepository.loadIdentifiers()

        ImpressionLogManager.loadImpressionData()

        // Loads the config with the app key and version name before the later steps that read
        // getRemoteConfig.
        remoteConfigManager.loadConfig(config.appKey, ServiceLocator.appInfo.value.version.name)
        setInitState(SayKitInitState.RemoteConfig)

        remoteConfigManager.notifyWhenReady()

        AppUpdatePopup.show()

        setInitState(SayKitInitState.Consent)
        ConsentManager.ensureConsent()

        setInitState(SayKitInitState.Idfa)
        // Launched separately so the sequence moves on without waiting for the IDFA task.
        ServiceHolder.getInstance().launch {
            IdfaTask.run()
        }

        AnalyticsEvent.initSession()

        trackInitEvent(customUserId)
        ServiceLocator.languageManager.value.sendLanguageEvent()

        ServiceLocator.eventTrackerHolder.value.start()

        AnalyticsEvent.trackAppUpdate()
        AnalyticsEvent.trackVersionUpdate()

        // Apps that request notifications themselves create the channel later through
        // setupCustomNotification.
        if (!config.customNotificationRequest) {
            NotificationHelper.createChannel()
        }

        setInitState(SayKitInitState.Gdpr)
        // Done is set only after this await returns.
        CoroutineAwaiter.await(GdprFlow)

        // isInitialized turns true here, while billing, session services, attribution and
        // catalogue loading below have not yet run.
        setInitState(SayKitInitState.Done)

        ServiceHolder.getInstance().launch {
            DoneTask.run()
        }

        ServiceLocator.billingService.value.connect()
        Bootstrap.startSessionServices()

        AttributionManager.runAttribution()

        AppInitComplete.run()

        ServiceLocator.sdkVersionReporter.value.reportSdkVersions()

        ServiceLocator.firebaseClientIdFetcher.value.fetchFirebaseClientId()

        Bootstrap.initialize()

        ServiceHolder.getInstance().launch {
            AnalyticsTask.run()
        }

        UserStateService.recordSessionStart()

        // A negative value means no override; getConfigToString uses the same check.
        if (config.overrideAnalyticSegment >= 0) {
            AnalyticsEvent.trackEvent("override_segment", config.overrideAnalyticSegment)
        }

        if (getRemoteConfig().runtime.debug == 1) {
            AnalyticsEvent.trackEvent("debug")
        }

        if (config.useCustomGdprConsentPopup) {
            AnalyticsEvent.trackEvent("gdpr_custom_consent")
        }

        // Session tracking starts only when the remote runtime flag device_power_manager_disabled
        // is 0.
        if (getRemoteConfig().runtime.device_power_manager_disabled == 0) {
            ServiceLocator.sessionTracker.value.startTracking()
        }

        ServiceLocator.catalogueLoader.value.fetchCatalogue()

        // Whole seconds from init to the end of this sequence, including the consent and GDPR
        // waits.
        val elapsed = TimeUtils.getElapsedSeconds() - initStartTime
        AnalyticsEvent.trackSaykitLoaded(elapsed)
    }

    private fun trackInitEvent(customUserId: String?) {
        val pushStatusManager: PushStatusManager = ServiceLocator.pushStatusManager.value
        val pushStatus = pushStatusManager.pushStatus
        // A null customUserId is sent as an empty string, together with the config summary from
        // getConfigToString.
        AnalyticsEvent.trackEvent(
            "app_start",
            2023100300,
            pushStatus,
            0,
            0,
            getConfigToString(config),
            customUserId ?: ""
        )
    }

    /**
     * Builds a compact summary that always has the app key and lists the other fields only when
     * they are set. For appKey "abc", bannerAdUnitId "b1" and every other field empty, false or
     * -1, the result is "appKey: abc, bnrId: b1".
     */
    private fun getConfigToString(config: SayKitConfig): String {
        val key = config.appKey.trimOrNullIfBlank
        val sb = StringBuilder("appKey: $key")
        if (config.bannerAdUnitId.isNotEmpty()) {
            sb.append(", bnrId: ").append(config.bannerAdUnitId)
        }
        if (config.interstitialAdUnitId.isNotEmpty()) {
            sb.append(", intId: ").append(config.interstitialAdUnitId)
        }
        if (config.rewardedAdUnitId.isNotEmpty()) {
            sb.append(", rwdId: ").append(config.rewardedAdUnitId)
        }
        if (config.attributionConfigUpdate) {
            sb.append(", attrCfgUpdate: true")
        }
        if (config.overrideAnalyticSegment >= 0) {
            sb.append(", ovrAnSeg: ").append(config.overrideAnalyticSegment)
        }
        if (config.disableAutoBanner) {
            sb.append(", dsbAutoBnr: true")
        }
        if (config.disableAutoBannerTimeouts) {
            sb.append(", dsbAutoBnrTimeouts: true")
        }
        if (config.customNotificationRequest) {
            sb.append(", ctmNotReq: true")
        }
        if (config.useCustomGdprConsentPopup) {
            sb.append(", useCtmGdprCstPopup: true")
        }
        return sb.toString()
    }

    @JvmStatic
    fun setRemoteConfigUpdatedCallback(notify: Boolean, callback: SayKitRemoteConfigUpdatedCallback?) {
        // Passes the notify flag and the callback to the remote config manager.
        remoteConfigManager.configure(notify, callback)
    }

    @JvmStatic
    fun requestConfigMigration(sourceVersion: String?) {
        // A null version is sent as an empty string. The request runs on the IO dispatcher, so this
        // call returns before the migration is done.
        ServiceHolder.getInstance().launch(Dispatchers.IO, block = StringActionLambda(sourceVersion.orEmpty))
    }

    @JvmStatic
    fun openSubscriptions(sku: String) {
        // Builds the store subscriptions address from sku and the app's package name, then opens
        // it through the attribution client.
        val packageName = ServiceLocator.appInfo.value.getPackageName()
        val url = "https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + packageName
        ServiceLocator.attributionClient.value.openUrl(url)
    }

    fun setLanguage(language: SayKitLanguage?) {
        // A null language is ignored, so any earlier choice stays.
        if (language == null) return

        // Calls overrideLanguage, while applyLanguage calls setLanguage on the same manager.
        ServiceLocator.languageManager.value.overrideLanguage(language)
    }

    fun applyLanguage(language: SayKitLanguage?) {
        if (language == null) return

        ServiceLocator.languageManager.value.setLanguage(language)
    }

    fun getLocalization(
        key: String?,
        val1: String,
        val2: String,
        val3: String,
        val4: String,
        val5: String
    ): SayKitLocalization {
        // The key goes through orEmpty before the lookup; val1 to val5 are passed as given.
        return ServiceLocator.localizationManager.value.getLocalization(key.orEmpty, val1, val2, val3, val4, val5)
    }

    private fun setInitState(newState: SayKitInitState) {
        // The state is stored before the callback runs, so a callback that reads getInitState sees
        // the new stage. The callback is invoked through safeCallbacks.safeInvoke.
        initState = newState
        ServiceLocator.safeCallbacks.value.safeInvoke(InitStateNotifier(newState))
    }
}
