package pellevan.saykit.core

// Initializes the remote config manager, then registers the update callback notifier.
internal object RemoteConfigRefreshJob {

  suspend fun run() {
    RemoteConfigManager.initialize()

    // Subscribes only after initialize() returns, so the notifier is registered once setup is
    // done.
    RemoteConfigManager.events.safeInvoke(RemoteConfigCallbackNotifier)
  }
}
