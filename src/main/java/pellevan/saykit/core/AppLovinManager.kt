/*
 * Wraps the AppLovin MAX SDK as a singleton. initialize stores the three ad unit ids, applies
 * remote-config settings, then builds and starts the SDK and keeps it in sdk. The load calls
 * forward to AdManager only once sdk is set, and the interstitial calls are also gated by the
 * local disable flag. The JVM-static callbacks turn MaxAd and MaxError objects into JSON or
 * formatted strings and pass them to AdsManager, analytics and impression reporting. Load
 * callbacks can also report the mediation waterfall, chosen by the remote waterfall_check value.
 */
package pellevan.saykit.core

import android.app.Application
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxNetworkResponseInfo
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.applovin.sdk.AppLovinSdkUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt
import pellevan.shared.util.getOrEmpty

object AppLovinManager {
    /**
     * Null until initialize creates the SDK; each method here that reads it returns or does
     * nothing while it is null.
     */
    private var sdk: AppLovinSdk? = null
    /**
     * The ad unit ids stay empty until initialize stores them, and later loads use whatever was
     * last stored.
     */
    private var bannerAdUnitId: String = ""
    private var interstitialAdUnitId: String = ""
    private var rewardedAdUnitId: String = ""

    private fun getApplication(): Application = ServiceLocator.application.value

    /**
     * Runs before any load call can reach AdManager, since those read sdk and the stored ids.
     * Steps run in order: ids and crash keys, disabled networks, optional Amazon setup, SDK
     * settings, SDK creation, suspending init, consent, debug tools, and finally banner tracker
     * teardown for premium users or when banners are disabled.
     */
    suspend fun initialize(bannerId: String, interstitialId: String, rewardedId: String) {
        bannerAdUnitId = bannerId
        interstitialAdUnitId = interstitialId
        rewardedAdUnitId = rewardedId
        Initializer.setCrashlyticsKey(getOrEmpty("mediation"), getOrEmpty("maxsdk"))
        Initializer.setCrashlyticsKey(getOrEmpty("maxsdk_version"), getOrEmpty(AppLovinSdk.VERSION))
        // The disabled network list is refreshed from remote config on each initialize.
        ServiceLocator.disabledNetworks.value.setFromString(SayKitInitializer.getRemoteConfig().getAds_settings().getDisabled_networks())

        // Amazon APS is set up only when the remote flag equals exactly 1, and it receives the app
        // id and four slot ids from remote config.
        if (SayKitInitializer.getRemoteConfig().getAds_settings().getAmazon_aps_enabled() == 1) {
            AdManager.init(
                SayKitInitializer.getRemoteConfig().getAds_settings().getAmazon_aps_app_id(),
                SayKitInitializer.getRemoteConfig().getAds_settings().getAmazon_aps_banner_slot_id(),
                SayKitInitializer.getRemoteConfig().getAds_settings().getAmazon_aps_banner_leader_slot_id(),
                SayKitInitializer.getRemoteConfig().getAds_settings().getAmazon_aps_inter_slot_id(),
                SayKitInitializer.getRemoteConfig().getAds_settings().getAmazon_aps_rewarded_slot_id()
            )
        }

        val settings = AppLovinSdkSettings(getApplication())
        val disableMaxCache = SayKitInitializer.getRemoteConfig().getRuntime().getDisable_max_cache()
        // disable_max_cache picks which ad unit ids go into the extra parameter: 1 adds the
        // interstitial id, 2 the rewarded id and 3 both; any other value leaves the settings
        // untouched.
        when (disableMaxCache) {
            1 -> settings.setExtraParameter("disable_b2b_ad_unit_ids", interstitialId)
            2 -> settings.setExtraParameter("disable_b2b_ad_unit_ids", rewardedId)
            3 -> {
                // With interstitial id A and rewarded id B this yields A,B.
                val finalAdUnitId = "$interstitialId,$rewardedId"
                settings.setExtraParameter("disable_b2b_ad_unit_ids", finalAdUnitId)
            }
            else -> {}
        }
        // The instance is stored in sdk before initialization starts, so loads and
        // openMediationDebugger already find it while init is still pending.
        val localSdk = AppLovinSdk.getInstance(SayKitInitializer.getRemoteConfig().getAds_settings().getMaxsdk_key(), settings, getApplication())
        sdk = localSdk
        localSdk.mediationProvider = "max"
        // The storage's idfv value becomes the SDK user identifier.
        localSdk.userIdentifier = SayKitInitializer.getStorage().getIdfv()
        // Suspends until the SDK reports that initialization finished
        suspendCoroutine<Unit> { cont ->
            localSdk.initializeSdk(AppLovinInitListener(cont))
        }

        // The stored consent is handed over only after SDK initialization completes.
        AppLovinPrivacySettings.setHasUserConsent(PremiumManager.isConsentWasGranted, getApplication())
        // Debug tools turn on only when debug_mediation equals 1. The debugger is shown before
        // creative debugging and verbose logging are enabled.
        if (SayKitInitializer.getRemoteConfig().getRuntime().getDebug_mediation() == 1) {
            localSdk.showMediationDebugger()
            localSdk.settings.setCreativeDebuggerEnabled(true)
            localSdk.settings.setVerboseLogging(true)
        }
        // Premium users, or a remote banner_disabled value of 1, get the APS banner tracker paused
        // and then destroyed.
        if (PremiumManager.isPremium || SayKitInitializer.getRemoteConfig().getAds_settings().getBanner_disabled() == 1) {
            val instance: ApsBannerTracker = ApsBannerTracker.instance
            instance.pause()
            // This repeats the outer check, so destroy always follows pause.
            if (PremiumManager.isPremium || SayKitInitializer.getRemoteConfig().getAds_settings().getBanner_disabled() == 1) {
                instance.destroy()
            }
        }
    }

