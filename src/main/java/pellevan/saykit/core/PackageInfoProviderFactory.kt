package pellevan.saykit.core

/**
 * A no-argument function object that reads ServiceLocator.context on each invoke, not once at
 * object load.
 */
internal object PackageInfoProviderFactory : () -> PackageInfoProvider {
   override fun invoke(): PackageInfoProvider = PackageInfoProvider.create(ServiceLocator.context)
}
