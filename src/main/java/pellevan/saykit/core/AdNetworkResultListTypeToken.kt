/*
 * Gson type token carrying the generic List<AdNetworkResult> type for serialization.
 */
package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

internal class AdNetworkResultListTypeToken : TypeToken<List<AdNetworkResult>>()
