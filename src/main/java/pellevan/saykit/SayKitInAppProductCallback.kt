package pellevan.saykit

/**
 * Receives the answer of checkInAppProduct: whether the product is purchased.
 */
fun interface SayKitInAppProductCallback {
    /**
     * Also false when Play billing never connected, because isPurchased answers false then.
     */
    fun invoke(isPurchased: Boolean)
}
