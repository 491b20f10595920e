package pellevan.saykit.core;

/**
 * Returns a new RequestCodeCounter on each call, not a shared instance.
 */
public abstract class DefaultStoreFactory {
   public static final RequestCodeCounter create() {
      return new RequestCodeCounter();
   }
}
