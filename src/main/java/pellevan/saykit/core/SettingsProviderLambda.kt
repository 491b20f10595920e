package pellevan.saykit.core

/**
 * Reads ServiceLocator.sdkDependencies.value at call time, not at object creation.
 */
internal object SettingsProviderLambda : () -> Any {
    override fun invoke(): Any = NetworkClientFactory.create(ServiceLocator.sdkDependencies.value)
}
