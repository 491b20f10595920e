/*
 * Captures a key and an int, and run stores them through an asynchronous preferences apply.
 */
package pellevan.saykit.core

internal class PutIntPrefJob(
    private val key: String,
    private val value: Int
) {
  fun run() {
    PreferenceStore.preferences.edit().putInt(key, value).apply()
  }
}
