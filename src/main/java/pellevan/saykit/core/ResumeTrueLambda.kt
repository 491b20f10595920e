/*
 * Wraps a Continuation and resumes it with true; a continuation can be resumed only once.
 */
package pellevan.saykit.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeTrueLambda(private val continuation: Continuation<Boolean>) : () -> Unit {
    override fun invoke() {
        continuation.resume(true)
    }
}
