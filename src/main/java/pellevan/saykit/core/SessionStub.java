package pellevan.saykit.core;

/**
 * The SDK's build: it has no state, and is handed out through RuntimeComponents.
 */
public final class SessionStub {
   SessionStub() {
   }

   /**
    * The build number of this SayKit version, as the catalogue and support URLs send it.
    */
   public final int getSayKitVersion() {
      return 2023100300;
   }
}
