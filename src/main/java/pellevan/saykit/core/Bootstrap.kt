/*
 * Gathers device, app and config facts for the SDK and drives its startup steps, reading every
 * service through ServiceLocator and remote settings through RemoteConfigManager. Two integers in
 * PreferenceStore keep work from repeating across launches: the install-referrer flag makes
 * initialize skip the referrer fetch, and the first start time is written only while it reads 0.
 * initialize issues the referrer fetch and the store and app-exit reports. startSessionServices
 * records the first start, starts Initializer, grants legitimate interest, logs device info and
 * may arm an ANR timeout. buildSupportUrl assembles a support link from the same sources and
 * reports it before returning it.
 */
package pellevan.saykit.core

import android.os.Build
import java.util.Locale
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.HttpUrl
import pellevan.saykit.SayKit
import pellevan.saykit.SayKitLanguage

/** Singleton lifecycle orchestrator -- manages SDK bootstrap, session startup, and system service initialization. */
internal object Bootstrap
{
  // Returns the free memory figure from the RAM info service.
  fun getFreeMemoryMb(): Int {
    return ServiceLocator.ramInfo.value.freeMemoryMb
  }

  /** Returns Chinese or English privacy policy URL based on device language. */
  fun getPrivacyPolicyUrl(): String {
    // Only Chinese selects the Chinese policy link; every other language gets the default link.
    val language = ServiceLocator.languageManager.value.language
    return if (language == SayKitLanguage.Chinese) {
      "https://studio.example/privacy-policy-cn"
    } else {
      "https://studio.example/privacy-policy"
    }
  }

  // Returns the total memory figure from the RAM info service.
  fun getTotalMemoryMb(): Int {
    return ServiceLocator.ramInfo.value.totalMemoryMb
  }

  /** App version name, with the config segment appended when non-zero. */
  fun getAppVersion(): String {
    val config = RemoteConfigManager.getConfig()
    // Config is read once above, so both branches see the same segment; version name 1.4 with
    // segment 3 gives 1.4.3, and segment 0 gives 1.4.
    return if (config.runtime.segment == 0) {
      ServiceLocator.appInfo.value.version.name
    } else {
      "${ServiceLocator.appInfo.value.version.name}.${config.runtime.segment}"
    }
  }

