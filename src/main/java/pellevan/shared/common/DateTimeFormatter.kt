package pellevan.shared.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.time.Duration

/**
 * Formats a point in time, given as the time since the Unix epoch, as "yyyy-MM-dd HH:mm:ss" in
 * UTC, so the same instant reads the same on every device.
 */
class DateTimeFormatter {
    /**
     * Locale.US keeps ASCII digits whatever the device language. Time below whole milliseconds is
     * dropped.
     */
    fun format(d: Duration): String {
        // SimpleDateFormat is not thread-safe, so each call makes its own.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // Without this line, the device's own time zone would be used.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(d.inWholeMilliseconds))
    }
}
