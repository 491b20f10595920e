/*
 * On each call, returns EventQueueFactory.create applied to ServiceLocator.dependencies.
 */
package pellevan.saykit.core

internal object ServiceSupplier : () -> Any {

    override fun invoke() = EventQueueFactory.create(ServiceLocator.dependencies)
}
