/*
 * Gives Gson the full generic type List<AdGroupSettings>, which erasure would otherwise lose.
 */
package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

internal class AdGroupSettingsListTypeToken : TypeToken<List<AdGroupSettings>>()
