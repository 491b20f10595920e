/*
 * Exposes the SDK's public API as one Kotlin object whose @JvmStatic methods forward to core
 * components such as AdsManager, AnalyticsEvent, PremiumManager, Bootstrap and SayKitInitializer.
 * attachActivity starts ServiceLocator with the application and registers the activity.
 * initIfNeeded hands the config to SayKitInitializer. Several getters check
 * SayKitInitializer.isInitialized and return -1, false or an empty string until it is set.
 * Nullable text passes through getOrEmpty and maps are turned into JSON strings, so the analytics
 * calls receive plain strings. Nested objects group runtime info, callback setters, debug tools,
 * version data and a catalogue API.
 */
package pellevan.saykit

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch
import pellevan.saykit.core.AdsManager
import pellevan.saykit.core.ActivityBinder
import pellevan.saykit.core.AnalyticsEvent
import pellevan.saykit.core.AppLovinManager
import pellevan.saykit.core.Bootstrap
import pellevan.saykit.core.ConsentManager
import pellevan.saykit.core.InAppProductCoroutine
import pellevan.saykit.core.Initializer
import pellevan.saykit.core.ItemLossParamsType
import pellevan.saykit.core.JsonUtils
import pellevan.saykit.core.Logger
import pellevan.saykit.core.MapTypeToken
import pellevan.saykit.core.NotificationHelper
import pellevan.saykit.core.PremiumManager
import pellevan.saykit.core.SayKitInitializer
import pellevan.saykit.core.ServiceHolder
import pellevan.saykit.core.ServiceLocator
import pellevan.saykit.core.UserStateService
import pellevan.shared.util.getOrEmpty
import pellevan.shared.util.initSharedModule

object SayKit {

    init {
        // Makes sure the service locator is loaded together with SayKit.
        ServiceLocator
    }

    /**
     * The type bounds require a single object that is an Activity, an ActivityResultRegistryOwner
     * and a LifecycleOwner at once, which an AndroidX ComponentActivity subclass satisfies.
     * ServiceLocator is started with the application before the activity is handed to
     * ActivityBinder. The shared module is initialised last, with the same activity.
     */
    @JvmStatic
    fun <T> attachActivity(activity: T) where T : Activity, T : ActivityResultRegistryOwner, T : LifecycleOwner {
        ServiceLocator.start(activity.application)
        ActivityBinder.instance.setCurrentActivity(activity)

        initSharedModule(activity)
    }

    /**
     * Connects the billing service, then launches InAppProductCoroutine with the raw json and the
     * callback in ServiceHolder.instance's coroutine scope. The method returns as soon as the
     * coroutine is launched, so any result reaches the caller through the callback, not through a
     * return value.
     */
    @JvmStatic
    fun checkInAppProduct(json: String, callback: SayKitInAppProductCallback) {
        ServiceLocator.billingService.value.connect()

        ServiceHolder.instance.launch(block = InAppProductCoroutine(json, callback))
    }

    /**
     * Clears the premium flag, asks SayKitInitializer to show the banner and tracks
     * premium_disabled. enablePremium mirrors these three steps. Both premium methods pass false
     * to the banner calls, while the public showBanner and hideBanner below pass true.
     */
    @JvmStatic
    fun disablePremium() {
        PremiumManager.isPremium = false
        SayKitInitializer.showBanner(false)
        AnalyticsEvent.trackSimpleEvent("premium_disabled")
    }

    @JvmStatic
    fun enablePremium() {
        PremiumManager.isPremium = true
        SayKitInitializer.hideBanner(false)
        AnalyticsEvent.trackSimpleEvent("premium_enabled")
    }

    /**
     * Returns -1 and logs a debug line while SayKit is not initialised, so callers must treat -1
     * as "no size yet" and not as a real size.
     */
    @JvmStatic
    fun getBackgroundBannerSize(): Int = if (SayKitInitializer.isInitialized) {
        Bootstrap.getBackgroundBannerSize()
    } else {
        ServiceLocator.sdkLogger.value.debug("[SKManager][backgroundBannerSize] SayKit is not initialized")
        -1
    }

