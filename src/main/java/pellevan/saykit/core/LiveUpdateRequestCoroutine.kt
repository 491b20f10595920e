/*
 * Handles one live-update request while holding the interactor's mutex. It logs the request and
 * sends the request type with the last known network CPM. It then applies whatever comes back and
 * saves state.
 */
package pellevan.saykit.core

import kotlinx.coroutines.sync.withLock

internal class LiveUpdateRequestCoroutine(
    private val owner: LiveUpdatesInteractor,
    private val request: BaseEvent,
) {
    suspend fun run() {
        // The lock serializes overlapping requests, so reading and replacing owner.callback and
        // applying a response never interleave.
        owner.mutex.withLock {
            if (!owner.enabled) return

            when (request) {
                is ImpressionEvent -> owner.logger.debug("[LiveUpdates][Interactor][request] kind=${request.type}")
                is InterstitialLoadEvent -> {
                    owner.logger.debug("[LiveUpdates][Interactor][request] kind=${request.type}, network=${request.key}, cpm=${request.cost}")
                    // Replaced before loading, so the load request carries this request's own
                    // network and cpm.
                    owner.callback = NetworkCpm(request.key, request.cost)
                }
                is PurchaseEvent -> owner.logger.debug("[LiveUpdates][Interactor][request] kind=${request.type}")
                is TimerEvent -> owner.logger.debug("[LiveUpdates][Interactor][request] kind=${request.type}")
            }

            // A null response ends the run before callback, config, updates or saved state are
            // touched.
            val response = owner.networkInfo.loadResponse(
                LoadRequest(
                    request.type,
                    owner.callback?.let { CurrencyAmount(it.network, it.cpm) },
                )
            ) ?: return

            owner.onAdConfigChanged(response.adConfig)
            owner.callback = response.callback
            owner.onConfigChanged(response.config)
            owner.applyUpdates(response.updates)
            owner.saveState()
        }
    }
}