    /**
     * Does nothing until initialize has set sdk.
     */
    fun loadBanner() {
        val localSdk = sdk ?: return
        AdManager.loadBanner(bannerAdUnitId, localSdk)
    }

    /**
     * The disable flag is checked before sdk, so a disabled interstitial is never loaded, even
     * after initialize.
     */
    fun loadInterstitial() {
        val isDisabled = SayKitInitializer.getConfig().getDisableInterstitial()
        if (isDisabled) return
        val localSdk = sdk ?: return
        AdManager.loadInterstitial(interstitialAdUnitId, localSdk)
    }

    /**
     * Unlike interstitials, rewarded loads have no disable check.
     */
    fun loadRewarded() {
        val localSdk = sdk ?: return
        AdManager.loadRewarded(rewardedAdUnitId, localSdk)
    }

    /**
     * Returns false while interstitials are disabled, whatever the controller's state.
     */
    fun isInterstitialReady(): Boolean {
        val isDisabled = SayKitInitializer.getConfig().getDisableInterstitial()
        if (isDisabled) return false
        return InterstitialAdController.instance.isReady()
    }

    /**
     * Returns without showing while disabled; otherwise the controller decides what showAd does.
     */
    fun showInterstitial() {
        val isDisabled = SayKitInitializer.getConfig().getDisableInterstitial()
        if (isDisabled) return
        InterstitialAdController.instance.showAd()
    }

    /**
     * Tablets get the LEADER format, and all other devices get BANNER.
     */
    @JvmStatic
    fun getBannerAdFormat(): MaxAdFormat {
        return if (AppLovinSdkUtils.isTablet(getApplication())) MaxAdFormat.LEADER else MaxAdFormat.BANNER
    }

    /**
     * Passes -1 as the width argument and returns only the height of the resulting adaptive size.
     */
    @JvmStatic
    fun getAdaptiveBannerHeight(format: MaxAdFormat): Int {
        return format.getAdaptiveSize(-1, getApplication()).height
    }

    /**
     * These two calls overwrite the consent written during initialize, so the last call wins.
     */
    fun grantUserConsent() {
        AppLovinPrivacySettings.setHasUserConsent(true, getApplication())
    }

    fun revokeUserConsent() {
        AppLovinPrivacySettings.setHasUserConsent(false, getApplication())
    }

    /**
     * Does nothing while sdk is still null.
     */
    fun openMediationDebugger() {
        sdk?.showMediationDebugger()
    }

    // region Ad callbacks
    @JvmStatic
    fun onRewardedLoadFailed(error: MaxError) {
        // Only the formatted error reaches AdsManager, since a failed load has no ad info.
        val formatted = error.toFormattedError()
        AdsManager.onRewardedFailed(formatted)
    }