    /**
     * Reads Bootstrap directly without the initialisation check that getBackgroundBannerSize uses;
     * getTotalMemory works the same way.
     */
    @JvmStatic
    fun getFreeMemory(): Int = Bootstrap.getFreeMemoryMb()

    /**
     * Returns the game_settings map of the current remote config without checking isInitialized,
     * so its value before init depends on what getRemoteConfig returns then.
     */
    @JvmStatic
    fun getGameConfig(): Map<String, Any?> = SayKitInitializer.getRemoteConfig().game_settings

    /**
     * Reports false before initialisation even if consent was granted earlier. After
     * initialisation it mirrors PremiumManager.isConsentWasGranted, not ConsentManager.
     */
    @JvmStatic
    fun getGdprStatus(): Boolean = if (!SayKitInitializer.isInitialized) false else PremiumManager.isConsentWasGranted

    @JvmStatic
    fun getNotificationToken(): String = NotificationHelper.getToken()

    @JvmStatic
    fun getPrivacyPolicyLink(): String = Bootstrap.getPrivacyPolicyUrl()

    /**
     * -1 marks the uninitialised case. Otherwise the timestamp from the remote config's runtime
     * section is returned; getSubscriptionExpirationTimestamp follows the same pattern with
     * vip_expire_at.
     */
    @JvmStatic
    fun getRequestConfigTimestamp(): Int =
        if (!SayKitInitializer.isInitialized) -1 else SayKitInitializer.getRemoteConfig().runtime.timestamp

    @JvmStatic
    fun getSubscriptionExpirationTimestamp(): Int =
        if (!SayKitInitializer.isInitialized) -1 else SayKitInitializer.getRemoteConfig().runtime.vip_expire_at

    @JvmStatic
    fun getTotalMemory(): Int = Bootstrap.getTotalMemoryMb()

    /**
     * Consent changes go to ConsentManager, while getGdprStatus reads PremiumManager.
     */
    @JvmStatic
    fun grantGdprConsent() {
        ConsentManager.grantConsent()
    }

    @JvmStatic
    fun isFacebookSdkInitialized(): Boolean = Initializer.isFacebookInitialized()

    /**
     * place and countdown are forwarded together; showInterstitial uses the same pair.
     */
    @JvmStatic
    fun isInterstitialAvailable(place: String, countdown: Int): Boolean = AdsManager.canShowInterstitial(place, countdown)

    @JvmStatic
    fun isPremium(): Boolean = PremiumManager.isPremium

    @JvmStatic
    fun isRewardedAvailable(place: String): Boolean = AdsManager.canShowRewarded(place)

    /**
     * Unlike isRewardedAvailable, this asks AdsManager.isPlaceEnabled whether the placement is
     * enabled, not whether an ad can be shown.
     */
    @JvmStatic
    fun isRewardedPlacementAvailable(place: String): Boolean = AdsManager.isPlaceEnabled(place)

    /**
     * getOrEmpty yields a non-null String (trackClick calls isNotEmpty on its result), so a null
     * message is still forwarded.
     */
    @JvmStatic
    fun logCrashlytics(message: String?) = Initializer.logCrashlytics(getOrEmpty(message))

    @JvmStatic
    fun logCrashlyticsException(throwable: Throwable?) {
        // A null throwable is ignored instead of being recorded.
        throwable?.let { Initializer.recordException(it) }
    }

    /**
     * The name is normalised with getOrEmpty, but valueToSum and the optional Bundle pass through
     * unchanged, so params may reach Initializer as null. logFirebaseEvent does the same.
     */
    @JvmStatic
    fun logFacebookEvent(name: String?, valueToSum: Float, params: Bundle?) =
        Initializer.logFacebookEvent(getOrEmpty(name), valueToSum, params)

    @JvmStatic
    fun logFirebaseEvent(name: String?, valueToSum: Float, params: Bundle?) =
        Initializer.logFirebaseEvent(getOrEmpty(name), valueToSum, params)

