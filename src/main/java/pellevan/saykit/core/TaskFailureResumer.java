package pellevan.saykit.core;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

/**
 * Resumes a suspended coroutine with the task's exception, so the caller's await throws it.
 */
final class TaskFailureResumer implements OnFailureListener {
    final Continuation continuation;

    TaskFailureResumer(SafeContinuation safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        Continuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // Resumes at most once through the safe continuation; a second resume would throw.
        continuation.resumeWith(ResultKt.createFailure(exception));
    }
}