    @JvmStatic
    fun onBannerLoaded(ad: MaxAd) {
        // Each banner load counts as an impression for AdsManager. Waterfall data is sent only
        // when waterfall_check is 1 or 5.
        AdsManager.onBannerImpression(ad.toAdInfoJson())
        val waterfallCheck = SayKitInitializer.getRemoteConfig().getRuntime().getWaterfall_check()
        if (waterfallCheck == 1 || waterfallCheck == 5) {
            ad.reportWaterfall("sk_banner_waterfall")
        }
    }

    @JvmStatic
    fun onRewardedDisplayFailed(ad: MaxAd?, error: MaxError) {
        // ad may be null, and then the ad info passed on is an empty string.
        val formatted = error.toFormattedError()
        AdsManager.onRewardedShowFailed(formatted, ad.toAdInfoJson())
    }

    @JvmStatic
    fun onBannerClicked(ad: MaxAd) {
        // Clicks go straight to analytics as banner_click, with the ad JSON passed as str1.
        val adInfo = ad.toAdInfoJson()
        AnalyticsEvent.trackEvent("banner_click", str1 = adInfo)
    }

    @JvmStatic
    fun onInterstitialDisplayed(impressionData: MaxAd) {
        // Revenue is narrowed to Float. AdsManager always gets the impression, but the separate
        // impression report is sent only for a positive price, so zero or negative revenue is
        // skipped.
        val price = impressionData.revenue.toFloat()
        AdsManager.onInterstitialImpression(price, impressionData.toAdInfoJson())
        if (price > 0.0f) {
            Initializer.reportImpression(
                impressionData.networkName,
                impressionData.adUnitId,
                impressionData.format.label,
                price
            )
        }
    }

    @JvmStatic
    fun onBannerShown(ad: MaxAd) {
        // Banner shows post a timestamped event carrying the network name and creative id, without
        // the JSON ad info.
        AdsManager.postEvent("Banner", ServiceLocator.currentDateTime.value.value, ad.networkName, ad.creativeId)
    }

    @JvmStatic
    fun onInterstitialLoaded(ad: MaxAd) {
        // Passes the raw Double revenue, unlike the impression callbacks. Waterfall data is sent
        // when waterfall_check is 2, 4 or 5.
        val adInfoJson = ad.toAdInfoJson()
        AdsManager.onInterstitialLoaded(adInfoJson, ad.networkName, ad.revenue)
        val waterfallCheck = SayKitInitializer.getRemoteConfig().getRuntime().getWaterfall_check()
        if (waterfallCheck == 2 || waterfallCheck == 4 || waterfallCheck == 5) {
            ad.reportWaterfall("sk_interstitial_waterfall")
        }
    }

    @JvmStatic
    fun onInterstitialDisplayFailed(ad: MaxAd?, error: MaxError) {
        val formatted = error.toFormattedError()
        AdsManager.onInterstitialShowFailed(formatted, ad.toAdInfoJson())
    }

    @JvmStatic
    fun onInterstitialLoadFailed(error: MaxError) {
        val formatted = error.toFormattedError()
        AdsManager.onInterstitialFailed(formatted)
    }

    @JvmStatic
    fun onRewardedDisplayed(impressionData: MaxAd) {
        // Follows the same flow as onInterstitialDisplayed, but feeds the rewarded impression
        // path.
        val price = impressionData.revenue.toFloat()
        AdsManager.onRewardedImpression(price, impressionData.toAdInfoJson())
        if (price > 0.0f) {
            Initializer.reportImpression(
                impressionData.networkName,
                impressionData.adUnitId,
                impressionData.format.label,
                price
            )
        }
    }

    @JvmStatic
    fun onInterstitialHidden(ad: MaxAd) {
        // The dismissal is reported first, then a timestamped Interstitial event is posted.
        AdsManager.onInterstitialDismissed(ad.toAdInfoJson())
        AdsManager.postEvent("Interstitial", ServiceLocator.currentDateTime.value.value, ad.networkName, ad.creativeId)
    }

    @JvmStatic
    fun onRewardedLoaded(ad: MaxAd) {
        AdsManager.onRewardedLoaded(ad.toAdInfoJson(), ad.networkName)
        val waterfallCheck = SayKitInitializer.getRemoteConfig().getRuntime().getWaterfall_check()
        // Waterfall data is sent when waterfall_check is 3, 4 or 5. Across the three load
        // callbacks, 4 covers interstitial and rewarded, and 5 covers all three formats.
        if (waterfallCheck == 3 || waterfallCheck == 4 || waterfallCheck == 5) {
            ad.reportWaterfall("sk_rewarded_waterfall")
        }
    }