    /**
     * Returns the URL that Bootstrap builds from extra as a String.
     */
    @JvmStatic
    fun openSupportPage(extra: String?): String = Bootstrap.buildSupportUrl(getOrEmpty(extra))

    @JvmStatic
    fun revokeGdprConsent() {
        ConsentManager.revokeConsent()
    }

    @JvmStatic
    fun setCrashlyticsParam(key: String?, value: String?) =
        Initializer.setCrashlyticsKey(getOrEmpty(key), getOrEmpty(value))

    @JvmStatic
    fun setFirebaseUserProperty(key: String?, value: String?) =
        Initializer.setFirebaseUserProperty(getOrEmpty(key), getOrEmpty(value))

    /**
     * The argument order differs from this method's own: AdsManager receives countdown before
     * place.
     */
    @JvmStatic
    fun showInterstitial(place: String, countdown: Int, callback: SayKitInterstitialClosedCallback): Boolean =
        AdsManager.showInterstitial(countdown, place, callback)

    /**
     * Makes the same AdsManager.showInterstitial call, with the same arguments, as
     * showInterstitial above.
     */
    @JvmStatic
    fun showInterstitialWithPopup(place: String, countdown: Int, callback: SayKitInterstitialClosedCallback): Boolean =
        AdsManager.showInterstitial(countdown, place, callback)

    @JvmStatic
    fun showRewarded(place: String, callback: SayKitRewardedClosedCallback): Boolean =
        AdsManager.showRewarded(place, callback)

    @JvmStatic
    fun trackApplicationLoaded() = AnalyticsEvent.trackAppLoaded()

    /**
     * Delegates to the memory metrics reporter from ServiceLocator rather than to AnalyticsEvent.
     */
    @JvmStatic
    fun trackAvailableMemory() = ServiceLocator.memoryMetricsReporter.value.reportMemory()

    @JvmStatic
    fun trackChunkCompleted(params: String?) = AnalyticsEvent.trackChunkCompleted(getOrEmpty(params))

    @JvmStatic
    fun trackChunkFailed(params: String?) = AnalyticsEvent.trackChunkFailed(getOrEmpty(params))

    @JvmStatic
    fun trackChunkStarted(name: String?, number: Int, params: String?) =
        AnalyticsEvent.trackChunkStarted(getOrEmpty(name), number, getOrEmpty(params))

    @JvmStatic
    fun trackClick(screen: String?, element: String?) {
        val elementOrEmpty = getOrEmpty(element)
        val screenOrEmpty = getOrEmpty(screen)

        // Builds the click label. Screen "shop" with element "buy" gives "shop:buy". An empty
        // screen leaves just the element, "buy". Screen "shop" with an empty element gives
        // "shop:".
        val buffer = if (screenOrEmpty.isNotEmpty()) {
            "${screenOrEmpty}:${elementOrEmpty}"
        } else {
            elementOrEmpty
        }

        AnalyticsEvent.trackSimpleEvent("click", value3 = buffer)
    }

    /**
     * Forwards the name, the four integers and the three strings in the same positional order,
     * normalising each string with getOrEmpty.
     */
    @JvmStatic
    fun trackEvent(
        name: String?,
        param1: Int,
        param2: Int,
        param3: Int,
        param4: Int,
        extra1: String?,
        extra2: String?,
        tag: String?
    ) = AnalyticsEvent.trackSimpleEvent(
        getOrEmpty(name),
        param1, param2, param3, param4,
        getOrEmpty(extra1),
        getOrEmpty(extra2),
        getOrEmpty(tag)
    )

    /**
     * The stored hard currency becomes total + amount, so amount 5 with total 100 stores 105. The
     * event itself still records amount 5 and total 100 exactly as given.
     */
    @JvmStatic
    fun trackHardIncome(amount: Int, total: Int, place: String?, extra: String?) {
        val extraStr = getOrEmpty(extra)
        val placeStr = getOrEmpty(place)
        AnalyticsEvent.setHardCurrency(total + amount)
        AnalyticsEvent.trackSimpleEvent("hard_income", amount, total, value3 = placeStr, value4 = extraStr)
    }

