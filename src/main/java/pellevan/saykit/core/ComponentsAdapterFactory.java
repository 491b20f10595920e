package pellevan.saykit.core;

/**
 * Static factory that wraps the given ServiceComponents in a new LiveUpdatesInteractor on each
 * call.
 */
public abstract class ComponentsAdapterFactory {
   public static final LiveUpdatesInteractor create(ServiceComponents components) {
      return new LiveUpdatesInteractor(components);
   }
}
