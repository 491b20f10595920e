/*
 * Holds the SDK's process-wide components as Kotlin lazy values, each built on its first .value
 * read; many factories take the shared dependencies bundle, so reading them creates that bundle
 * first. The default lazy mode is synchronized, so concurrent first reads still build one
 * instance. start() is the entry point and does its work only on its first call. It stores the
 * Application, forces a few components into existence and runs settings initialization through
 * initServiceLocator. It then launches warm-up work on the IO dispatcher. Failures from settings
 * initialization are logged and reported instead of thrown.
 */
package pellevan.saykit.core

import android.app.Application
import com.google.gson.Gson
import pellevan.shared.common.AppInfo
import pellevan.shared.common.CurrentDateTime
import pellevan.shared.common.DateTimeFormatter
import pellevan.shared.common.IdGenerator
import pellevan.shared.common.Md5Generator
import pellevan.shared.common.TimeDiffer
import pellevan.shared.manager.DeviceIdManager
import pellevan.shared.manager.JsonManager
import pellevan.shared.platform.CurrentDuration
import pellevan.shared.platform.SettingsProperty
import pellevan.shared.platform.SystemInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object ServiceLocator {
    /**
     * Built in start(), which calls registerCallbacks on it; other entries are created only when
     * something reads them.
     */
    val activityCounter = lazy { ComponentFactory.create(dependencies) }
    @JvmStatic
    val sessionInfo = lazy { StoredSessionInfo() }
    @JvmStatic
    val eventReporter = lazy { EventReporterFactory.create(dependencies) }
    val configMarker = lazy { ListenerFactory.create(dependencies) }
    val safeCallbacks = lazy { SafeCallbackFactory.create(dependencies) }
    @JvmStatic
    val sharedPreferences = lazy { PreferencesProviderFactory.create(dependencies).sayKitPreferences }
    /**
     * The cast only fixes the declared type; a mismatching value would throw ClassCastException on
     * the first .value read, not when ServiceLocator loads.
     */
    val settingsProvider = lazy { SettingsProviderLambda() as SettingsProvider }
    @JvmStatic
    val elapsedTimeSource = lazy { VersionFactoryProvider() }
    /**
     * The value is typed Any because the provider object is declared as Function0<Any>, so callers
     * needing its real API must cast it.
     */
    val installSourceMarker = lazy { InstallSourceResolverProvider() }
    val installReferrerFetcher = lazy { InstallReferrerFetcherProvider() }
    val sessionTracker = lazy { SessionTrackerFactory.create(dependencies) }
    @JvmStatic
    val crashReporter = lazy { DefaultProvider() as CrashReporter }
    @JvmStatic
    val sdkLogger = lazy { SdkLoggerFactory.create() }
    val appInfoWrapper = lazy { ConfigProviderLambda() as AppInfoWrapper }
    val attributionHandler = lazy { StorageProviderLambda() as AttributionHandler }
    @JvmStatic
    val application = lazy(ApplicationProviderLambda)
    val sdkDependencies = lazy { SdkDependenciesImpl() }
    @JvmStatic
    val appInfo = lazy { AppInfo(dependencies) }
    val attributionClient = lazy { AttributionClient(dependencies) }
    @JvmStatic
    val currentDuration = lazy { CurrentDurationProvider() as CurrentDuration }
    @JvmStatic
    val currentDateTime = lazy { CurrentDateTimeProvider() as CurrentDateTime }
    @JvmStatic
    val deviceNameProvider = lazy { DeviceNameProviderFactory.create(dependencies) }
    @JvmStatic
    val systemInfo = lazy { SystemInfoLambda() as SystemInfo }
    val ramInfo = lazy { RamInfoFactory.create(dependencies) }
    val memoryMetricsReporter = lazy(ServiceProvider)
    val languageManager = lazy { LanguageManager(dependencies) }
    val localizationManager = lazy { LocalizationManagerFactory.create(dependencies) }
    /**
     * Wraps an existing object so it is read through .value like the other entries.
     */
    val runtimeInfo = lazy { RemoteConfigManager }
    val runtimeInfoHolder = lazy { ProfileFactory.create() }
    val sessionStub = lazy { ValueSupplier() }
    @JvmStatic
    val sessionIdProvider = lazy { SessionIdProviderFactory.create(dependencies) }
    @JvmStatic
    val playingTimeTracker = lazy { PlayingTimeTracker(dependencies) }
    @JvmStatic
    val eventTrackerHolder = lazy { EventTrackerHolderImpl(dependencies) }
    @JvmStatic
    val gson = lazy { GsonLambda() as Gson }
    val gsonSerializer = lazy { DependencyLambda() }
    @JvmStatic
    val eventQueue = lazy { ServiceSupplier() }
    val eventSink = lazy { EventSenderFactory.create(dependencies) }
    @JvmStatic
    val requestCodeCounter = lazy { DefaultStoreFactory.create() }
    @JvmStatic
    val updateDialog = lazy { LoggerFactory.create() }
    @JvmStatic
    val catalogueLoader = lazy { CatalogueLoader(dependencies) }
    val catalogueFacade = lazy { CatalogueFactory.create(dependencies) }
    val billingService = lazy { BillingServiceFactory.create(dependencies) }
    val rateAppManager = lazy { ServicesFactory.create(dependencies) }
    val sdkVersionReporter = lazy { SdkVersionReporterFactory.create(dependencies) }
    val firebaseClientIdFetcher = lazy { FirebaseClientIdFetcherFactory.create(dependencies) }
    val anrTracker = lazy { Timeouts.createLoader(dependencies) }
    val appExitReporter = lazy { AppExitReporterFactory.create(dependencies) }
    val playStoreReporter = lazy { PlayStoreReporter(dependencies) }
    val gdprPrefs = lazy { GdprPrefsWriterFactory.create(LazyPreferences()) }
    val emptyState = lazy { EmptyStateFactory.create() }
    @JvmStatic
    val sayKitDirectory = lazy { SayKitDirectory(dependencies) }
    val advertisingClient = lazy(AdvertisingClientFactory)
    val advertisingIdManager = lazy(AdvertisingIdManagerFactory)
    val deviceIdManager = lazy { DeviceIdManager(dependencies) }
    val idGenerator = lazy { IdGeneratorLambda() as IdGenerator }
    val timeDiffer = lazy { TimeDifferLambda() as TimeDiffer }
    val dateTimeFormatter = lazy { DateTimeFormatter() }
    val jsonManager = lazy { JsonManager(dependencies) }
    val clockStub = lazy { ValueLambda() as ClockStub }
    val adIdStub = lazy { SessionProviderLambda() as AdIdStub }
    val firebaseAnalytics = lazy { DefaultStorageProvider() as FirebaseAnalyticsWrapper }
    val configurable = lazy { TrackingProviderLambda() as ConsentDialog }
    val sayKitUtils = lazy { SayKitUtilsFactory.create() }
    val fileSystemAccess = lazy { PlaceholderFactory.create() }
    val noopEventSink = lazy { NoopEventSinkFactory.create() }
    val pingUrlBuilder = lazy { PingUrlBuilderFactory.create(dependencies) }
    val consentInfo = lazy { ContextBoundFactory.create(dependencies) }
    val liveUpdatesRepository = lazy { LiveUpdatesRepository(dependencies) }
    val liveUpdatesInteractor = lazy { ComponentsAdapterFactory.create(dependencies) }
    val appState = lazy { AppState() }
    val crashTrackerOwner = lazy { ServiceDelegateFactory.wrap(dependencies) }
    val warmUpService = lazy { WarmUpService() }
    val pushStatusManager = lazy { PushStatusManager() }
    val anrWatchdog = lazy { AnrWatchdog() }
    val activityKiller = lazy { ActivityKiller(dependencies) }
    val adStateTracker = lazy { ActivityReporterFactory.create(dependencies) }
    val disabledNetworks = lazy { EnabledNetworks() }
    val md5Generator = lazy { Md5Generator() }
    val settingsProperty = lazy { SettingsProperty(dependencies) }
    val preferences = lazy { Preferences() }
    val settingsStub = lazy { SettingsStub() }
    val deviceState = lazy { DeviceState() }
    val tickFlowHolder = lazy { TickFlowHolder() }
    val backgroundExecutor = lazy { BackgroundExecutor() }
    /**
     * The dependency bundle is a private lazy, exposed below through a typed getter.
     */
    private val dependenciesLazy = lazy { DependencyProvider() }

    /**
     * Typed view over the lazy.
     */
    @JvmStatic
    val dependencies: DependencyProvider
        get() = dependenciesLazy.value

    /**
     * Null until start() runs; the private setter leaves start() as its only writer.
     */
    var applicationOrNull: Application? = null
        private set

    private var isFirstStart = true

    @Synchronized
    fun start(application: Application) {
        // Every later call returns here, even with a different Application, so the first one stays
        // stored.
        if (!isFirstStart) return
        isFirstStart = false

        // Stored before any component is forced below, so anything reading applicationOrNull
        // during their creation finds it set.
        this.applicationOrNull = application

        // Creates the elapsed time source eagerly
        elapsedTimeSource.value
        // The dependency bundle already exists at this point, because building the elapsed time
        // source read it; registerCallbacks then runs on the freshly built counter.
        activityCounter.value.registerCallbacks()

        // Runs after the counter is registered; a throwing settings initialization is caught
        // inside, so start still goes on to the launch below.
        initServiceLocator()

        // The returned Job is dropped: the warm-up block runs on Dispatchers.IO in
        // ServiceHolder.instance's scope, and start returns without waiting for it.
        ServiceHolder.instance.launch(Dispatchers.IO, block = WarmUpLambda)
    }

    /**
     * Public and static, so it can also be called without start(); each call invokes initialize
     * again on the same settings provider instance.
     */
    @JvmStatic
    fun initServiceLocator() {
        // Catches every Throwable, Errors included, so a failing initialization is logged, sent as
        // an sk_debug event and recorded rather than propagated.
        try {
            settingsProvider.value.initialize()
        } catch (cause: Throwable) {
            sdkLogger.value.logError("[ServiceLocator]", cause)
            // The last argument is the mask of arguments left at their defaults
            EventTrackerUtils.logEvent(
                eventReporter.value,
                "sk_debug",
                false,
                false,
                null,
                null,
                0,
                0,
                0,
                "[ServiceLocator]",
                cause.message,
                2558,
            )
            // The debug event carries only cause.message, which may be null; the logger and the
            // crash reporter both receive the whole throwable.
            crashReporter.value.recordException(cause)
        }
    }
}
