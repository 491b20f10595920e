package pellevan.saykit.core

/**
 * Runs after init: refreshes the remote config once more and tells the game when it is updated.
 */
internal object AnalyticsTask {
    /**
     * Suspends until the refresh job finishes, so it runs inside a coroutine.
     */
    suspend fun run() {
        RemoteConfigRefreshJob.run()
    }
}
