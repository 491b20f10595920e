package pellevan.saykit.core

/**
 * The SDK's log calls, written to the locator's SdkLogger; messages are dropped while it is
 * disabled.
 */
internal object Logger {
    private val sdkLogger: SdkLogger
        get() = ServiceLocator.sdkLogger.value

    /**
     * Builds the logger up front, so the first message of the init sequence is not lost to a
     * failing lookup later.
     */
    fun init() {
        // Reading the property forces the lazy lookup, and the value is discarded.
        sdkLogger
    }

    /**
     * log and debug write at the same level.
     */
    fun log(message: String) = sdkLogger.debug(message)

    fun debug(message: String) = sdkLogger.debug(message)

    fun error(message: String) = sdkLogger.logError(message)

    fun setEnabled(enabled: Boolean) = sdkLogger.setEnabled(enabled)

    /**
     * The remote config's debug level: 1 turns logging on, any other value turns it off.
     */
    fun setLevel(level: Int) = sdkLogger.setEnabled(level == 1)
}
