/*
 * Static accessor that returns the single shared zero DurationHolder, not a new instance.
 */
package pellevan.saykit.core;

public abstract class ZeroDurationFactory {
   public static DurationHolder getZero() {
      return DurationHolder.getZero();
   }
}
