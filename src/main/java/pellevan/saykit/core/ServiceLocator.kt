package pellevan.saykit.core

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds every SDK component as a lazy that its provider builds on first access. Kotlin's lazy is
 * synchronized by default, so each component is built at most once, even across threads.
 */
internal object ServiceLocator {
    val environment = lazy(EnvironmentProvider)
    val deviceInfo = lazy(DeviceInfoProvider)
    val storage = lazy(StorageProvider)
    val activityCounter = lazy(ActivityCounterProvider)
    val sessionInfo = lazy(SessionInfoProvider)
    val serviceWrapper = lazy(ServiceWrapper)
    val networkClientWrapper = lazy(NetworkClientWrapper)
    val appsFlyerWrapper = lazy(AppsFlyerWrapper)
    val appMetricaWrapper = lazy(AppMetricaWrapper)
    val apphudWrapper = lazy(ApphudWrapper)
    val googleWrapper = lazy(GoogleWrapper)
    val huaweiWrapper = lazy(HuaweiWrapper)
    val rotatableWrapper = lazy(RotatableWrapper)
    val eventReporter = lazy(EventReporterProvider)
    val configWrapper = lazy(ConfigWrapper)
    val lifecycleMarker = lazy(LifecycleMarker)
    val sessionCounter = lazy(SessionCounterProvider)
    val hashStorageFactory = lazy(HashStorageFactory)
    val config = lazy(ConfigFactoryProvider)
    val userProperties = lazy(UserPropertiesProvider)
    val remoteSettings = lazy(RemoteSettingsProvider)
    val reinitPlatform = lazy(ReinitPlatform)
    val initStrategy = lazy(InitStrategy)
    val events = lazy(Events)
    val platformFactory = lazy(PlatformFactory)
    val sdkInfo = lazy(SdkInfo)
    val techInfo = lazy(TechInfo)
    val preferences = lazy(Preferences)
    val identifiers = lazy(IdentifiersProvider)
    val screenObserver = lazy(ScreenObserver)
    val connectivity = lazy(Connectivity)
    val eventLogger = lazy(EventLoggerProvider)
    val eventApi = lazy(EventApi)
    val eventService = lazy(EventService)
    val settingsProvider = lazy(SettingsProviderLambda)
    val advertisingInfo = lazy(AdvertisingInfoProvider)
    val pubEventProcessor = lazy(PubEventProcessor)
    val pubEventSender = lazy(PubEventSender)
    val crashHandler = lazy(CrashHandlerProvider)
    val playServicesUtils = lazy(PlayServicesUtils)
    val getDeviceIdsUseCase = lazy(GetDeviceIdsUseCase)
    val activityTracker = lazy(ActivityTrackerProvider)
    val attributionSettings = lazy(AttributionSettings)
    val appDetails = lazy(AppDetailsProvider)
    val attributionPreferences = lazy(AttributionPreferences)
    val attributionInfo = lazy(AttributionInfo)
    val attributionState = lazy(AttributionState)
    val attributionUpdater = lazy(AttributionUpdater)
    val attributionResolver = lazy(AttributionResolver)
    val attributionTokensSource = lazy(AttributionTokensSource)
    val installInfo = lazy(InstallInfoProvider)
    val referrerInfo = lazy(ReferrerInfoProvider)
    val storeInfo = lazy(StoreInfoProvider)
    val websiteFactory = lazy(WebsiteFactory)
    val elapsedTimeSource = lazy(VersionFactoryProvider)
    val honorPlatformFactory = lazy(HonorPlatformFactory)
    val levelProviderFactory = lazy(LevelProviderFactory)
    val appInfoFactory = lazy(AppInfoFactory)
    val appLovinPlatformFactory = lazy(AppLovinPlatformFactory)
    val adjustPlatformFactory = lazy(AdjustPlatformFactory)
    val amazonAdvertisingIdentifierFactory = lazy(AmazonAdvertisingIdentifierFactory)
    val appsFlyerPlatformFactory = lazy(AppsFlyerPlatformFactory)
    val appMetricaPlatformFactory = lazy(AppMetricaPlatformFactory)
    val analyticsPlatformFactory = lazy(AnalyticsPlatformFactoryProvider)
    val apphudPlatformFactory = lazy(ApphudPlatformFactory)
    val crashReporter = lazy(CrashReporterProvider)
    val googleUacPlatformFactory = lazy(GoogleUACPlatformFactory)
    val huaweiPlatformFactory = lazy(HuaweiPlatformFactory)
    val installReferrerFetcher = lazy(InstallReferrerFetcherProvider)
    val installSourceResolver = lazy(InstallSourceResolverProvider)
    val logger = lazy(LoggerProvider)
    val yandexPlatformFactory = lazy(YandexPlatformFactory)
    val defaultPlatformFactory = lazy(DefaultPlatformFactoryProvider)
    val reinitPlatformProvider = lazy(ReinitPlatformProvider)
    val initManager = lazy(InitManager)
    val initPlatform = lazy(InitPlatform)
    val secondaryCrashReporter = lazy(CrashReporter2)
    val service = lazy(ServiceFactoryProvider)
    val revenueTracker = lazy(RevenueTrackerProvider)
    val purchaseTracker = lazy(PurchaseTrackerProvider)
    val consentManager = lazy(ConsentManagerProvider)
    val permissionManager = lazy(PermissionManagerProvider)
    val notificationManager = lazy(NotificationManagerProvider)
    val localization = lazy(LocalizationProvider)
    val updateChecker = lazy(UpdateCheckerProvider)
    val rateUsManager = lazy(RateUsManagerProvider)
    val installTracker = lazy(InstallTrackerProvider)
    val debugPanel = lazy(DebugPanelProvider)
    val experiments = lazy(ExperimentsProvider)
    val appInfoWrapper = lazy(AppInfoWrapperProvider)
    val attributionHandler = lazy(AttributionHandlerProvider)
    val webViewManager = lazy(WebViewManagerProvider)
    /**
     * The dependency bundles are private lazies, exposed below through typed getters.
     */
    private val dependenciesLazy = lazy(DependenciesProvider)
    private val platformDependenciesLazy = lazy(PlatformDependenciesProvider)
    private val attributionDependenciesLazy = lazy(DefaultFactory)
    private val analyticsDependenciesLazy = lazy(AnalyticsDependenciesProvider)
    private val sdkFacadeLazy = lazy(SdkFacadeProvider)

