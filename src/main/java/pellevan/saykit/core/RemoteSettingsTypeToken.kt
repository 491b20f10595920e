/*
 * Supplies RemoteSettings as a Gson TypeToken for JSON conversion calls.
 */
package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

internal class RemoteSettingsTypeToken : TypeToken<RemoteSettings>()
