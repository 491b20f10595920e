/*
 * Implements a long list of dependency interfaces by forwarding each getter to the matching
 * ServiceLocator entry, so one instance can be handed to any component that asks for one of these
 * interfaces. Nothing is cached here: every call reads .value from ServiceLocator again, so what
 * it returns depends on how ServiceLocator holds that entry. Several getters declared by different
 * interfaces read the same entry. Creating an instance touches ServiceLocator, which forces its
 * initialization.
 */
package pellevan.saykit.core

import android.app.Application
import android.content.Context

import com.google.gson.Gson

import pellevan.saypromo.SayPromo
import pellevan.shared.common.AppInfo
import pellevan.shared.common.CurrentDateTime
import pellevan.shared.common.DateTimeFormatter
import pellevan.shared.common.IdGenerator
import pellevan.shared.common.Md5Generator
import pellevan.shared.common.TimeDiffer
import pellevan.shared.manager.AdvertisingIdManager
import pellevan.shared.manager.DeviceIdManager
import pellevan.shared.manager.JsonManager
import pellevan.shared.platform.AdvertisingClient
import pellevan.shared.platform.CurrentDuration
import pellevan.shared.platform.SettingsProperty
import pellevan.shared.platform.SystemInfo

/**
 * Interfaces that declare the same getter signature are all satisfied by the single override
 * below, so the getter list is shorter than the set of members the interfaces require.
 */
