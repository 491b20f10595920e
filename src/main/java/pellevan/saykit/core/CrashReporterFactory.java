/*
 * Static factory that builds a new CrashReporter on each call.
 */
package pellevan.saykit.core;

public abstract class CrashReporterFactory {
   public static final CrashReporter create() {
      return new CrashReporter();
   }
}
