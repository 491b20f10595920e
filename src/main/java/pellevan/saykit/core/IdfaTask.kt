/*
 * Suspending entry point whose run only initializes ad units through AdsManager.
 */
package pellevan.saykit.core

internal object IdfaTask {
    suspend fun run() {
        AdsManager.initAdUnits()
    }
}
