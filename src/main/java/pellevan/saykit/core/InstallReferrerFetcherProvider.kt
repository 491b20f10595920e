/*
 * Invoked by ServiceLocator.installReferrerFetcher to build the fetcher from the shared
 * dependencies.
 */
package pellevan.saykit.core

internal object InstallReferrerFetcherProvider : Function0<Any> {
    override fun invoke() = InstallReferrerFetcherFactory.create(ServiceLocator.dependencies)
}
