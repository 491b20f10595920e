package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

/**
 * Subclassed so Gson keeps the generic Map<String, Any> type, which erasure would otherwise lose.
 */
class MapTypeToken2 : TypeToken<Map<String, Any>>()
