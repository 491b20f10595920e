package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

/**
 * Writes ads_settings as a whole object when the merged config is saved.
 */
internal class AdsSettingsWriteTypeToken : TypeToken<SdkConfig>()
