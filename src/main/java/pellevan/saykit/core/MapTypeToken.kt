/*
 * Gson type token that deserializes JSON objects into Map<String, Any>.
 */
package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

internal class MapTypeToken : TypeToken<Map<String, Any>>()
