package pellevan.saykit.core

internal object RemoteConfigUpdateNotifier : () -> Unit {
    override fun invoke() {
        // Does nothing when no update callback is registered.
        RemoteConfigManager.updateCallback?.invoke()
    }
}
