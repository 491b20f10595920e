package pellevan.saykit.core

// Fires the public remote config updated callback, if one is set.
internal object RemoteConfigCallbackNotifier : () -> Unit {

  /**
   * Does nothing when no update callback is set.
   */
  override fun invoke() {
    val callback = RemoteConfigManager.updateCallback
    if (callback != null) {
      callback.invoke()
    }
  }
}
