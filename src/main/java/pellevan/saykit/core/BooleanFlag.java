/*
 * Immutable boolean wrapper with two shared instances, TRUE and FALSE; the constructor is private,
 * so code outside the class gets only these two.
 */
package pellevan.saykit.core;

public final class BooleanFlag {
   private static final BooleanFlag FALSE = new BooleanFlag(false);
   private static final BooleanFlag TRUE = new BooleanFlag(true);
   private final boolean value;

   private BooleanFlag(boolean value) {
      this.value = value;
   }

   public final boolean getValue() {
      return this.value;
   }

   public static final BooleanFlag getFalse() {
      return FALSE;
   }

   public static final BooleanFlag getTrue() {
      return TRUE;
   }
}
