/*
 * Treats only the value 1 as on; 0, 2 and negative values are all off.
 */
package pellevan.saykit.core;

public abstract class IntToBoolean {
   public static final boolean isFlagOn(int amount) {
      return amount == 1;
   }
}
