package pellevan.saykit.core

/**
 * Runs ad unit initialisation, and run suspends until initAdUnits returns.
 */
internal class IdfaTask {
    suspend fun run() {
        AdsManager.instance.initAdUnits()
    }
}
