package pellevan.saykit.core

internal object TokenCallbackNotifierAlt : () -> Unit {

    /**
     * Same behaviour as TokenCallbackNotifier: a null callback is skipped, otherwise it gets the
     * current token.
     */
    override fun invoke() {
        val callback = NotificationHelper.currentCallback()
        if (callback != null) {
            NotificationHelper.generation
            callback.invoke(NotificationHelper.getToken())
        }
    }
}
