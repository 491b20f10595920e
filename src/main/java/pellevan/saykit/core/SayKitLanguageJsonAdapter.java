/*
 * Gson adapter that turns a SayKitLanguage into a bare JSON string of its code and back; serialize
 * casts its argument, so it must only be registered for SayKitLanguage.
 */
package pellevan.saykit.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import pellevan.saykit.SayKitLanguage;

public final class SayKitLanguageJsonAdapter implements JsonDeserializer, JsonSerializer {
   @Override
   public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      // Stored as the language code, e.g. "de"; a code SayKit no longer knows reads as no language.
      return SayKitLanguage.Companion.create(json.getAsJsonPrimitive().getAsString());
   }

   @Override
   public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
      // Writes the same code that deserialize passes to create, so a known language reads back as
      // itself.
      return new JsonPrimitive(((SayKitLanguage) src).getCode());
   }
}
