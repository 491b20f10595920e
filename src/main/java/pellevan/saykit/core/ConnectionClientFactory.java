package pellevan.saykit.core;

/**
 * Despite its name, this factory builds a LocalizationManager from its dependencies.
 */
public abstract class ConnectionClientFactory {
   public static final LocalizationManager create(LocalizationDependencies deps) {
      return new LocalizationManager(deps);
   }
}