    /**
     * The stored hard currency becomes total - amount, so amount 5 with total 100 stores 95. The
     * event records 5 and 100.
     */
    @JvmStatic
    fun trackHardOutcome(amount: Int, total: Int, place: String?, extra: String?) {
        val extraStr = getOrEmpty(extra)
        val placeStr = getOrEmpty(place)
        AnalyticsEvent.setHardCurrency(total - amount)
        AnalyticsEvent.trackSimpleEvent("hard_outcome", amount, total, value3 = placeStr, value4 = extraStr)
    }

    /**
     * Unlike its neighbours, this takes a non-null place and extra and passes them straight
     * through without getOrEmpty.
     */
    @JvmStatic
    fun trackInAppOffer(place: String, extra: String) =
        AnalyticsEvent.trackInAppOffer(place, extra)

    @JvmStatic
    fun trackInterstitialOffer(place: String, extra: String?) =
        AnalyticsEvent.maybeTrackInterstitialOffer(place, getOrEmpty(extra))

    /**
     * Sends an "item" event with ownedItems and the source type's code as the two numbers and the
     * name and params text as the two strings. The Map overload below produces the same layout
     * with params encoded as JSON.
     */
    @JvmStatic
    fun trackItem(name: String?, ownedItems: Int, itemSourceType: SayKitItemSourceType, params: String?) {
        val nameStr = getOrEmpty(name)
        val paramsStr = getOrEmpty(params)
        AnalyticsEvent.trackSimpleEvent(
            type = "item",
            value1 = ownedItems,
            value2 = itemSourceType.code,
            value3 = nameStr,
            value4 = paramsStr
        )
    }

    /**
     * Same layout as trackItem, with the type item_loss.
     */
    @JvmStatic
    fun trackItemLoss(name: String?, ownedItems: Int, itemSourceType: SayKitItemSourceType, params: String?) {
        val nameStr = getOrEmpty(name)
        val paramsStr = getOrEmpty(params)
        AnalyticsEvent.trackSimpleEvent(
            type = "item_loss",
            value1 = ownedItems,
            value2 = itemSourceType.code,
            value3 = nameStr,
            value4 = paramsStr
        )
    }

    /**
     * The facade takes extra1, extra2, tag, but AnalyticsEvent receives tag first, then extra1 and
     * extra2. Every level method here reorders the same way, so keep this mapping when adding
     * parameters.
     */
    @JvmStatic
    fun trackLevelCompleted(
        level: Int, score: Int, number: Int,
        extra1: String?, extra2: String?, tag: String?
    ) = AnalyticsEvent.trackLevelCompleted(
        level, score, number,
        getOrEmpty(tag),
        getOrEmpty(extra1),
        getOrEmpty(extra2)
    )

    @JvmStatic
    fun trackLevelExtraCompleted(score: Int, number: Int, extra1: String?, extra2: String?, tag: String?) =
        AnalyticsEvent.trackLevelExtraCompleted(
            score, number,
            getOrEmpty(tag),
            getOrEmpty(extra1),
            getOrEmpty(extra2)
        )

    @JvmStatic
    fun trackLevelExtraFailed(score: Int, number: Int, extra1: String?, extra2: String?, tag: String?) =
        AnalyticsEvent.trackLevelExtraFailed(
            score, number,
            getOrEmpty(tag),
            getOrEmpty(extra1),
            getOrEmpty(extra2)
        )

    @JvmStatic
    fun trackLevelExtraStarted(number: Int, extra1: String?, extra2: String?, tag: String?) =
        AnalyticsEvent.trackLevelExtraStarted(
            number,
            getOrEmpty(tag),
            getOrEmpty(extra1),
            getOrEmpty(extra2)
        )

    @JvmStatic
    fun trackLevelFailed(
        level: Int, score: Int, number: Int,
        extra1: String?, extra2: String?, tag: String?
    ) = AnalyticsEvent.trackLevelFailed(
        level, score, number,
        getOrEmpty(tag),
        getOrEmpty(extra1),
        getOrEmpty(extra2)
    )

