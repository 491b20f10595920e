package pellevan.shared.manager

import com.google.gson.Gson

import pellevan.shared.platform.SystemInfo

/**
 * JSON forms of the shared module's data.
 */
class JsonManager(private val dependencies: Dependencies) {

    /**
     * The device, its memory (bytes) and its screen, e.g.
     * {"device":{"manufacturer":..,"model":..,"os":..},"ram":{"free":..,"total":..},"screen":{"dpi":..}}
     */
    fun serializeSystemInfoToString(): String {
        // System info is read on each call, so ram and screen reflect the moment of serialising.
        val systemInfo = dependencies.getSystemInfo()
        // Gson writes the objects' fields, so renaming a field in SystemInfo's classes changes the
        // JSON keys.
        return dependencies.getGson().toJson(
            mapOf(
                "device" to systemInfo.device,
                "ram" to systemInfo.calculateRam(),
                "screen" to systemInfo.calculateScreen(),
            )
        )
    }

    interface Dependencies {
        fun getGson(): Gson

        fun getSystemInfo(): SystemInfo
    }
}
