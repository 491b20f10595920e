/*
 * Captures List<AdPlacementInfo> as a runtime type for Gson parsing.
 */
package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

internal class AdPlacementInfoListTypeToken : TypeToken<List<AdPlacementInfo>>()