    /**
     * Here number is passed before score, the reverse of this method's parameter order, as in
     * trackLevelStageFailed. The tag-first reordering applies too.
     */
    @JvmStatic
    fun trackLevelStageCompleted(score: Int, number: Int, extra1: String?, extra2: String?, tag: String?) =
        AnalyticsEvent.trackLevelStageCompleted(
            number, score,
            getOrEmpty(tag),
            getOrEmpty(extra1),
            getOrEmpty(extra2)
        )

    @JvmStatic
    fun trackLevelStageFailed(score: Int, number: Int, extra1: String?, extra2: String?, tag: String?) =
        AnalyticsEvent.trackLevelStageFailed(
            number, score,
            getOrEmpty(tag),
            getOrEmpty(extra1),
            getOrEmpty(extra2)
        )

    @JvmStatic
    fun trackLevelStageStarted(number: Int, extra1: String?, extra2: String?, tag: String?) =
        AnalyticsEvent.trackLevelStageStarted(
            number,
            getOrEmpty(tag),
            getOrEmpty(extra1),
            getOrEmpty(extra2)
        )

    @JvmStatic
    fun trackLevelStarted(
        level: Int, score: Int, number: Int,
        extra1: String?, extra2: String?, tag: String?
    ) = AnalyticsEvent.trackLevelStarted(
        level, score, number,
        getOrEmpty(tag),
        getOrEmpty(extra1),
        getOrEmpty(extra2)
    )

    @JvmStatic
    fun trackRewardedOffer(place: String, extra: String?) =
        AnalyticsEvent.maybeTrackRewardedOffer(place, getOrEmpty(extra))

    /**
     * The screen name goes in value3 of a "screen" event, the same string slot trackClick uses for
     * its label.
     */
    @JvmStatic
    fun trackScreen(screen: String?) =
        AnalyticsEvent.trackSimpleEvent("screen", value3 = getOrEmpty(screen))

    /**
     * As with hard currency: amount 5 with total 100 stores 105 as soft currency, while the event
     * records 5 and 100.
     */
    @JvmStatic
    fun trackSoftIncome(amount: Int, total: Int, place: String?, extra: String?) {
        val extraStr = getOrEmpty(extra)
        val placeStr = getOrEmpty(place)
        AnalyticsEvent.setSoftCurrency(total + amount)
        AnalyticsEvent.trackSimpleEvent("soft_income", amount, total, value3 = placeStr, value4 = extraStr)
    }

    /**
     * amount 5 with total 100 stores 95 as soft currency.
     */
    @JvmStatic
    fun trackSoftOutcome(amount: Int, total: Int, place: String?, extra: String?) {
        val extraStr = getOrEmpty(extra)
        val placeStr = getOrEmpty(place)
        AnalyticsEvent.setSoftCurrency(total - amount)
        AnalyticsEvent.trackSimpleEvent("soft_outcome", amount, total, value3 = placeStr, value4 = extraStr)
    }

    /**
     * Routed to UserStateService instead of AnalyticsEvent, unlike trackTutorialStep.
     */
    @JvmStatic
    fun trackTutorialCompleted() = UserStateService.trackTutorialCompleted()

    @JvmStatic
    fun trackTutorialStep(name: String?, step: String?) =
        AnalyticsEvent.trackTutorialStep(getOrEmpty(name), getOrEmpty(step))

    /**
     * Map overload. A null map becomes an empty string through the elvis operator; otherwise
     * JsonUtils serialises it with MapTypeToken's type. The chunk overloads below follow the same
     * pattern.
     */
    @JvmStatic
    fun trackChunkCompleted(params: Map<String, Any>?) =
        AnalyticsEvent.trackChunkCompleted(params?.let { JsonUtils.toJsonString(params, MapTypeToken().type) } ?: "")

    @JvmStatic
    fun trackChunkFailed(params: Map<String, Any>?) =
        AnalyticsEvent.trackChunkFailed(params?.let { JsonUtils.toJsonString(params, MapTypeToken().type) } ?: "")

    @JvmStatic
    fun trackChunkStarted(name: String?, number: Int, params: Map<String, Any>?) =
        AnalyticsEvent.trackChunkStarted(getOrEmpty(name), number, params?.let { JsonUtils.toJsonString(params, MapTypeToken().type) } ?: "")

