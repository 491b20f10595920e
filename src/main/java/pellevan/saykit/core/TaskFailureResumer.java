/*
 * Bridges a Play services Task failure into a coroutine by resuming the stored continuation with
 * the exception as a failed Result.
 */
package pellevan.saykit.core;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

final class TaskFailureResumer implements OnFailureListener {
    final Continuation continuation;

    TaskFailureResumer(SafeContinuation safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        // A SafeContinuation throws IllegalStateException if it has already been resumed.
        this.continuation.resumeWith(ResultKt.createFailure(exception));
    }
}
