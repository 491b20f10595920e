package pellevan.saykit.core

/**
 * This factory takes ServiceLocator.prefsProvider rather than the context, and reads it on each
 * invoke.
 */
internal object PreferencesStoreFactory : () -> PreferencesStore {
   override fun invoke(): PreferencesStore = PreferencesStore.create(ServiceLocator.prefsProvider)
}
