package pellevan.shared.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pellevan.shared.platform.AdvertisingClient

/**
 * The advertising id, read once per process; "" where none can be had.
 */
class AdvertisingIdManager(private val dependencies: Dependencies) {

    /**
     * The field is volatile, so an id loaded on the IO dispatcher is seen by callers on other
     * threads.
     */
    @Volatile
    private var advertisingId: String? = null

    /**
     * Reading the id blocks on Play services, so it runs on the IO dispatcher.
     */
    suspend fun getOrLoad(): String = advertisingId
        ?: withContext(Dispatchers.IO) {
            // A missing id is stored as "", so the client is not asked again in this process.
            dependencies.getAdvertisingClient().getAdvertisingId() ?: ""
        }.also { advertisingId = it }

    interface Dependencies {
        fun getAdvertisingClient(): AdvertisingClient
    }
}
