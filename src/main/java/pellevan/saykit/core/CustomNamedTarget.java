/*
 * NamedType that carries a name supplied by the caller and the fixed type code 2.
 */
package pellevan.saykit.core;

public final class CustomNamedTarget implements NamedType {
   private final String name;
   /**
    * Type code 2 is what tells a target apart from a CustomNamedSource, which otherwise looks the
    * same.
    */
   private final int type = 2;

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public int getType() {
      return this.type;
   }

   public CustomNamedTarget(String name) {
      super();
      this.name = name;
   }
}
