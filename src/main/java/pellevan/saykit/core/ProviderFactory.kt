package pellevan.saykit.core

internal object ProviderFactory : () -> Any? {

    /**
     * Supplies the shared EmptyStateData instance rather than creating a new one on each call.
     */
    override fun invoke(): Any? = EmptyStateData.getInstance()
}
