package pellevan.saykit

/**
 * Called once the rewarded ad is closed; rewarded is false when it failed to show or was not watched.
 */
fun interface SayKitRewardedClosedCallback {
    /**
     * Grant the reward only when rewarded is true, because a failed show also gives false.
     */
    fun invoke(rewarded: Boolean)
}
