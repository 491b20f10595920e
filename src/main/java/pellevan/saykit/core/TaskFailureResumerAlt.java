package pellevan.saykit.core;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

/**
 * Resumes the coroutine with the task exception, the same as TaskFailureResumer.
 */
final class TaskFailureResumerAlt implements OnFailureListener {
    final Continuation continuation;

    TaskFailureResumerAlt(SafeContinuation safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        Continuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // The safe continuation allows only one resume.
        continuation.resumeWith(ResultKt.createFailure(exception));
    }
}
