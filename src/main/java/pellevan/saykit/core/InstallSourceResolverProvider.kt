/*
 * Invoked by ServiceLocator.installSourceMarker to build the resolver from the shared
 * dependencies.
 */
package pellevan.saykit.core

internal object InstallSourceResolverProvider : Function0<Any> {
    override fun invoke() = InstallSourceResolverFactory.create(ServiceLocator.dependencies)
}
