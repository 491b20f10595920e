package pellevan.shared.common

import pellevan.shared.platform.CurrentDuration

/**
 * The current time as text, e.g. "2023-10-03 12:00:00" (UTC); read anew on every access.
 */
class CurrentDateTime(private val dependencies: Dependencies) {
    /**
     * The clock and the formatter come from the dependencies on every read, so both can be
     * replaced together.
     */
    val value: String
        get() = dependencies.getDateTimeFormatter().format(dependencies.getCurrentDuration().value)

    interface Dependencies {
        fun getCurrentDuration(): CurrentDuration

        fun getDateTimeFormatter(): DateTimeFormatter
    }
}
