package pellevan.saykit

/**
 * Called after the remote config was updated.
 */
fun interface SayKitRemoteConfigUpdatedCallback {
    /**
     * Takes no arguments; the updated values are read from the config itself.
     */
    fun invoke()
}
