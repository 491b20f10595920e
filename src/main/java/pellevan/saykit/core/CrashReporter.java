/*
 * Thin wrapper over the FirebaseCrashlytics singleton that passes user ids, exceptions, log lines
 * and custom keys straight through.
 */
package pellevan.saykit.core;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashReporter {
   /**
    * The instance is fetched once, at construction, so Firebase must be initialized before any
    * CrashReporter is created.
    */
   private final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

   public final void setUserId(String userId) {
      this.crashlytics.setUserId(userId);
   }

   public final void recordException(Throwable error) {
      this.crashlytics.recordException(error);
   }

   public final void log(String message) {
      this.crashlytics.log(message);
   }

   public final void setCustomKey(String key, String value) {
      this.crashlytics.setCustomKey(key, value);
   }

   CrashReporter() {
   }
}
