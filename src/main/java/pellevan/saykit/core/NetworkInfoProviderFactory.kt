package pellevan.saykit.core

/**
 * A no-argument function object that reads ServiceLocator.context on each invoke, not once at
 * object load.
 */
internal object NetworkInfoProviderFactory : () -> NetworkInfoProvider {
   override fun invoke(): NetworkInfoProvider = NetworkInfoProvider.create(ServiceLocator.context)
}
