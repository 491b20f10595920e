package pellevan.saykit

/**
 * Called each time an ad is shown: its type ("Banner", "Interstitial" or "Rewarded"), the time it
 * was shown, and the network and creative that filled it.
 */
fun interface SayKitAdShownCallback {
    /**
     * The network and the creative may be null; the type and the time never are.
     */
    fun invoke(adType: String, dateTime: String, network: String?, creativeId: String?)
}
