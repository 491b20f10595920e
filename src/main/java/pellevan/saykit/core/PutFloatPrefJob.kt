/*
 * Captures a key and a float, and run stores them through an asynchronous preferences apply.
 */
package pellevan.saykit.core

internal class PutFloatPrefJob(
    private val key: String,
    private val value: Float
) {
  fun run() {
    PreferenceStore.preferences.edit().putFloat(key, value).apply()
  }
}