    /**
     * The two zeros fill the remaining numeric slots, so the name and the JSON land in the string
     * positions that the named arguments fill in the String overload. A null map yields an empty
     * string.
     */
    @JvmStatic
    fun trackItem(name: String?, ownedItems: Int, itemSourceType: SayKitItemSourceType, params: Map<String, Any>?) =
        AnalyticsEvent.trackSimpleEvent(
            "item",
            ownedItems,
            itemSourceType.code,
            0,
            0,
            getOrEmpty(name),
            params?.let { JsonUtils.toJsonString(params, MapTypeToken().type) } ?: ""
        )

    /**
     * Serialises with ItemLossParamsType's type rather than MapTypeToken; otherwise it matches
     * trackItem's Map overload.
     */
    @JvmStatic
    fun trackItemLoss(name: String?, ownedItems: Int, itemSourceType: SayKitItemSourceType, params: Map<String, Any>?) =
        AnalyticsEvent.trackSimpleEvent("item_loss", ownedItems, itemSourceType.code, 0, 0,
            getOrEmpty(name),
            params?.let { JsonUtils.toJsonString(params, ItemLossParamsType().type) } ?: ""
        )

    /**
     * Each getter reads a field of SayKitInitializer.getStorage() at call time, with no
     * initialisation check.
     */
    object RuntimeInfo {

        @JvmStatic
        fun getAdvertisingId() = SayKitInitializer.getStorage().idfa

        @JvmStatic
        fun getAppVersion() = SayKitInitializer.getStorage().version

        @JvmStatic
        fun getDeviceId() = SayKitInitializer.getStorage().idfv

        @JvmStatic
        fun getDeviceModel() = SayKitInitializer.getStorage().deviceModel

        @JvmStatic
        fun getDeviceOs() = SayKitInitializer.getStorage().deviceOs

        @JvmStatic
        fun getLanguage() = SayKitInitializer.getStorage().language

    }

    /**
     * Each setter hands the callback to the component that owns it. needsCallInInit is passed
     * through unchanged.
     */
    object Callbacks {

        @JvmStatic
        fun setAdShownCallback(callback: SayKitAdShownCallback) = AdsManager.setAdShownCallback(callback)

        @JvmStatic
        fun setNotificationTokenReceivedCallback(callback: SayKitNotificationTokenReceivedCallback) =
            NotificationHelper.setTokenReceivedCallback(callback)

        @JvmStatic
        fun setInitStateChangedCallback(callback: SayKitInitStateChangedCallback) =
            SayKitInitializer.setInitStateChangedCallback(callback)

        @JvmStatic
        fun setRemoteConfigUpdatedCallback(needsCallInInit: Boolean, callback: SayKitRemoteConfigUpdatedCallback) =
            SayKitInitializer.setRemoteConfigUpdatedCallback(needsCallInInit, callback)

    }

    /**
     * changeLanguage goes through SayKitInitializer.applyLanguage, while overrideLanguage uses
     * setLanguage. getThermalState returns the session tracker's state string.
     */
    object Debug {

        @JvmStatic
        fun overrideTrackLevel(level: Int) = AnalyticsEvent.setAnalyticLevel(level)

        @JvmStatic
        fun setLogsEnabled(enabled: Boolean) = Logger.setEnabled(enabled)

        @JvmStatic
        fun showMediationDebugger() = AppLovinManager.openMediationDebugger()

        @JvmStatic
        fun changeLanguage(language: SayKitLanguage) = SayKitInitializer.applyLanguage(language)

        @JvmStatic
        fun getThermalState(): String = ServiceLocator.sessionTracker.value.state

    }

    object Version {

        object App {

            @JvmStatic
            fun getCode(): Int {
                // Read from appInfo in ServiceLocator at call time.
                return ServiceLocator.appInfo.value.version.code
            }

            object Name {
                @JvmStatic
                fun getFull() = if (SayKitInitializer.isInitialized) Bootstrap.getAppVersion() else ""

