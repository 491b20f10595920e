package pellevan.saykit.core

/**
 * Each call builds a fresh state snapshot from the current service components.
 */
internal object CurrentStateLambda : Function0<Any?> {
    override fun invoke(): Any? = StateHolder.of(ServiceLocator.components())
}
