package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

/**
 * Writes settings as a whole object when the merged config is saved.
 */
internal class SettingsWriteTypeToken : TypeToken<AnrSettings>()
