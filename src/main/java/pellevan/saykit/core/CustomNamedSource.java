/*
 * NamedType that carries a name supplied by the caller and the fixed type code 1.
 */
package pellevan.saykit.core;

public final class CustomNamedSource implements NamedType {
   private final String name;
   /**
    * This code, 1 here against 2 in CustomNamedTarget, is the only difference between the two
    * classes.
    */
   private final int type = 1;

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public int getType() {
      return this.type;
   }

   public CustomNamedSource(String name) {
      super();
      this.name = name;
   }
}
