/*
 * Invoked by ServiceLocator.elapsedTimeSource, which start() forces before registering the
 * activity callbacks.
 */
package pellevan.saykit.core

internal object VersionFactoryProvider : Function0<Any> {
    override fun invoke() = ElapsedTimeSourceFactory.create(ServiceLocator.dependencies)
}
