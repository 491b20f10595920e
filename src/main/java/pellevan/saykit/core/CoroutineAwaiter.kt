package pellevan.saykit.core

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Suspends a coroutine until a condition returns true. The conditions read plain state (timers,
 * flags, dialogs) that has no change notification, so they are polled.
 */
internal object CoroutineAwaiter {
    suspend fun await(condition: () -> Any?) {
        // Only a Boolean true ends the wait; null or any other value keeps polling.
        while (condition() != true) {
            // Each check waits 100 ms, so the wait can end up to 100 ms after the condition turns
            // true. Cancelling the coroutine ends the wait here.
            delay(100.milliseconds)
        }
    }
}
