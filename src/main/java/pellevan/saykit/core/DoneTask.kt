package pellevan.saykit.core

/**
 * Runs once init is Done: the ads watchdog loop, the only place that starts ad loads. It never
 * returns, so it runs in its own coroutine.
 */
internal object DoneTask {
    suspend fun run() {
        // This suspends for good, so nothing placed after it is ever reached.
        AdsManager.runWatchdogLoop()
    }
}
