/*
 * Supplies Map<String, Any> as a Gson TypeToken for loosely typed JSON objects.
 */
package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

internal class StringMapTypeToken : TypeToken<Map<String, Any>>()
