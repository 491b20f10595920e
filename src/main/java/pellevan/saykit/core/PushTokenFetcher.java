/*
 * Requests the Firebase Cloud Messaging registration token and delivers the outcome through one of
 * two callbacks.
 */
package pellevan.saykit.core;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.functions.Function1;

public final class PushTokenFetcher {
   /**
    * The FirebaseMessaging singleton is looked up once, when the fetcher is built, so Firebase
    * must be initialized before construction.
    */
   private final FirebaseMessaging messaging = FirebaseMessaging.getInstance();

   /**
    * Exactly one callback runs; a token goes through TrimmedStringCallback first.
    */
   public final void fetchToken(Function1 tokenCallback, Function1 errorCallback) {
      Task task = this.messaging.getToken();
      // The listeners are attached without an executor, so they run on the main thread, including
      // when the task has already finished.
      task.addOnFailureListener(error -> notifyFailure(errorCallback, error));
      Function1 trimmedCallback = new TrimmedStringCallback(tokenCallback);
      task.addOnSuccessListener(result -> notifySuccess(trimmedCallback, result));
   }

   private static final void notifyFailure(Function1 errorCallback, Exception error) {
      errorCallback.invoke(error);
   }

   private static final void notifySuccess(Function1 callback, Object result) {
      callback.invoke(result);
   }

   PushTokenFetcher() {
   }
}
