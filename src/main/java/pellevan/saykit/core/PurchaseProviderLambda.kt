package pellevan.saykit.core

/**
 * Reads ServiceLocator.dependencies each time the provider is invoked.
 */
internal object PurchaseProviderLambda : () -> Any {
    override fun invoke(): Any = ReportModule.create(ServiceLocator.dependencies)
}
