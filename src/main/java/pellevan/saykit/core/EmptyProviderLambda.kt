package pellevan.saykit.core

/**
 * Provider factory that returns EmptyProvider.create() on each call.
 */
internal object EmptyProviderLambda : () -> Any {
    override fun invoke(): Any = EmptyProvider.create()
}
