/*
 * Holds live-update state (the enabled flag, the timer and the applied command hashes) and
 * publishes changes as AdConfigUpdate and TimerUpdate events on eventFlow. The config callbacks
 * update this state and emit. applyUpdates applies each command at most once per hash, and
 * saveState and loadState persist the timer and hashes through networkInfo. Until loadState runs,
 * hashes is empty, so applyUpdates would apply every update again.
 */
package pellevan.saykit.core

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex

internal class LiveUpdatesInteractor(dependencies: ServiceComponents) :
    ServiceComponents by dependencies, ReservedMarker {

    /**
     * A default shared flow with no replay, so collectors that start later miss earlier events.
     */
    val eventFlow = MutableSharedFlow<Any>()
    var callback: NetworkCpm? = null
    val mutex = Mutex()
    var enabled = true
        private set
    var hashes: List<String> = emptyList()
        private set
    var timeout: Duration = 15.seconds
        private set

    /**
     * Logs the defaults, because no state has been loaded yet at construction.
     */
    init {
        logger.debug("[LiveUpdates][Interactor] enabled=$enabled, timer=$timeout, hashes=$hashes")
    }

    suspend fun onAdConfigChanged(adConfig: LiveUpdatesConfig.AdConfig?) {
        if (adConfig == null) return
        val minPlayingTime = adConfig.interstitialMinPlayingTime.value
        val interstitialTimeout = adConfig.interstitialTimeout.value
        logger.debug("[LiveUpdates][Interactor][adConfig] interstitialMinPlayingTime=$minPlayingTime, interstitialTimeout=$interstitialTimeout")
        eventFlow.emit(AdConfigUpdate(minPlayingTime, interstitialTimeout))
    }

    // Emits a zero timer while live updates are disabled or the timer is not positive.
    suspend fun emitTimer() {
        // With enabled set and a 15-second timeout the event carries 15s; with enabled false it
        // carries zero.
        val timer = if (enabled && timeout > Duration.ZERO) timeout else Duration.ZERO
        eventFlow.emit(TimerUpdate(timer))
    }

    suspend fun saveState() {
        // enabled is not part of the saved state; only the timer and hashes are persisted.
        val state = RemoteConfigResponse(RemoteConfigResponse.Config(DurationHolder(timeout)), hashes)
        networkInfo.writeData(state)
    }

    fun applyUpdates(updates: List<LiveUpdatesConfig.Update>) {
        for (update in updates) {
            // Hashes already in the list, including ones restored by loadState, are skipped.
            if (!hashes.contains(update.hash)) {
                deviceState.applyUpdate(update)
                hashes = hashes + update.hash
            }
        }
    }

    suspend fun onConfigChanged(config: LiveUpdatesConfig.Settings?) {
        if (config == null) return
        enabled = config.enabled.value
        timeout = config.timer.value
        logger.debug("[LiveUpdates][Interactor][config] enabled=$enabled, timer=$timeout")
        emitTimer()
    }

    suspend fun loadState() {
        val state = networkInfo.readData()
        if (state != null) {
            hashes = state.commandHashes
            // enabled is not restored, so it keeps its current value until onConfigChanged sets
            // it.
            timeout = state.config.timer.value
        }
    }
}
