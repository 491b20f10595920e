/*
 * NamedType whose name is always the literal Game and whose type code is chosen by the caller.
 */
package pellevan.saykit.core;

public final class GameNameType implements NamedType {
   private final int type;

   public GameNameType(int type) {
      super();
      this.type = type;
   }

   @Override
   public String getName() {
      return "Game";
   }

   @Override
   public int getType() {
      return this.type;
   }
}
