/*
 * Keeps a map copy of the shared preferences, loaded once when the object initializes, and serves
 * all reads from that map. Writes update the map at once and queue the save on a single-threaded
 * IO scope, so saves reach storage in call order. Each accessor is synchronized on the object.
 */
package pellevan.saykit.core

import android.content.SharedPreferences
import kotlinx.coroutines.launch

// In-memory copy of the shared preferences; writes are persisted asynchronously.
internal object PreferenceStore {
    private val scope = SerialIoScope()
    /**
     * The map is filled through the preferences getter, so changes made to the preferences from
     * outside this object are not seen here.
     */
    private val prefsCache = preferences.all.toMutableMap()

    @Synchronized
    fun getString(key: String): String = prefsCache[key] as String? ?: ""

    @Synchronized
    fun getInt(key: String): Int = prefsCache[key] as Int? ?: 0

    val preferences: SharedPreferences
        get() = ServiceLocator.sharedPreferences.value

    @Synchronized
    fun putString(key: String, value: String) {
        prefsCache[key] = value
        scope.launch {
            preferences.edit().putString(key, value).apply()
        }
    }

    @Synchronized
    fun putInt(key: String, value: Int) {
        prefsCache[key] = value
        scope.launch {
            preferences.edit().putInt(key, value).apply()
        }
    }

    /**
     * A missing sum reads as 0f. Writes follow the same update-map-then-save path as putString.
     */
    @get:Synchronized
    @set:Synchronized
    var fbPurchaseCpmSum: Float
        get() = prefsCache["SAYKIT_FB_PURCHASE_CPM_SUM"] as Float? ?: 0f
        set(value) {
            prefsCache["SAYKIT_FB_PURCHASE_CPM_SUM"] = value
            scope.launch {
                preferences.edit().putFloat("SAYKIT_FB_PURCHASE_CPM_SUM", value).apply()
            }
        }
}
