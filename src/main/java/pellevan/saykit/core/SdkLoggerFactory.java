/*
 * Static factory that builds a new, initially disabled SdkLogger on each call.
 */
package pellevan.saykit.core;

public abstract class SdkLoggerFactory {
   public static final SdkLogger create() {
      return new SdkLogger();
   }
}
