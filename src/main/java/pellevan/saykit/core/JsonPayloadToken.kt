package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

/**
 * Reads a live-updates ping response.
 */
internal class JsonPayloadToken : TypeToken<JsonPayload>()
