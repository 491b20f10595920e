/*
 * Logcat wrapper, tagged [SayKit], that drops every message until setEnabled(true) is called. It
 * starts disabled because the boolean field defaults to false, so early messages are lost.
 */
package pellevan.saykit.core;

import android.util.Log;

public final class SdkLogger {
   private boolean enabled;

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public final void debug(String message) {
      if (enabled) {
         Log.d("[SayKit]", message);
      }

   }

   public final void logError(String message) {
      if (enabled) {
         Log.e("[SayKit]", message);
      }

   }

   /**
    * Same as the one-argument logError, but the throwable's stack trace is also written to logcat.
    */
   public final void logError(String message, Throwable error) {
      if (enabled) {
         Log.e("[SayKit]", message, error);
      }

   }

   public final void logWarning(String message) {
      if (enabled) {
         Log.w("[SayKit]", message);
      }

   }

   /**
    * ANR reports go out at warning level with the fixed message [AnrTracker] and the throwable's
    * stack trace.
    */
   public final void logAnr(Throwable error) {
      if (enabled) {
         Log.w("[SayKit]", "[AnrTracker]", error);
      }

   }

   SdkLogger() {
   }
}
