package pellevan.shared.manager

import android.content.Context
import android.provider.Settings

import java.util.UUID

import pellevan.shared.common.Md5Generator
import pellevan.shared.platform.SettingsProperty

/**
 * The id of this install on this device, kept across restarts. The first read makes it from the
 * device's ANDROID_ID, hashed so the raw id is never sent; a value set later replaces it.
 */
class DeviceIdManager(private val dependencies: Dependencies) {

    /**
     * The first read stores the new id, so later reads return the stored value and do not hash
     * again.
     */
    var value: String
        get() = dependencies.getSettingsProperty().getString(KEY) ?: create().also { value = it }
        set(value) = dependencies.getSettingsProperty().putString(KEY, value)

    private fun create(): String {
        // A device without ANDROID_ID still gets a stable id, since the first value is stored.
        val androidId = Settings.Secure.getString(dependencies.getContext().contentResolver, Settings.Secure.ANDROID_ID)
        // The UUID fallback is hashed too, so every id has the same 32-hex-digit form.
        return dependencies.getMd5Generator().generate(androidId ?: UUID.randomUUID().toString())
    }

    interface Dependencies {
        fun getContext(): Context

        fun getSettingsProperty(): SettingsProperty

        fun getMd5Generator(): Md5Generator
    }

    private companion object {
        /**
         * This key lives in the shared module's preferences file. Renaming it would give existing
         * installs a new id.
         */
        const val KEY = "device_id"
    }
}
