/*
 * Collects float, int and string values in a map and converts them to an Android Bundle; equality
 * and hashing follow the map contents.
 */
package pellevan.saykit.core

import android.os.Bundle

internal class Dictionary {
    private val data = mutableMapOf<String, Any>()

    /**
     * The float and int setters share the fixed key "value", so each call replaces whichever
     * number was stored there before.
     */
    fun putFloat(value: Float) {
        data["value"] = value
    }

    fun putInt(value: Int) {
        data["value"] = value
    }

    fun putString(key: String, value: String) {
        data[key] = value
    }

    fun toBundle(): Bundle {
        return Bundle().apply {
            data.forEach { (key, value) ->
                when (value) {
                    is Float -> putFloat(key, value)
                    is Int -> putInt(key, value)
                    is String -> putString(key, value)
                    else -> putString(key, null)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is Dictionary && data == other.data

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "Dictionary(data=$data)"
}