    /**
     * Typed views over untyped lazies. The cast throws ClassCastException if a provider returns
     * another type.
     */
    @JvmStatic
    val dependencies: SdkDependencies
        get() = dependenciesLazy.value as SdkDependencies
    @JvmStatic
    val platformDependencies: PlatformDependencies
        get() = platformDependenciesLazy.value as PlatformDependencies
    @JvmStatic
    val attributionDependencies: AttributionDependencies
        get() = attributionDependenciesLazy.value as AttributionDependencies
    @JvmStatic
    val analyticsDependencies: AnalyticsDependencies
        get() = analyticsDependenciesLazy.value as AnalyticsDependencies
    @JvmStatic
    val sdkFacade: SdkFacade
        get() = sdkFacadeLazy.value as SdkFacade

    /**
     * Set only by the first start call, and null until then.
     */
    @JvmStatic
    var application: Application? = null
        private set

    private var isFirstStart = true

    @Synchronized
    fun start(application: Application) {
        // Only the first call runs. Later calls return at once, even when given a different
        // Application.
        if (!isFirstStart) return
        isFirstStart = false

        // Stored before any component is touched, so the providers built below can read it.
        this.application = application

        // Creates the elapsed time source eagerly
        elapsedTimeSource.value
        (activityCounter.value as DefaultActivityCounter).registerCallbacks()

        initServiceLocator()

        // Startup work runs on the IO dispatcher, off the calling thread, after the settings init
        // above.
        ServiceHolder.scope.launch(Dispatchers.IO, block = StartupTask())
    }

    /**
     * Also callable from Java as a static method. It does not check isFirstStart, so each call
     * runs the settings initialization again.
     */
    @JvmStatic
    fun initServiceLocator() {
        // A settings failure is not rethrown. It is logged, sent as an sk_debug event and
        // recorded, and startup still continues.
        try {
            (settingsProvider.value as DefaultSettingsProvider).initialize()
        } catch (cause: Throwable) {
            (logger.value as SdkLogger).error("[ServiceLocator]", cause)
            // The last argument is the mask of arguments left at their defaults
            EventReporting.report(
                eventReporter.value as EventReporter,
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
            (crashReporter.value as CrashReporter).recordException(cause)
        }
    }
}
