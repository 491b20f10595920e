/*
 * Fetches a JSON payload over HTTP from a URL built out of a LoadRequest, and keeps a remote
 * config as JSON in a file so that readData can return it later. Each step (network fetch, file
 * read or write, serializing, parsing) catches any Throwable, reports it and returns null or skips
 * the write, so callers get a null result instead of an exception. The collaborators used here,
 * such as gsonSerializer, fileSystemAccess, logger and pingUrlBuilder, come from the delegated
 * SessionComponents.
 */
package pellevan.saykit.core

import java.io.File
import kotlin.time.Duration.Companion.seconds
import okhttp3.HttpUrl
import okio.buffer

internal class LiveUpdatesRepository(components: SessionComponents):
    SessionComponents by components {

    /**
     * Cached config lives in the SayKit directory, so it survives between sessions and is
     * read back by readData.
     */
    private val conversionsFile = File(sayKitDirectory.directory, "conversions.json")

    /**
     * Turns the cached file text back into a RemoteConfigResponse; if parsing fails, the error is
     * reported and null is returned, and readData passes that null on.
     */
    private suspend fun deserializeData(json: String): RemoteConfigResponse? {
        return try {
            gsonSerializer.deserializeRemoteConfig(json)
        } catch (throwable: Throwable) {
            logError("[LiveUpdates][Repository][deserializeData]", throwable)
            null
        }
    }

    /**
     * Parses the network body for loadResponse; malformed JSON yields null instead of throwing.
     */
    private suspend fun deserializeResponse(json: String): JsonPayload? {
        return try {
            gsonSerializer.deserializePayload(json)
        } catch (throwable: Throwable) {
            logError("[LiveUpdates][Repository][deserializeResponse]", throwable)
            null
        }
    }

    /**
     * A null result here makes writeData return early, so nothing is written and the file keeps
     * its earlier content.
     */
    private suspend fun serializeData(conversion: RemoteConfigResponse): String? {
        return try {
            gsonSerializer.serializeRemoteConfig(conversion)
        } catch (throwable: Throwable) {
            logError("[LiveUpdates][Repository][serializeData]", throwable)
            null
        }
    }

    /**
     * A failed write is reported but not rethrown, so writeData returns normally even when nothing
     * was stored.
     */
    private suspend fun writeToFile(json: String) {
        try {
            fileSystemAccess.writeToFile(conversionsFile, json)
        } catch (throwable: Throwable) {
            logError("[LiveUpdates][Repository][writeToFile]", throwable)
        }
    }

    private suspend fun loadFromNetwork(url: HttpUrl): String? {
        return try {
            // 5.seconds.inWholeSeconds evaluates to 5; use closes the source after the whole body
            // is read as UTF-8.
            val source = HttpClient.fetchSource(url, 5.seconds.inWholeSeconds)
            source.use { buffer ->
                buffer.readString(Charsets.UTF_8)
            }
        } catch (exception: HttpStatusException) {
            logError("[LiveUpdates][Repository][loadFromNetwork]", exception)
            null
        } catch (throwable: Throwable) {
            logger.logError("[LiveUpdates][Repository][loadFromNetwork]", throwable)
            null
        }
    }

    /**
     * Returns null when either the fetch or the parsing fails; the request only shapes the URL
     * through pingUrlBuilder.
     */
    suspend fun loadResponse(request: LoadRequest): JsonPayload? {
        val url = pingUrlBuilder.buildPingUrl(request)
        logger.debug("[LiveUpdates][Repository][loadResponse] url=$url")
        val json = loadFromNetwork(url) ?: return null
        logger.debug("[LiveUpdates][Repository][loadResponse] json=$json")
        return deserializeResponse(json)
    }

    /**
     * Sends each failure to three places: the logger, an sk_debug analytics event carrying the
     * description and the throwable's message, and the crash reporter.
     */
    private fun logError(briefErrorDescription: String, throwable: Throwable) {
        logger.logError(briefErrorDescription, throwable)
        analyticsTracker.logEvent("sk_debug",
            extra = briefErrorDescription,
            extra2 = throwable.message)
        crashReporter.recordException(throwable)
    }

    /**
     * A failed read returns null, which readData treats as having no cached config.
     */
    private suspend fun readFromFile(): String? {
        return try {
            fileSystemAccess.readFromFile(conversionsFile)
        } catch (throwable: Throwable) {
            logError("[LiveUpdates][Repository][readFromFile]", throwable)
            null
        }
    }

    suspend fun writeData(data: RemoteConfigResponse) {
        val json = serializeData(data) ?: return
        logger.debug("[LiveUpdates][Repository][writeData] json=$json")
        writeToFile(json)
    }

    suspend fun readData(): RemoteConfigResponse? {
        val json = readFromFile() ?: return null
        logger.debug("[LiveUpdates][Repository][readData] json=$json")
        return deserializeData(json)
    }
}