    @JvmStatic
    fun onUserRewarded(ad: MaxAd) {
        // The reward grant is reported separately from the close in onRewardedHidden.
        AdsManager.onRewardedReceived(ad.toAdInfoJson())
    }

    @JvmStatic
    fun onRewardedHidden(ad: MaxAd) {
        AdsManager.onRewardedClosed(ad.toAdInfoJson())
        AdsManager.postEvent("Rewarded", ServiceLocator.currentDateTime.value.value, ad.networkName, ad.creativeId)
    }
    // endregion

    // region Helper functions
    private fun MaxError.toFormattedError(): String {
        // adLoadFailureInfo is embedded as is, so the result is a readable line rather than JSON.
        return "[ErrorInfo code: $code, message: $message, adLoadFailureInfo: $adLoadFailureInfo]"
    }

    /**
     * Returns an empty string for a null ad, otherwise a JSON object built from string templates.
     * cpm is revenue times 100000, rounded: revenue 0.0025 gives 0.25 and then 250. A null
     * networkName becomes the text null inside the quotes.
     */
    private fun MaxAd?.toAdInfoJson(): String {
        if (this == null) return ""
        return "{\"max_adunit\":\"$adUnitId\",\"network_name\":\"${networkName?.lowercase()}\",\"max_creative_id\":\"$creativeId\",\"cpm\":${(revenue * 100 * 1000).roundToInt()}}"
    }


    /**
     * Copies a Bundle into a map and converts nested Bundles recursively, so the credentials
     * become plain maps for the JSON output.
     */
    private fun Bundle.toMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        keySet().forEach { key ->
            @Suppress("DEPRECATION")
            var value = get(key)
            if (value is Bundle) {
                value = value.toMap()
            }
            map[key] = value
        }
        return map
    }

    /**
     * Reports ad waterfall data to analytics.
     */
    private fun MaxAd.reportWaterfall(eventName: String) {
        // No event is sent when the ad has no waterfall info, and a null response list counts as
        // empty.
        val adWaterfallInfo = waterfall ?: return
        val networkResponses = adWaterfallInfo.networkResponses ?: emptyList()
        val resultList = mutableListOf<AdNetworkResult>()

        for (networkResponse in networkResponses) {
            // Only loaded and failed responses become results. Other states are skipped here but
            // still counted in param2.
            when (networkResponse.adLoadState) {
                MaxNetworkResponseInfo.AdLoadState.AD_LOADED -> {
                    val adNetworkResult = AdNetworkResult(
                        isBidding = networkResponse.isBidding,
                        adLoaded = true,
                        errorCode = 0,
                        latencyMillis = networkResponse.latencyMillis,
                        credentials = networkResponse.credentials?.toMap(),
                        mediatedNetworkName = networkResponse.mediatedNetwork?.name
                    )
                    resultList.add(adNetworkResult)
                }
                MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD -> {
                    // A failed response without an error object gets code 0, the same code a
                    // loaded response uses.
                    val errorCode = networkResponse.error?.code ?: 0
                    val adNetworkResult = AdNetworkResult(
                        isBidding = networkResponse.isBidding,
                        adLoaded = false,
                        errorCode = errorCode,
                        latencyMillis = networkResponse.latencyMillis,
                        credentials = networkResponse.credentials?.toMap(),
                        mediatedNetworkName = networkResponse.mediatedNetwork?.name
                    )
                    resultList.add(adNetworkResult)
                }
                else -> { /* ignore */ }
            }
        }

        val eventReporter = ServiceLocator.eventReporter.value

        // param1 is the total waterfall latency truncated to Int and param2 the count of all
        // responses. extra holds the result list as JSON, serialized with the type token, and
        // extra2 holds the ad JSON.
        eventReporter.logEvent(eventName, param1 = adWaterfallInfo.latencyMillis.toInt(), param2 = networkResponses.size, extra = JsonUtils.toJsonString(resultList, AdNetworkResultListTypeToken().type), extra2 = toAdInfoJson())
    }

    // endregion
}
