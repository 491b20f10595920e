package pellevan.saykit.core;

public abstract class ConnectionMonitorFactory {
   /**
    * Despite its name, this builds an SdkVersionReporter.
    */
   public static final SdkVersionReporter create(StubComponents deps) {
      return new SdkVersionReporter(deps);
   }
}
