package pellevan.saykit.core

internal object PreferencesProviderSupplier : () -> Any {
    /**
     * Builds a new preferences provider from the services on each call.
     */
    override fun invoke(): Any {
        return PreferencesProviderFactory.create(getServices())
    }
}
