/*
 * Schedules watchdog timeouts for ANR detection and reports detected ANRs through the delegated
 * context's logger, analytics tracker and reporters. scheduleTimeout keeps a duration within the
 * configured short-to-long range and registers a TimeoutCallback that carries the type. handleAnr
 * logs an "anr" event with the current thread state and idle flag, then uses the type to decide
 * whether to also log "anr_exit" and finish the activity.
 */
package pellevan.saykit.core

import kotlin.time.Duration

internal class AnrTracker(
    private val delegate: AnrTrackerContext
) : AnrTrackerContext by delegate {
    fun scheduleTimeout(timeout: Duration, type: Int) {
        // A duration outside the range falls back to the default timeout, not to the nearest
        // bound, and is reported as a debug event.
        val timeoutVal = if (
            timeout in Timeouts.getShortTimeout()..Timeouts.getLongTimeout()
        ) {
            timeout
        } else {
            Timeouts.getDefaultTimeout().also {
                val msg = "[AnrTracker] timeout=${timeout}"
                logger.logWarning(msg)
                analyticsTracker.logEvent("sk_debug", extra = msg)
            }
        }

        watchdog.schedule(timeoutVal, TimeoutCallback(this, type))
    }

    companion object {
        internal fun handleAnr(self: AnrTracker, error: Throwable, type: Int) {
            self.logger.logAnr(error)

            val thread = self.activityReporter.getState()
            val isIdle = self.activityCounter.isIdle()

            val stack = ErrorFormatter.describe(error)
            self.analyticsTracker.logEvent(
                "anr", true, true,
                param1 = thread.type,
                param2 = if (isIdle) 0 else 1,
                extra = stack,
                extra2 = thread.name
            )

            // Type 0 only reports the ANR; any other value goes through the exit decision, where
            // unlisted values never close.
            if (type != 0) {
                val isGamePlay = thread.name == "Game"

                // The type decides in which states the exit path follows the ANR
                val shouldClose = when (type) {
                    1 -> !isGamePlay
                    2 -> !isGamePlay || isIdle
                    3 -> !isGamePlay && isIdle
                    4 -> isIdle
                    5 -> true
                    6 -> isGamePlay && isIdle
                    else -> false
                }

                if (shouldClose) {
                    self.sendAnrExit(thread, isIdle, stack)
                }
            }
        }
    }

    private fun sendAnrExit(name: NamedType, isIdle: Boolean, stack: String) {
        analyticsTracker.logEvent(
            "anr_exit", true, true,
            param1 = name.type,
            param2 = if (!isIdle) 1 else 0,
            extra = stack,
            extra2 = name.name
        )
        activityFinisher.finishActivity()
    }
}
