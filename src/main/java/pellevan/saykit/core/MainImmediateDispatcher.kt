/*
 * Supplies Dispatchers.Main.immediate, which runs work at once when the caller is already on the
 * main thread.
 */
package pellevan.saykit.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal object MainImmediateDispatcher : () -> CoroutineDispatcher {
    override fun invoke(): CoroutineDispatcher = Dispatchers.Main.immediate
}
