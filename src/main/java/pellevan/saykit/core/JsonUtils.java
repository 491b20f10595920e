/*
 * Static JSON helpers over the shared Gson from ServiceLocator. They throw
 * IllegalArgumentException instead of returning null.
 */
package pellevan.saykit.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import pellevan.shared.util.StringKt;

public final class JsonUtils {
    public static final int DEFAULT_VALUE = 0;

    private JsonUtils() {
    }

    public static final Object fromJsonElement(JsonElement jsonElement, Type type) {
        Gson gson = ServiceLocator.getGson().getValue();
        Object result = gson.fromJson(jsonElement, type);
        // Gson yields null for a JSON null element, which becomes an exception here.
        if (result == null) {
            throw new IllegalArgumentException("Failed to deserialize json");
        }
        return result;
    }

    public static final <T> T fromJsonString(String json, Type type) {
        T result = ServiceLocator.getGson().getValue().fromJson(json, type);
        // Empty input or the literal null gives a null result from Gson, so the call throws.
        if (result == null) {
            throw new IllegalArgumentException("Failed to deserialize json");
        }
        return result;
    }

    public static final JsonElement toJsonElement(Object obj, Type type) {
        return ServiceLocator.getGson().getValue().toJsonTree(obj, type);
    }

    public static final <T> String toJsonString(T obj, Type type) {
        // If the helper maps the output to null the call throws. Gson writes a null object as the
        // text null, which is not blank.
        String json = StringKt.getTrimOrNullIfBlank(ServiceLocator.getGson().getValue().toJson(obj, type));
        if (json != null) {
            return json;
        }
        throw new IllegalArgumentException("Failed to serialize object");
    }
}
