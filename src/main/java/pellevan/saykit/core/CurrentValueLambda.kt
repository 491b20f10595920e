package pellevan.saykit.core

/**
 * Builds a context-bound service on each call; no instance is kept.
 */
internal object CurrentValueLambda : Function0<Any?> {
	override fun invoke(): Any? {
		return ContextServiceFactory.create(ServiceLocator.getContext())
	}
}
