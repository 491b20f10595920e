/*
 * Gson adapter that writes BooleanFlag as the JSON number 1 or 0 and reads it back the same way.
 */
package pellevan.saykit.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class BooleanFlagJsonAdapter implements JsonDeserializer, JsonSerializer {
   @Override
   public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      BooleanFlag flag;
      // Only exactly 1 reads as true, and 0, 2 or -1 all give false. A non-primitive element
      // throws from getAsJsonPrimitive, and a non-numeric string throws NumberFormatException.
      if (json.getAsJsonPrimitive().getAsInt() == 1) {
         flag = BooleanFlag.getTrue();
      } else {
         flag = BooleanFlag.getFalse();
      }

      return flag;
   }

   @Override
   public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
      JsonElement element;
      // The cast is unchecked, so this adapter must be registered for BooleanFlag only. True
      // writes 1 and false writes 0, which matches deserialize.
      if (((BooleanFlag)src).getValue()) {
         element = new JsonPrimitive(Integer.valueOf(1));
      } else {
         element = new JsonPrimitive(Integer.valueOf(0));
      }

      return element;
   }
}
