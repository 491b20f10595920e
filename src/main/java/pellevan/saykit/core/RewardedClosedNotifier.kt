/*
 * Invokes the rewarded-closed callback on AdsManager with false, if one is set.
 */
package pellevan.saykit.core

object RewardedClosedNotifier : () -> Unit {

    override fun invoke() {
        val callback = AdsManager.rewardedClosedCallback
        callback?.invoke(false)
    }
}
