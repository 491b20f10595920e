/*
 * Holding the interactor's mutex, loads stored state, logs it, then emits the timer, so other
 * mutex holders cannot interleave.
 */
package pellevan.saykit.core

import kotlinx.coroutines.sync.withLock

internal suspend fun LiveUpdatesInteractor.initializeLiveUpdates() {
    mutex.withLock {
        loadState()

        logger.debug(
            "[LiveUpdates][Interactor][init]" +
                " enabled=$enabled, timer=$timeout, hashes=$hashes",
        )

        emitTimer()
    }
}
