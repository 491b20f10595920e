package pellevan.saykit.core

/**
 * A no-argument function object that reads ServiceLocator.context on each invoke, not once at
 * object load.
 */
internal object ScreenInfoProviderFactory : () -> ScreenInfoProvider {
   override fun invoke(): ScreenInfoProvider = ScreenInfoProvider.create(ServiceLocator.context)
}
