package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

/**
 * The token for the storage file: loadInitialState parses storage.json as AppState through it,
 * and save writes it.
 */
internal class StorageDataTypeToken : TypeToken<AppState>()
