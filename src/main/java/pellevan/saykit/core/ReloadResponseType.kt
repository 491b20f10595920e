package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

/**
 * The migration answer; only its reloadConfig flag is read.
 */
internal class ReloadResponseType : TypeToken<ConfigValues>()
