package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

/**
 * The read-side token for the storage file; loadInitialState parses storage.json as AppState
 * through it.
 */
internal class StorageDataTypeToken : TypeToken<AppState>()
