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
 * Each member reads its value from ServiceLocator on every access rather than caching it, so a
 * holder that is replaced later is always seen by callers. A holder whose value has another type
 * fails with ClassCastException at the first access of that property, not at construction.
 */
internal class DependencyProvider :
    AppContext,
    AdvertisingClient.Dependencies,
    AdvertisingIdManager.Dependencies,
    AnrTrackerContext,
    InitDependencies,
    TrackingComponents,
    ApplicationProvider,
    StorageDependencies,
    AppInfo.Dependencies,
    CurrentDateTime.Dependencies,
    SessionDependencies,
    ExtraInfoProvider,
    DeviceIdManager.Dependencies,
    SystemInfoProvider,
    SdkServices,
    ContextProvider3,
    EventContextProvider,
    AppContextProvider,
    AppEventContext,
    SettingsDependencies,
    DeviceDependencies,
    ContextProvider,
    NetworkDependencies,
    ConsentDependencies,
    PurchaseDependencies,
    StoreComponents,
    JsonProvider,
    ReporterProvider,
    AdDependencies,
    RuntimeComponents,
    ServiceComponents,
    ServiceRegistry,
    SessionComponents,
    LanguageDependencies,
    LocalizationDependencies,
    AdContext,
    SystemInfoSource,
    ReportingDependencies,
    ReportingContext,
    SystemDependencies,
    PlayingTimeDependencies,
    ReporterComponents,
    SessionContext,
    AppServices,
    ContextHolder2,
    SafeCallbackContext,
    AdContextProvider,
    AppServices2,
    StubComponents,
    SayPromo.Dependencies,
    SettingsProperty.Dependencies,
    JsonManager.Dependencies,
    ContextHolder,
    ContextProvider2,
    AppInfoProvider,
    AttributionProvider,
    SystemInfo.Dependencies,
    TimeDiffer.Dependencies,
    TimeSource,
    LifecycleDependencies {

    override val context: Context
        get() = ServiceLocator.applicationHolder().value as Application
    override val adRepository: AdRepository
        get() = ServiceLocator.adRepositoryHolder().value as AdRepository
    override val attributionClient: AttributionClient
        get() = ServiceLocator.attributionClientHolder().value as AttributionClient
    override val pingUrlBuilder: PingUrlBuilder
        get() = ServiceLocator.pingUrlBuilderHolder().value as PingUrlBuilder
    override val tickFlowHolder: TickFlowHolder
        get() = ServiceLocator.tickFlowHolderHolder().value as TickFlowHolder
    override val preferences: Preferences
        get() = ServiceLocator.preferencesHolder().value as Preferences
    override val sessionIdProvider: SessionIdProvider
        get() = ServiceLocator.sessionIdProviderHolder().value as SessionIdProvider
    override val gsonSerializer: GsonSerializer
        get() = ServiceLocator.gsonSerializerHolder().value as GsonSerializer
    override val settings2: Settings2
        get() = ServiceLocator.settings2Holder().value as Settings2
    override val gson: Gson
        get() = ServiceLocator.gsonHolder().value as Gson
    override val playingTime: PlayingTime
        get() = ServiceLocator.playingTimeHolder().value as PlayingTime
    override val reservedMarker: ReservedMarker
        get() = ServiceLocator.reservedMarkerHolder().value as ReservedMarker
    override val deviceState: DeviceState
        get() = ServiceLocator.deviceStateHolder().value as DeviceState
    override val consentInfo: ConsentInfo
        get() = ServiceLocator.consentInfoHolder().value as ConsentInfo
    override val eventSink: EventSink
        get() = ServiceLocator.eventSinkHolder().value as EventSink
    /**
     * Unlike the other members, this one checks for a missing application and throws
     * UninitializedPropertyAccessException, so callers see the same error as reading an unset
     * lateinit property.
     */
    override val application: Application
        get() = ServiceLocator.applicationOrNull()
            ?: throw kotlin.UninitializedPropertyAccessException("lateinit property application has not been initialized")
    override val fileSystemAccess: FileSystemAccess
        get() = ServiceLocator.fileSystemAccessHolder().value as FileSystemAccess
    override val catalogueFacade: CatalogueFacade
        get() = ServiceLocator.catalogueFacadeHolder().value as CatalogueFacade
    override val clockStub: ClockStub
        get() = ServiceLocator.clockStubHolder().value as ClockStub
    override val analyticsTracker: EventReporter
        get() = ServiceLocator.analyticsTrackerHolder().value as EventReporter
    override val logger: SdkLogger
        get() = ServiceLocator.loggerHolder().value as SdkLogger
    override val crashReporter: CrashReporter
        get() = ServiceLocator.crashReporterHolder().value as CrashReporter
    override val runtimeInfoHolder: RuntimeInfoHolder
        get() = ServiceLocator.runtimeInfoHolderHolder().value as RuntimeInfoHolder
    override val sayKitUtils: SayKitUtils
        get() = ServiceLocator.sayKitUtilsHolder().value as SayKitUtils
    override val languageHolder: LanguageHolder
        get() = ServiceLocator.languageHolderHolder().value as LanguageHolder
    override val configurable: Configurable
        get() = ServiceLocator.configurableHolder().value as Configurable
    override val advertisingClient: AdvertisingClient
        get() = ServiceLocator.advertisingClientHolder().value as AdvertisingClient
    override val advertisingIdManager: AdvertisingIdManager
        get() = ServiceLocator.advertisingIdManagerHolder().value as AdvertisingIdManager
    override val appInfo: AppInfo
        get() = ServiceLocator.appInfoHolder().value as AppInfo
    override val currentDateTime: CurrentDateTime
        get() = ServiceLocator.currentDateTimeHolder().value as CurrentDateTime
    override val currentDuration: CurrentDuration
        get() = ServiceLocator.currentDurationHolder().value as CurrentDuration
    override val dateTimeFormatter: DateTimeFormatter
        get() = ServiceLocator.dateTimeFormatterHolder().value as DateTimeFormatter
    override val deviceIdManager: DeviceIdManager
        get() = ServiceLocator.deviceIdManagerHolder().value as DeviceIdManager
    override val idGenerator: IdGenerator
        get() = ServiceLocator.idGeneratorHolder().value as IdGenerator
    override val md5Generator: Md5Generator
        get() = ServiceLocator.md5GeneratorHolder().value as Md5Generator
    override val settingsProperty: SettingsProperty
        get() = ServiceLocator.settingsPropertyHolder().value as SettingsProperty
    override val sharedJsonManager: JsonManager
        get() = ServiceLocator.sharedJsonManagerHolder().value as JsonManager
    override val systemInfo: SystemInfo
        get() = ServiceLocator.systemInfoHolder().value as SystemInfo
    override val timeDiffer: TimeDiffer
        get() = ServiceLocator.timeDifferHolder().value as TimeDiffer
    override val sessionInfo: SessionInfo
        get() = ServiceLocator.sessionInfoHolder().value as SessionInfo
    override val advertisingHolder: AdvertisingHolder
        get() = ServiceLocator.advertisingHolderHolder().value as AdvertisingHolder
    override val ramInfo: RamInfo
        get() = ServiceLocator.ramInfoHolder().value as RamInfo
    override val sessionStub: SessionStub
        get() = ServiceLocator.sessionStubHolder().value as SessionStub
    override val sayKitDirectory: SayKitDirectory
        get() = ServiceLocator.sayKitDirectoryHolder().value as SayKitDirectory
    override val remoteConfig: RemoteConfig
        get() = ServiceLocator.remoteConfigHolder().value as RemoteConfig
    override val playingTimeTracker: PlayingTimeTracker
        get() = ServiceLocator.playingTimeTrackerHolder().value as PlayingTimeTracker
    override val firebaseAnalytics: FirebaseAnalyticsWrapper
        get() = ServiceLocator.firebaseAnalyticsHolder().value as FirebaseAnalyticsWrapper
    override val installSourceMarker: InstallSourceMarker
        get() = ServiceLocator.installSourceMarkerHolder().value as InstallSourceMarker
    override val adIdStub: AdIdStub
        get() = ServiceLocator.adIdStubHolder().value as AdIdStub
    override val runtimeInfo: RuntimeInfo
        get() = ServiceLocator.runtimeInfoHolder().value as RuntimeInfo
    override val appState: AppState
        get() = ServiceLocator.appStateHolder().value as AppState
    override val activityReporter: ActivityReporter
        get() = ServiceLocator.activityReporterHolder().value as ActivityReporter
    override val storeHolder: StoreHolder
        get() = ServiceLocator.storeHolderHolder().value as StoreHolder
    override val emptyState: EmptyState
        get() = ServiceLocator.emptyStateHolder().value as EmptyState
    override val configMarker: ConfigMarker
        get() = ServiceLocator.configMarkerHolder().value as ConfigMarker
    override val liveUpdatesRepository: LiveUpdatesRepository
        get() = ServiceLocator.liveUpdatesRepositoryHolder().value as LiveUpdatesRepository
    override val noopEventSink: NoopEventSink
        get() = ServiceLocator.noopEventSinkHolder().value as NoopEventSink
    override val lifecycleMarker: LifecycleMarker
        get() = ServiceLocator.lifecycleMarkerHolder().value as LifecycleMarker

    /**
     * Referencing ServiceLocator forces its object initializer to run before any property of this
     * provider is read.
     */
    init {
        ServiceLocator
    }
}