                @JvmStatic
                fun getOriginal() = ServiceLocator.appInfo.value.version.name
            }
        }

        object Sdk {

            @JvmStatic
            fun getCode(): Int {
                return ServiceLocator.sessionStub.value.sayKitVersion
            }

            @JvmStatic
            fun getName(): String {
                // A literal kept in this file, so it changes only when it is edited here, unlike
                // getCode, which reads sessionStub at run time.
                return "23.10.3.0"
            }
        }
    }

    object NonPublic {

        object SayCatalogue {

            /**
             * placement is normalised with getOrEmpty, but params is non-null and forwarded as is.
             */
            @JvmStatic
            fun show(placement: String?, params: String, callback: SayKitSayCatalogShownCallback) {
                SayKitInitializer.catalogueLoader
                    .showCatalogue(getOrEmpty(placement), params, callback)
            }

            @JvmStatic
            fun trackOffer(source: String) =
                SayKitInitializer.catalogueLoader.trackOffer(source)
        }
    }

    @JvmStatic
    fun getCurrentLanguage(): SayKitLanguage {
        return SayKitInitializer.getLanguage()
    }

    @JvmStatic
    fun getInitState(): SayKitInitState {
        return SayKitInitializer.getInitState()
    }

    @JvmStatic
    fun getLocalization(key: String, val1: String, val2: String, val3: String, val4: String, val5: String): SayKitLocalization {
        return SayKitInitializer.getLocalization(key, val1, val2, val3, val4, val5)
    }

    @JvmStatic
    fun getRateAppStatus(): Boolean {
        return SayKitInitializer.getRateAppStatus()
    }

    @JvmStatic
    fun getRemoteConfigPath(): String {
        return SayKitInitializer.getRemoteConfigPath()
    }

    @JvmStatic
    fun hasLocalization(key: String): Boolean {
        return SayKitInitializer.hasLocalization(key)
    }

    /**
     * Public banner calls pass true, whereas enablePremium and disablePremium pass false to the
     * same SayKitInitializer methods.
     */
    @JvmStatic
    fun hideBanner() {
        SayKitInitializer.hideBanner(true)
    }

    /**
     * Calls SayKitInitializer.init every time, with config and environmentParams unchanged.
     */
    @JvmStatic
    fun initIfNeeded(config: SayKitConfig, environmentParams: String) {
        SayKitInitializer.init(config, environmentParams)
    }

    /**
     * Reads isGdprRequired, which is separate from getGdprStatus, the method that reports granted
     * consent.
     */
    @JvmStatic
    fun isGdprApplicable(): Boolean {
        return SayKitInitializer.isGdprRequired()
    }

    @JvmStatic
    fun isInterstitialWithCustomPopup(place: String): Boolean {
        return SayKitInitializer.isCustomPopupEnabled(place)
    }

    @JvmStatic
    fun openGooglePlaySubscriptionCenter(productId: String) {
        SayKitInitializer.openSubscriptions(productId)
    }

    @JvmStatic
    fun overrideLanguage(language: SayKitLanguage) {
        SayKitInitializer.setLanguage(language)
    }

    @JvmStatic
    fun requestConfigMigration(sourceVersion: String) {
        SayKitInitializer.requestConfigMigration(sourceVersion)
    }

    @JvmStatic
    fun requestNotificationToken() {
        SayKitInitializer.setupCustomNotification()
    }

    @JvmStatic
    fun requestRemoteConfigUpdate(): Boolean {
        // Starts a refresh unless one ran within the last 15 seconds.
        return SayKitInitializer.requestRemoteConfigUpdate()
    }

    @JvmStatic
    fun showBanner() {
        SayKitInitializer.showBanner(true)
    }

    /**
     * rate is passed through unchanged, and the Boolean result comes from SayKitInitializer.
     */
    @JvmStatic
    fun showCustomRateAppPopup(rate: Int): Boolean {
        return SayKitInitializer.showCustomRateAppPopup(rate)
    }

    @JvmStatic
    fun showRateAppPopup(): Boolean {
        return SayKitInitializer.showRateAppPopup()
    }
}
