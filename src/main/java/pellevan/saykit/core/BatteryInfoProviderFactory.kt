package pellevan.saykit.core

/**
 * A no-argument function object that reads ServiceLocator.context on each invoke, not once at
 * object load.
 */
internal object BatteryInfoProviderFactory : () -> BatteryInfoProvider {
   override fun invoke(): BatteryInfoProvider = BatteryInfoProvider.create(ServiceLocator.context)
}
