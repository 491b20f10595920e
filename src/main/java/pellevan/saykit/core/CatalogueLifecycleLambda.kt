package pellevan.saykit.core

/**
 * A no-argument factory that builds a new action on each call.
 */
internal object CatalogueLifecycleLambda : Function0<Any?> {
    override fun invoke(): Any? = ActionFactory.create()
}