internal class DependencyProvider :
    AppContext,
    AdvertisingClient.Dependencies,
    AdvertisingIdManager.Dependencies,
    AnrTrackerContext,
    TrackingComponents,
    ApplicationProvider,
    AppInfo.Dependencies,
    CurrentDateTime.Dependencies,
    SessionDependencies,
    ExtraInfoProvider,
    DeviceIdManager.Dependencies,
    SystemInfoProvider,
    SdkServices,
    EventContextProvider,
    AppContextProvider,
    AppEventContext,
    ContextProvider,
    StoreComponents,
    JsonProvider,
    ReporterProvider,
    RuntimeComponents,
    ServiceComponents,
    ServiceRegistry,
    SessionComponents,
    LocalizationDependencies,
    AdContext,
    SystemInfoSource,
    ReportingDependencies,
    ReportingContext,
    PlayingTimeDependencies,
    ReporterComponents,
    SessionContext,
    AppServices,
    SafeCallbackContext,
    AdContextProvider,
    CatalogueDependencies,
    StubComponents,
    SayPromo.Dependencies,
    SettingsProperty.Dependencies,
    JsonManager.Dependencies,
    ContextHolder,
    AppInfoProvider,
    AttributionProvider,
    SystemInfo.Dependencies,
    TimeDiffer.Dependencies,
    TimeSource,
    ContextSource,
    InstallSourceDependencies,
    ContextSourceBase,
    InstallReferrerContext,
    EventSenderContext,
    CrashTrackerDependencies {

    /**
     * Reads the same application entry as getApplication, exposed here only as a Context.
     */
    override fun getContext(): Context = ServiceLocator.application.value
    override fun getAttributionClient(): AttributionClient = ServiceLocator.attributionClient.value
    override fun getPingUrlBuilder(): PingUrlBuilder = ServiceLocator.pingUrlBuilder.value
    override fun getAnalytics(): TickFlowHolder = ServiceLocator.tickFlowHolder.value
    override fun getPreferences(): Preferences = ServiceLocator.preferences.value
    override fun getSession2(): SessionIdProvider = ServiceLocator.sessionIdProvider.value
    override fun getGsonSerializer(): GsonSerializer = ServiceLocator.gsonSerializer.value
    override fun getSettings2(): SettingsStub = ServiceLocator.settingsStub.value
    override fun getGson(): Gson = ServiceLocator.gson.value
    /**
     * The liveUpdatesInteractor entry is exposed only through the ReservedMarker type, so callers
     * see nothing beyond that interface.
     */
    override fun getAdRequests(): ReservedMarker = ServiceLocator.liveUpdatesInteractor.value
    override fun getDeviceState(): DeviceState = ServiceLocator.deviceState.value
    override fun getConsent(): ConsentInfo = ServiceLocator.consentInfo.value
    override fun getEventSink(): EventSink = ServiceLocator.eventSink.value
    override fun getApplication(): Application = ServiceLocator.application.value
    override fun getFileSystemAccess(): FileSystemAccess = ServiceLocator.fileSystemAccess.value
    override fun getCatalogueFacade(): CatalogueFacade = ServiceLocator.catalogueFacade.value
    override fun getClock(): ClockStub = ServiceLocator.clockStub.value
    override fun getAnalyticsTracker(): EventReporter = ServiceLocator.eventReporter.value
    /**
     * getAnalyticsTracker and getEventReporter both read the eventReporter entry, so both routes
     * lead to whatever that entry holds.
     */
    override fun getEventReporter(): EventReporter = ServiceLocator.eventReporter.value
    override fun getLogger(): SdkLogger = ServiceLocator.sdkLogger.value
    override fun getCrashReporter(): CrashReporter = ServiceLocator.crashReporter.value
    override fun getRuntimeInfo(): RuntimeInfoHolder = ServiceLocator.runtimeInfoHolder.value
    /**
     * getRuntimeInfo and getProfile both read runtimeInfoHolder.
     */
    override fun getProfile(): RuntimeInfoHolder = ServiceLocator.runtimeInfoHolder.value
    override fun getPlayingTimeStore(): SayKitUtils = ServiceLocator.sayKitUtils.value
    override fun getTracker(): LanguageHolder = ServiceLocator.languageManager.value
    /**
     * getTracker and getStore read the one languageManager entry, typed once as LanguageHolder and
     * once as LanguageController.
     */
    override fun getStore(): LanguageController = ServiceLocator.languageManager.value
    override fun getAdNetwork(): Configurable = ServiceLocator.configurable.value
    /**
     * The types from pellevan.shared come from the same ServiceLocator, so the shared library and
     * this module resolve them from one registry.
     */
    override fun getAdvertisingClient(): AdvertisingClient = ServiceLocator.advertisingClient.value
    override fun getAppInfo(): AppInfo = ServiceLocator.appInfo.value
    override fun getCurrentDateTime(): CurrentDateTime = ServiceLocator.currentDateTime.value
    override fun getCurrentDuration(): CurrentDuration = ServiceLocator.currentDuration.value
    override fun getDateTimeFormatter(): DateTimeFormatter = ServiceLocator.dateTimeFormatter.value
    override fun getIdGenerator(): IdGenerator = ServiceLocator.idGenerator.value
    override fun getMd5Generator(): Md5Generator = ServiceLocator.md5Generator.value
    override fun getSettingsProperty(): SettingsProperty = ServiceLocator.settingsProperty.value
    override fun getSystemInfo(): SystemInfo = ServiceLocator.systemInfo.value
    override fun getTimeDiffer(): TimeDiffer = ServiceLocator.timeDiffer.value
    override fun getStorage(): SessionInfo = ServiceLocator.sessionInfo.value
    override fun getMemoryInfo(): RamInfo = ServiceLocator.ramInfo.value
    override fun getSession(): SessionStub = ServiceLocator.sessionStub.value
    override fun getSayKitDirectory(): SayKitDirectory = ServiceLocator.sayKitDirectory.value
    override fun getPlayingTime(): PlayingTimeTracker = ServiceLocator.playingTimeTracker.value
    override fun getFirebaseAnalytics(): FirebaseAnalyticsWrapper = ServiceLocator.firebaseAnalytics.value
    override fun getInstallSource(): InstallSourceMarker = ServiceLocator.installSourceMarker.value
    override fun getAdvertising(): AdIdStub = ServiceLocator.adIdStub.value
    override fun getSettings(): SettingsProvider = ServiceLocator.settingsProvider.value
    override fun getDeviceIds(): EmptyState = ServiceLocator.emptyState.value
    override fun getSessionState(): ConfigMarker = ServiceLocator.configMarker.value
    override fun getNetworkInfo(): LiveUpdatesRepository = ServiceLocator.liveUpdatesRepository.value
    override fun getNoopEventSink(): NoopEventSink = ServiceLocator.noopEventSink.value
    override fun getWatchdog(): AnrWatchdog = ServiceLocator.anrWatchdog.value
    override fun getActivityReporter(): ActivityReporter = ServiceLocator.adStateTracker.value
    override fun getActivityCounter(): ActivityCounter = ServiceLocator.activityCounter.value
    override fun getActivityFinisher(): ActivityFinisher = ServiceLocator.activityKiller.value
    override fun getBackgroundExecutor(): BackgroundExecutor = ServiceLocator.backgroundExecutor.value

    /**
     * Touching the ServiceLocator object runs its initializer when the first DependencyProvider is
     * built, not at the first getter call.
     */
    init {
        ServiceLocator
    }
}
