/*
 * Passes NotificationHelper's token to its current callback, or does nothing when there is no
 * callback.
 */
package pellevan.saykit.core

internal object TokenCallbackNotifier : () -> Unit {

    override fun invoke() {
        val callback = NotificationHelper.currentCallback()
        if (callback != null) {
            callback.invoke(NotificationHelper.getToken())
        }
    }
}
