package pellevan.saykit.core

internal object SharedProviderFactory : () -> Any {
    /**
     * Builds a new provider from the services on each call.
     */
    override fun invoke(): Any {
        return SharedProvider.create(getServices())
    }
}
