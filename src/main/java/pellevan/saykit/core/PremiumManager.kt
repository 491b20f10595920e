/*
 * Keeps the persisted app state in memory and writes it back to storage.json whenever a value
 * changes. The file is read once, blocking, when the object is first used. A missing or unreadable
 * file gives a default AppState, and read errors are logged, reported and recorded. Each setter
 * stores the value under the object lock and then calls save. save launches a coroutine that takes
 * a locked snapshot and writes it as JSON.
 */
package pellevan.saykit.core

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal object PremiumManager {
    private val scope = ScopeHolder()
    val fileStorage = FileStore("storage.json")
    /**
     * Must stay after fileStorage, because object properties initialize in declaration order and
     * loadInitialState reads fileStorage.
     */
    private val initialState = loadInitialState()

    var adsGroupPeriodEnds = initialState.adsGroupPeriodEnds
        @Synchronized get
        /**
         * save only launches a coroutine, so the file write happens after the setter returns and
         * releases the lock.
         */
        @Synchronized set(value) {
            field = value
            save()
        }

    var adsGroupPeriodImpressions = initialState.adsGroupPeriodImpressions
        @Synchronized get
        @Synchronized set(value) {
            field = value
            save()
        }

    var isConsentWasGranted = initialState.consetWasGranted
        @Synchronized get
        @Synchronized set(value) {
            field = value
            save()
        }

    var idfv = initialState.idfv
        @Synchronized get
        @Synchronized set(value) {
            field = value
            save()
        }

    var isPremium = initialState.isPremium
        @Synchronized get
        @Synchronized set(value) {
            field = value
            save()
        }

    var overriddenSystemLanguage = initialState.overriddenSystemLanguage
        @Synchronized get
        @Synchronized set(value) {
            field = value
            save()
        }

    private var rateAppPopupWasShowed = initialState.rateAppPopupWasShowed
    /**
     * Read-only from outside; only markRateAppPopupShown changes it, and only to true.
     */
    val isRateAppPopupWasShowed: Boolean
        @Synchronized get() = rateAppPopupWasShowed

    /**
     * The auto banner waits for the end of the init sequence, so it never covers the consent
     * popup that init may show.
     */
    fun isAutoBannerAllowed(): Boolean = SayKitInitializer.isInitialized

    val analytics: EventReporter
        get() = ServiceLocator.eventReporter.value

    val crashReporter: CrashReporter
        get() = ServiceLocator.crashReporter.value

    val debugLogger: SdkLogger
        get() = ServiceLocator.sdkLogger.value

    @Synchronized
    fun snapshot(): AppState {
        return AppState().also { state ->
            state.adsGroupPeriodEnds = adsGroupPeriodEnds
            state.adsGroupPeriodImpressions = adsGroupPeriodImpressions
            state.consetWasGranted = isConsentWasGranted
            state.idfv = idfv
            state.isPremium = isPremium
            state.overriddenSystemLanguage = overriddenSystemLanguage
            state.rateAppPopupWasShowed = rateAppPopupWasShowed
        }
    }

    @Synchronized
    fun markRateAppPopupShown() {
        rateAppPopupWasShowed = true
        save()
    }

    private fun save() {
        scope.launch {
            // The snapshot is taken inside the coroutine. If two setters run back to back, both
            // writes may contain the second value.
            val state = snapshot()
            try {
                fileStorage.writeText(
                    JsonUtils.toJsonString(state, StorageDataTypeToken().getType())
                )
            } catch (e: Throwable) {
                debugLogger.logError("[Storage][write]", e)
                analytics.logEvent("sk_debug", extra = "[Storage][write]", extra2 = e.message)
                crashReporter.recordException(e)
            }
        }
    }

    private fun loadInitialState(): AppState {
        return if (fileStorage.exists()) {
            try {
                // runBlocking is needed because this runs during object initialization, which
                // cannot suspend.
                val text = runBlocking { fileStorage.readText() }
                // If the parser returns null, the non-null cast throws, and the catch falls back
                // to a default state.
                JsonUtils.fromJsonString(text, StorageDataTypeToken().getType()) as AppState
            } catch (e: Throwable) {
                debugLogger.logError("[Storage][read]", e)
                analytics.logEvent("sk_debug", extra = "[Storage][read]", extra2 = e.message)
                crashReporter.recordException(e)
                AppState()
            }
        } else {
            AppState()
        }
    }
}
