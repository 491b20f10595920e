/*
 * Invokes the remote config manager's update callback, if one is set.
 */
package pellevan.saykit.core

internal object RemoteConfigUpdateNotifier : () -> Unit {
    override fun invoke() {
        RemoteConfigManager.updateCallback?.invoke()
    }
}
