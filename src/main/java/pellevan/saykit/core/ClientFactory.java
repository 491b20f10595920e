package pellevan.saykit.core;

/**
 * Static factory so callers outside the package can build a StoreClient.
 */
public abstract class ClientFactory {
   public static final StoreClient create(StoreDependencies storeDependencies) {
      return new StoreClient(storeDependencies);
   }
}
