package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

/**
 * The write-side token for AppState; save uses it, while loading uses StorageDataTypeToken.
 */
internal class StorageDataTypeTokenCopy : TypeToken<AppState>()
