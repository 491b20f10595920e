/*
 * Gson TypeToken that captures the nullable RemoteConfigResponse type for generic deserialization.
 */
package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

class RemoteConfigResponseTypeToken : TypeToken<RemoteConfigResponse?>() {
}
