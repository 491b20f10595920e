package pellevan.saykit.core

/**
 * Each call builds a new instance through the factory.
 */
internal object GaProvider: () -> Any? {
    override fun invoke(): Any? {
        return GaFactory.create()
    }
}
