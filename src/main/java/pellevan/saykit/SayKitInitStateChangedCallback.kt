package pellevan.saykit

/**
 * Called on every step of the init sequence with the state just entered.
 */
fun interface SayKitInitStateChangedCallback {
    /**
     * The state is non-null, and each call carries the state just entered.
     */
    fun invoke(state: SayKitInitState)
}
