/*
 * Suspends until ServiceLocator's warm-up service finishes warmUp, whatever scope is passed in.
 */
package pellevan.saykit.core

import kotlinx.coroutines.CoroutineScope

internal object WarmUpLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ServiceLocator.warmUpService.value.warmUp()
    }
}
