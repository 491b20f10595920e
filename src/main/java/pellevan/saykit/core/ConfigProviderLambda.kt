/*
 * Builds the AppInfoFactory product from ServiceLocator dependencies on each call.
 */
package pellevan.saykit.core

internal object ConfigProviderLambda : () -> Any {
    override fun invoke(): Any = AppInfoFactory.create(ServiceLocator.dependencies)
}
