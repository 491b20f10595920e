package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

/**
 * Carries the generic type RemoteSettings for Gson deserialization.
 */
internal class ImpressionDataTypeToken : TypeToken<RemoteSettings>()
