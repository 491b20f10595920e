/*
 * Supplies SessionData as a Gson TypeToken for JSON parsing and writing.
 */
package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

internal class SessionDataTypeToken : TypeToken<SessionData>()
