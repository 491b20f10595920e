package pellevan.saykit.core

/**
 * A no-argument function object that reads ServiceLocator.context on each invoke, not once at
 * object load.
 */
internal object MemoryInfoProviderFactory : () -> MemoryInfoProvider {
   override fun invoke(): MemoryInfoProvider = MemoryInfoProvider.create(ServiceLocator.context)
}
