package pellevan.saykit

/**
 * Set by the game to learn when an ad is shown.
 */
fun interface SayKitAdShownCallback {
    fun invoke()
}
