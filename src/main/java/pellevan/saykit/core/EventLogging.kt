package pellevan.saykit.core

/**
 * The Kotlin form of EventTrackerUtils.logEvent: unnamed slots keep the defaults that its mask
 * stands for in the Java calls (no flags, current session and time, zeros, no strings).
 */
internal fun EventReporter.logEvent(
    event: String,
    isSystem: Boolean = false,
    persist: Boolean = false,
    session: String? = null,
    time: String? = null,
    param1: Int = 0,
    param2: Int = 0,
    param3: Int = 0,
    extra: String? = null,
    extra2: String? = null,
) = EventTrackerUtils.logEvent(this, event, isSystem, persist, session, time, param1, param2, param3, extra, extra2, 0)
