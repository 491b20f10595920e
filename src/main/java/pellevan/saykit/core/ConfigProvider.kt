package pellevan.saykit.core

/**
 * Each call reads the config source again rather than caching the result.
 */
internal object ConfigProvider: () -> Any? {
    override fun invoke(): Any? {
        return ServiceLocator.configSource().getConfig()
    }
}
