/*
 * Adapts a Unit continuation into a Void? callback that resumes it and ignores the argument.
 */
package pellevan.saykit.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeWithUnit(private val continuation: Continuation<Unit>) : (Void?) -> Unit {

    override fun invoke(result: Void?) {
        continuation.resume(Unit)
    }
}
