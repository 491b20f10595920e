/*
 * Returns the AttributionHandlerFactory product built from ServiceLocator dependencies on each
 * call.
 */
package pellevan.saykit.core

internal object StorageProviderLambda : () -> Any {
    override fun invoke(): Any = AttributionHandlerFactory.create(ServiceLocator.dependencies)
}
