package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

/**
 * Carries the generic type Options for Gson deserialization.
 */
internal class OptionsTypeToken : TypeToken<Options>()
