/*
 * Gson adapter that stores a DurationHolder as a whole number of seconds.
 */
package pellevan.saykit.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class DurationJsonAdapter implements JsonDeserializer, JsonSerializer {
   @Override
   public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      // The JSON number is read as seconds, so 90 gives a holder of 90 seconds; the trailing 0
      // only selects the raw-long constructor.
      long duration = DurationKt.toDuration(json.getAsJsonPrimitive().getAsLong(), DurationUnit.SECONDS);
      return new DurationHolder(duration, 0);
   }

   @Override
   public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
      // Only whole seconds are written, and any fraction is dropped. A 90.7-second value is
      // written as 90, so a round trip loses sub-second precision.
      return new JsonPrimitive(Long.valueOf(DurationInterop.inWholeSeconds(DurationInterop.unboxed(((DurationHolder)src).getValue()))));
   }
}
