package pellevan.saykit.core

/**
 * Returns a new SettingsFactory product on each call.
 */
internal object ClockProviderLambda : () -> Any {
    override fun invoke(): Any = SettingsFactory.create()
}
