/*
 * Gives a coroutine scope that runs at most one coroutine at a time on IO threads; a failing child
 * leaves its siblings running.
 */
package pellevan.saykit.core

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal class ScopeHolder : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob().plus(Dispatchers.IO.limitedParallelism(1))
}
