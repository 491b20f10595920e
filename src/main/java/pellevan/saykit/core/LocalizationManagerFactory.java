package pellevan.saykit.core;

/**
 * Builds a LocalizationManager from its dependencies.
 */
public abstract class LocalizationManagerFactory {
   public static final LocalizationManager create(LocalizationDependencies deps) {
      // Builds a new manager on every call; callers that need a shared one must hold it.
      return new LocalizationManager(deps);
   }
}