  /** Device country code from app resources. */
  fun getCountryCode(): String {
    val context = ServiceLocator.application.value
    // On API 24 and up the first entry of the locale list is used, falling back to the deprecated
    // single locale when the list is empty; older APIs only have the single locale.
    val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      val locales = context.resources.configuration.locales
      if (locales.isEmpty) {
        context.resources.configuration.locale
      } else {
        locales[0]
      }
    } else {
      @Suppress("DEPRECATION")
      context.resources.configuration.locale
    }
    return locale.country.trim()
  }

  // Stores 1 under the referrer flag, so initialize, which fetches only while the flag reads 0,
  // stops requesting the install referrer on later starts.
  fun markInstallReferrerSent() {
    PreferenceStore.putInt(INSTALL_REFERRER_SENT_KEY, 1)
  }

  /**
   * Calculates size of background banner in pixels.
   */
  fun getBackgroundBannerSize(): Int {
    val bannerFormat = AppLovinManager.getBannerAdFormat()
    val bannerHeightDp = AppLovinManager.getAdaptiveBannerHeight(bannerFormat)
    val paddingDp = RemoteConfigManager.getConfig().ads_settings.banner_bg_padding
    ServiceLocator.sdkLogger.value.debug("[PlatformManager][backgroundBannerSize] bannerHeightDp=$bannerHeightDp, paddingDp=$paddingDp")
    // Negative heights or paddings are clamped to 0 before summing, and the dp-to-px step
    // truncates through integer division by 160: a 50 dp banner plus 10 dp padding at 420 dpi
    // gives 60 * 420 / 160 = 157 px.
    val heightDp = maxOf(0, bannerHeightDp) + maxOf(0, paddingDp)
    val heightPx = heightDp * ServiceLocator.systemInfo.value.calculateScreen().dpi / 160
    ServiceLocator.sdkLogger.value.debug("[PlatformManager][backgroundBannerSize] heightDp=$heightDp, heightPx=$heightPx")
    return heightPx
  }

  fun initialize()
  {
    // The referrer fetch runs only while the flag reads 0, and its callback is given the shared
    // dependencies and MarkInstallReferrerSentAction; the two reports below run on every call.
    if(PreferenceStore.getInt(INSTALL_REFERRER_SENT_KEY) == 0) {
      ServiceLocator.installReferrerFetcher.value.fetchReferrer(InstallReferrerCallback(ServiceLocator.dependencies, MarkInstallReferrerSentAction))
    }
    ServiceLocator.playStoreReporter.value.reportPlayStore()
    ServiceLocator.appExitReporter.value.reportAppExit()
  }

  fun buildSupportUrl(extra: String): String {
    val deviceInfo = SayKitInitializer.getStorage()
    // A new random id is made on every call, so two support links for the same device differ in
    // requestId.
    val requestId = UUID.randomUUID().toString()

    // HttpUrl percent-encodes each query value, so extra may hold arbitrary text; version carries
    // the plain version name, and the segment goes in its own parameter instead of being appended
    // as in getAppVersion.
    val url = HttpUrl.Builder()
        .scheme("https")
        .host("studio.example")
        .addPathSegment("gamesupport")
        .addQueryParameter("app", SayKitInitializer.getConfig().appKey)
        .addQueryParameter("device_id", deviceInfo.idfv)
        .addQueryParameter("device_name", ServiceLocator.deviceNameProvider.value.getDeviceName())
        .addQueryParameter("device_os", ServiceLocator.deviceNameProvider.value.getDeviceOs())
        .addQueryParameter("extra", extra)
        .addQueryParameter("idfa", deviceInfo.idfa)
        .addQueryParameter("lng", Locale.getDefault().language)
        .addQueryParameter("requestId", requestId)
        .addQueryParameter("saykit", SayKit.Version.Sdk.getName())
        .addQueryParameter("segment", RemoteConfigManager.getConfig().runtime.segment.toString())
        .addQueryParameter("session", ServiceLocator.sessionIdProvider.value.sessionId)
        .addQueryParameter("version", ServiceLocator.appInfo.value.version.name)
        .build()
        .toString()

    // The finished link is logged as a support_page event and handed to the attribution client,
    // then returned unchanged.
    ServiceLocator.eventReporter.value.logEvent("support_page", extra = url)
    ServiceLocator.attributionClient.value.trackSupportUrl(url)

    return url
  }

  suspend fun startSessionServices()
  {
    // The elapsed-seconds stamp is written only while the stored value is 0, so the first recorded
    // start is kept across later sessions.
    if (getFirstStartTime() == 0) {
      PreferenceStore.putInt(FIRST_START_TIMESTAMP_KEY, TimeUtils.getElapsedSeconds())
    }

    Initializer.start()

    ServiceLocator.gdprPrefs.value.grantLegitimateInterest()

    // Any Throwable from serialization is logged and turned into null, so a failure or an empty
    // result only skips the device_info event and does not stop the rest of startup.
    val deviceInfoJson = try {
      ServiceLocator.jsonManager.value.serializeSystemInfoToString()
    } catch (e: Throwable) {
      Logger.log(e.message ?: "")
      null
    }
    if (deviceInfoJson != null && deviceInfoJson.isNotEmpty()) {
      ServiceLocator.eventReporter.value.logEvent(
        "device_info",
        extra = deviceInfoJson
      )
    }

    val config = RemoteConfigManager.getConfig()
    val anr_service_type = config.settings.anr_service_type
    // ANR tracking is armed only when the flag equals exactly 1. The configured type code is
    // matched against AnrServiceType codes and mapped to 1 through 6. An unmatched code makes find
    // return null, which maps to 0. The timeout is read as seconds, so a value of 5 schedules a 5
    // second timeout.
    if (config.settings.anr_service_enabled == 1) {
       val anrErrorType = AnrServiceType.entries.find { it.code == anr_service_type }
        .let {
          when (it) {
            AnrServiceType.Manual -> 1
            AnrServiceType.Initializer -> 2
            AnrServiceType.FirstOpen -> 3
            AnrServiceType.Start -> 4
            AnrServiceType.KitInit -> 5
            AnrServiceType.BootstrapStart -> 6
            else -> 0
          }
        }
      ServiceLocator.anrTracker.value.scheduleTimeout(
        RemoteConfigManager.getConfig().settings.anr_service_timeout.toDuration(DurationUnit.SECONDS), anrErrorType
      )
    }
  }

  // Returns the stored elapsed-seconds value of the first start; startSessionServices treats 0 as
  // not yet recorded.
  fun getFirstStartTime(): Int {
    return PreferenceStore.getInt(FIRST_START_TIMESTAMP_KEY)
  }

  // These preference keys are shared by the read and write paths above, so renaming either one
  // stops existing installs from finding their stored flag or timestamp.
  private const val INSTALL_REFERRER_SENT_KEY = "SAYKIT_INSTALL_REFERRER_SENT"
  private const val FIRST_START_TIMESTAMP_KEY = "SAYKIT_FIRST_START_TIMESTAMP"
}
