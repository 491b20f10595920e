package pellevan.saykit

/**
 * Called once the interstitial started by showInterstitial is closed or failed to show.
 */
fun interface SayKitInterstitialClosedCallback {
    /**
     * Takes no arguments, so a closed ad and a failed show look the same.
     */
    fun invoke()
}
