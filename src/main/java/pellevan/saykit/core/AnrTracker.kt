package pellevan.saykit.core

import kotlin.time.Duration

internal class AnrTracker(
    private val delegate: AnrTrackerContext
) : AnrTrackerContext by delegate {
    fun scheduleTimeout(timeout: Duration, type: Int) {
        // Out-of-range timeouts are replaced by the default and reported as a debug event.
        val timeoutVal = if (
            timeout in AnrTimeouts.lowerBound()..AnrTimeouts.upperBound()
        ) {
            timeout
        } else {
            AnrTimeouts.defaultTimeout().also {
                val msg = "[AnrTracker] timeout=${timeout}"
                logger.logWarning(msg)
                appContext.reportEvent("sk_debug", message = msg)
            }
        }

        scheduler.schedule(timeoutVal, TimeoutCallback(this, type))
    }

    companion object {
        internal fun handleAnr(self: AnrTracker, error: Throwable, type: Int) {
            self.logger.logAnr(error)

            val thread = self.threadInfo.getState()
            val isIdle = self.deviceInfo.isIdle()

            val stack = self.errorFormatter.describe(error)
            self.appContext.reportEvent(
                "anr", true, true,
                type = thread.type,
                value = if (isIdle) 0 else 1,
                message = stack,
                extra = thread.name
            )

            // Type 0 reports the ANR but never takes the exit path; unknown types also never exit.
            if (type != 0) {
                val isGamePlay = thread.name == "Game"

                // The type decides in which states the exit path follows the ANR
                val shouldClose = when (type) {
                    1 -> !isGamePlay
                    // Type 2 exits off the Game thread or whenever the device is idle.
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
        appContext.reportEvent(
            "anr_exit", true, true,
            type = name.type,
            value = if (!isIdle) 1 else 0,
            message = stack,
            extra = name.name
        )
        // The activity is finished only after the exit event has been reported.
        sdkHandle.finishActivity()
    }
}
