/*
 * Gson type token capturing Map<String, Any> so generic parsing keeps its type.
 */
package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

internal class ItemLossParamsType : TypeToken<Map<String, Any>>()
