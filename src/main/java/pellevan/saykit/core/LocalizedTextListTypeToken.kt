/*
 * Captures List<LocalizedText> as a runtime type so Gson can deserialize it.
 */
package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

internal class LocalizedTextListTypeToken : TypeToken<List<LocalizedText>>()
