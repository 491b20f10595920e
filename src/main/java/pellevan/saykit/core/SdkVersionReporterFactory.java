/*
 * Static factory that passes the given StubComponents to a new SdkVersionReporter on each call.
 */
package pellevan.saykit.core;

public abstract class SdkVersionReporterFactory {
   /**
    * Builds an SdkVersionReporter.
    */
   public static final SdkVersionReporter create(StubComponents deps) {
      return new SdkVersionReporter(deps);
   }
}
