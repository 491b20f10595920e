package pellevan.saykit.core

/**
 * Creates a new SharedComponent from the locator's dependencies on each invocation.
 */
object SharedComponentProvider : () -> Any? {

    override fun invoke(): Any {
        return SharedComponent.create(ServiceLocator.dependencies())
    }
}
