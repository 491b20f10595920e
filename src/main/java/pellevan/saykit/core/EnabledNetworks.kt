/*
 * Holds the ad networks enabled by a comma-separated key string and answers membership queries.
 * Both methods lock on the instance, so a query never sees a list that setFromString is halfway
 * through rebuilding.
 */
package pellevan.saykit.core

internal class EnabledNetworks {
    private val networks = mutableListOf<AdNetwork>()

    /**
     * Linear scan of the list; a network listed twice answers the same as once.
     */
    @Synchronized
    fun isEnabled(network: AdNetwork): Boolean = network in networks

    // Comma-separated network keys; unknown keys are skipped.
    @Synchronized
    fun setFromString(value: String) {
        // Clearing first means each call replaces the previous set rather than extending it.
        networks.clear()
        // Tokens are compared exactly, without trimming, so a key with a space around it matches
        // no network. A key given twice is added twice.
        value.split(",").forEach { source ->
            when (source) {
                AdNetwork.AdColony.key -> networks.add(AdNetwork.AdColony)
                AdNetwork.Amazon.key -> networks.add(AdNetwork.Amazon)
                AdNetwork.BidMachine.key -> networks.add(AdNetwork.BidMachine)
                AdNetwork.ChartBoost.key -> networks.add(AdNetwork.ChartBoost)
                AdNetwork.Facebook.key -> networks.add(AdNetwork.Facebook)
                AdNetwork.Fyber.key -> networks.add(AdNetwork.Fyber)
                AdNetwork.Google.key -> networks.add(AdNetwork.Google)
                AdNetwork.GoogleAdManager.key -> networks.add(AdNetwork.GoogleAdManager)
                AdNetwork.HyprMx.key -> networks.add(AdNetwork.HyprMx)
                AdNetwork.InMobi.key -> networks.add(AdNetwork.InMobi)
                AdNetwork.IronSource.key -> networks.add(AdNetwork.IronSource)
                AdNetwork.Mintegral.key -> networks.add(AdNetwork.Mintegral)
                AdNetwork.Ogury.key -> networks.add(AdNetwork.Ogury)
                AdNetwork.Pangle.key -> networks.add(AdNetwork.Pangle)
                AdNetwork.SayPromo.key -> networks.add(AdNetwork.SayPromo)
                AdNetwork.Smaato.key -> networks.add(AdNetwork.Smaato)
                AdNetwork.TapJoy.key -> networks.add(AdNetwork.TapJoy)
                AdNetwork.Unity.key -> networks.add(AdNetwork.Unity)
                AdNetwork.Vungle.key -> networks.add(AdNetwork.Vungle)
            }
        }
    }
}
