/*
 * Static accessor that returns the shared false BooleanFlag instance instead of building a new
 * one.
 */
package pellevan.saykit.core;

public abstract class BooleanFlagFactory {
   public static BooleanFlag getFalse() {
      return BooleanFlag.getFalse();
   }
}
