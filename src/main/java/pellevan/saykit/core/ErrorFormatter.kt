package pellevan.saykit.core

/**
 * The two text forms of an error that the crash and ANR reports carry.
 */
internal object ErrorFormatter {
    /**
     * One line: the error's class and message.
     */
    fun format(error: Throwable): String = error.toString()

    /**
     * The whole stack trace, causes included.
     */
    fun describe(error: Throwable): String = error.stackTraceToString()
}
