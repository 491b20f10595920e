/*
 * Static factory that creates a new GsonSerializer over the given Gson provider.
 */
package pellevan.saykit.core;

public abstract class GsonSerializerFactory {
    public static final GsonSerializer create(JsonProvider jsonProvider) {
        return new GsonSerializer(jsonProvider);
    }
}
