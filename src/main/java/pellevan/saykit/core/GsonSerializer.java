/*
 * Converts remote config and payload objects to and from JSON. It uses the Gson instance of a
 * wrapped JsonProvider, fetched again on every call.
 */
package pellevan.saykit.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class GsonSerializer implements JsonProvider {

    private final JsonProvider delegate;

    GsonSerializer(JsonProvider jsonProvider) {
        this.delegate = jsonProvider;
    }

    public final RemoteConfigResponse deserializeRemoteConfig(String json) {
        // The TypeToken subclass carries the exact type to Gson. For empty input Gson returns null
        // rather than throwing.
        TypeToken<RemoteConfigResponse> typeToken = new RemoteConfigResponseTypeToken();
        return this.delegate.getGson().fromJson(json, typeToken.getType());
    }

    public final JsonPayload deserializePayload(String json) {
        TypeToken<JsonPayload> typeToken = new JsonPayloadToken();
        return this.delegate.getGson().fromJson(json, typeToken.getType());
    }

    @Override // pellevan.saykit.core.JsonProvider
    public final Gson getGson() {
        return this.delegate.getGson();
    }

    public final String serializeRemoteConfig(RemoteConfigResponse remoteConfigResponse) {
        // Uses the same token as deserializeRemoteConfig, so deserializeRemoteConfig can read this
        // output back.
        TypeToken<RemoteConfigResponse> typeToken = new RemoteConfigResponseTypeToken();
        return this.delegate.getGson().toJson(remoteConfigResponse, typeToken.getType());
    }
}
