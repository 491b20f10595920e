/*
 * Wraps a suspended Continuation<Boolean> as a no-argument callback that resumes it with true when
 * called.
 */
package pellevan.saykit.core

import kotlin.Result
import kotlin.coroutines.Continuation

internal class ContinuationResumeLambda(private val continuation: Continuation<Boolean>) : Function0<Unit> {
    override fun invoke(): Unit {
        return continuation.resumeWith(Result.success(true))
    }
}
