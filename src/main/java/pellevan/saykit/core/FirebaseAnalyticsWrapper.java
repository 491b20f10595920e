/*
 * Wraps the FirebaseAnalytics instance for the provider's Context. It logs events, either from
 * EventParams or from a ready Bundle, sets user properties, and fetches the app instance id
 * asynchronously. The constructor looks up the analytics instance once, using the provider, so the
 * provider must already be able to return a Context. The id fetch returns nothing directly:
 * results reach the caller only through the two callbacks, which the Task runs on the main thread.
 */
package pellevan.saykit.core;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function1;

public final class FirebaseAnalyticsWrapper implements ContextProvider {
   private final ContextProvider contextProvider;
   private final FirebaseAnalytics analytics;

   @Override
   public final Context getContext() {
      return this.contextProvider.getContext();
   }

   public final void setUserProperty(String name, String value) {
      this.analytics.setUserProperty(name, value);
   }

   public final void logEvent(String name, EventParams data) {
      // A null EventParams logs the event with no parameters instead of failing.
      this.analytics.logEvent(name, data != null ? data.toBundle() : null);
   }

   public final void logEventBundle(Bundle bundle, String name) {
      this.analytics.logEvent(name, bundle);
   }

   public final void fetchAppInstanceId(Function1 callback, Function1 errorCallback) {
      Task task = this.analytics.getAppInstanceId();
      // The failure and success listeners are separate, so each completed task fires one of the
      // two paths, never both.
      task.addOnFailureListener(error -> notifyFailure(errorCallback, error));
      // Only the success path is wrapped in TrimmedStringCallback; errors reach errorCallback
      // unchanged.
      Function1 trimmedCallback = new TrimmedStringCallback(callback);
      task.addOnSuccessListener(result -> notifySuccess(trimmedCallback, result));
   }

   private static final void notifyFailure(Function1 errorCallback, Exception error) {
      errorCallback.invoke(error);
   }

   private static final void notifySuccess(Function1 callback, Object result) {
      callback.invoke(result);
   }

   FirebaseAnalyticsWrapper(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
      // This relies on getContext, so contextProvider must be assigned first, as it is on the line
      // above.
      this.analytics = FirebaseAnalytics.getInstance(this.getContext());
   }
}
