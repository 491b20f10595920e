package pellevan.saykit.core

/**
 * One live-updates ping: its kind, and the interstitial network and CPM last learned, if any.
 */
internal class LoadRequest(
    val kind: String,
    val interstitialInfo: CurrencyAmount?,
)
