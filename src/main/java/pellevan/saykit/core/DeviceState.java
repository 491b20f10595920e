package pellevan.saykit.core;

/**
 * Applies the updates of a live-updates response for LiveUpdatesInteractor, which hands each one
 * over once, by its hash.
 */
public final class DeviceState {
   /**
    * Package-private, so only this package builds it.
    */
   DeviceState() {
   }

   /**
    * An update carries nothing but its hash, so there is nothing in it to act on; it is logged
    * so that its arrival shows.
    */
   public final void applyUpdate(LiveUpdatesConfig.Update update) {
      // The logger is looked up on each call, not held.
      ServiceLocator.getSdkLogger().getValue().debug("[LiveUpdates][Applier] hash=" + update.getHash());
   }
}
