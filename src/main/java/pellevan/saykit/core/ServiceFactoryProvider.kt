package pellevan.saykit.core

/**
 * Passed to lazy for ServiceLocator.service and built from the shared dependencies.
 */
internal object ServiceFactoryProvider : Function0<Any> {
    override fun invoke() = ServiceFactory.create(ServiceLocator.dependencies)
}
