/*
 * Holds the SDK's current remote configuration in one shared singleton, filling it first from a
 * cached file or a bundled asset and then refreshing it over the network. loadConfig seeds config,
 * and initialize then picks either a full JSON fetch (initRoutine) or a chunked binary update
 * (requestUpdate) based on the runtime fields of whatever config is already present. Both network
 * paths replace config, apply its debug level, write the result to the same
 * per-app-key-and-version file that loadConfig reads, and set configLoaded. initAndNotify,
 * tryRefreshConfig and reloadConfigManually all re-enter initialize and then fire listeners
 * through events.
 */
package pellevan.saykit.core

import android.net.Uri
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.launch
import okio.GzipSource
import okio.buffer
import okio.source
import pellevan.saykit.SayKitRemoteConfigUpdatedCallback

internal object RemoteConfigManager {
    /**
     * Resolved from ServiceLocator on every access rather than captured once.
     */
    val events: SafeCallbackWrapper
        get() = ServiceLocator.safeCallbacks.value
    private const val configUrl = "https://app.remote-config.example/config/"
    private const val migrateUrl = "https://live.remote-config.example/live/migrate"
    /**
     * Used when the config's request_config_timeout is not positive, and always for the migrate
     * POST.
     */
    private const val defaultTimeout = 5

    /**
     * Set by initialize after either fetch path returns, even when the fetch failed or was
     * rejected.
     */
    var isInitialized = false
        private set
    /**
     * True once storage, asset or network produced a parsed config; notifyWhenReady throws without
     * it.
     */
    private var configLoaded = false
    /**
     * Set only through configure and gates the dispatch in notifyWhenReady.
     */
    private var notifyEnabled = false
    var updateCallback: SayKitRemoteConfigUpdatedCallback? = null
        private set

    /**
     * Network updates assign a new object here rather than mutating the live one, so readers never
     * see a half-merged config.
     */
    private var config: RemoteConfig = RemoteConfig()

    @JvmStatic
    fun getConfig(): RemoteConfig = config

    private suspend fun initRoutine()  {
        val url = buildConfigUrl(true)
        val fetchTimeout = TimeUtils.getElapsedMillis()
        // For example, a timeout of 0 or -1 falls back to 5, while 10 is used as is.
        val configTimeout = if (config.runtime.request_config_timeout > 0) {
            config.runtime.request_config_timeout.toInt()
        } else {
            defaultTimeout
        }
        val (payload, networkError) = HttpClient.fetchText(url, configTimeout)
        if (networkError.isNotEmpty()) {
            AnalyticsEvent.trackEvent("rcm_remote_exc", 0, 0, 0, 0, "NetworkError: $networkError")
        }
        if (payload.isNotEmpty()) {
            HttpClient.switchToFallbackMode()
        }
        try {
            // Only payloads starting with '{' are parsed; "Wrong data" is tracked only when no
            // network error was already reported, so one failure is not reported twice.
            if (payload.isEmpty() || payload[0] != '{') {
                if (networkError.isEmpty()) {
                    AnalyticsEvent.trackEvent("rcm_remote_exc", 0, 0, 0, 0, "Wrong data: $payload")
                }
                return
            }

            // Parsing happens before assignment, so a parse exception leaves the previous config
            // in place.
            val nextConfig = RemoteConfigLoader.parseConfig(payload)
            config = nextConfig
            applyDebugSettings(nextConfig)
            AnalyticsEvent.trackEvent(
                "config_loaded",
                config.runtime.disable_rc_v2,
                (TimeUtils.getElapsedMillis() - fetchTimeout).toInt(),
                0,
                0,
                "network",
                "v1"
            )

            // Same name pattern as loadConfig and readCachedConfig, e.g. appKey "abc" and version
            // "1.2" give config_abc_1.2.json, so the next start finds this file.
            val configFileName = "config_${SayKitInitializer.getConfig().appKey}_${ServiceLocator.appInfo.value.version.name}.json"
            Logger.debug("Saving config to $configFileName")
            val fileStore = FileStore(configFileName)
            fileStore.writeText(payload)
            // A write failure skips this line and lands in the catch, although config has already
            // been replaced.
            configLoaded = true
        } catch (ex: Throwable) {
            AnalyticsEvent.trackEvent("rcm_remote_exc", 0, 0, 0, 0, "${ex.message} Data size: ${payload.length}")
            Logger.error("RemoteConfigManager initRoutine data size: ${payload.length} json: $payload")
            Logger.error("RemoteConfigManager initRoutine exception: ${ex.message}")
        }
    }

    /**
     * Asks for the v2 format and merges the returned chunks onto a copy of the current config.
     */
    private suspend fun requestUpdate() {
        val url = buildConfigUrl(false)
        val fetchTimeout = TimeUtils.getElapsedMillis()
        val configTimeout = if (config.runtime.request_config_timeout > 0) {
            config.runtime.request_config_timeout.toInt()
        } else {
            defaultTimeout
        }
        val (payload, networkError) = HttpClient.fetchBytes(url, configTimeout)
        if (networkError.isNotEmpty()) {
            AnalyticsEvent.trackEvent("sk_exception", 0, 0, 0, 0, "[RCM.RequestRemoteConfigUpdate] NetworkError: $networkError")
        }
        if (payload.isNotEmpty()) {
            HttpClient.switchToFallbackMode()
        }
        try {
            if (payload.isEmpty()) {
                if (networkError.isEmpty()) {
                    AnalyticsEvent.trackEvent("sk_exception", 0, 0, 0, 0, "[RCM.RequestRemoteConfigUpdate] Server returned empty byte[].")
                }
                return
            }

            val unpackTimeout = TimeUtils.getElapsedMillis()
            // Merging into a copy means a chunk that fails halfway leaves the live config
            // untouched.
            val nextConfig = config.DeepCopy()
            val chunks = unpackConfigChunks(payload, nextConfig)
            config = nextConfig
            applyDebugSettings(nextConfig)
            AnalyticsEvent.trackEvent(
                "config_loaded",
                (TimeUtils.getElapsedMillis() - fetchTimeout).toInt(),
                chunks,
                (TimeUtils.getElapsedMillis() - unpackTimeout).toInt(),
                0,
                "network",
                config.runtime.hash
            )

            val configFileName = "config_${SayKitInitializer.getConfig().appKey}_${ServiceLocator.appInfo.value.version.name}.json"
            Logger.debug("Saving config to $configFileName")
            val fileStore = FileStore(configFileName)
            // The merged config is serialized because the payload is binary chunks, not JSON that
            // could be stored directly.
            fileStore.writeText(RemoteConfigLoader.toJson(config))
            configLoaded = true
        } catch (ex: Throwable) {
            AnalyticsEvent.trackEvent("sk_exception", 0, 0, 0, 0, "[RCM.RequestRemoteConfigUpdate] ${ex.message} Data size: ${payload.size}")
            Logger.error("RemoteConfigManager initRoutine exception: ${ex.message}")
        }
    }

    suspend fun initialize() {
        // The chunked path needs a known hash and disable_rc_v2 other than 1; e.g. disable_rc_v2 0
        // with an empty hash still takes the full fetch.
        if (config.runtime.disable_rc_v2 != 1 && config.runtime.hash.isNotEmpty()) {
            requestUpdate()
        } else {
            initRoutine()
        }
        isInitialized = true
    }

    suspend fun initAndNotify() {
        initialize()
        // Listeners are notified whether or not the fetch succeeded.
        events.safeInvoke(RemoteConfigUpdateNotifier)
    }

    suspend fun notifyWhenReady() {
        initialize()
        // Throws when neither storage, asset nor network ever produced a config.
        if (!configLoaded) {
            throw IllegalStateException("Remote config not initialized")
        }
        if (notifyEnabled) {
            events.safeInvoke(RemoteConfigUpdateDispatcher)
        }
    }

    /**
     * Returns the cache file's path, not its contents.
     */
    fun readCachedConfig(): String {
        val cachedName = "config_${SayKitInitializer.getConfig().appKey}_${ServiceLocator.appInfo.value.version.name}.json"
        val cached = FileStore(cachedName)
        return cached.getPath()
    }

    private const val REFRESH_RATE_LIMITER = 15
    /**
     * Starts at 0, so the first call succeeds only once getElapsedSeconds exceeds 15.
     */
    private var lastRefreshTime = 0
    fun tryRefreshConfig(): Boolean {
        // The comparison is strict: with lastRefreshTime 100, a call at 115 returns false and one
        // at 116 returns true.
        if (TimeUtils.getElapsedSeconds() - lastRefreshTime > REFRESH_RATE_LIMITER) {
            lastRefreshTime = TimeUtils.getElapsedSeconds()
            // Runs asynchronously, so true means a refresh was started, not that it finished.
            ServiceHolder.getInstance().launch {
                initAndNotify()
            }
            return true
        }

        return false
    }

    /**
     * Parses before writing, so an asset that fails to parse is never copied into storage; any
     * failure is logged to three reporters and yields null.
     */
    private suspend fun readAssetConfig(assetName: String, configFileName: String): RemoteConfig? {
        return try {
            val assetsJson = ServiceLocator.application.value.assets.open(assetName).source().buffer().use {
                it.readString(Charsets.UTF_8)
            }
            val assetsConfig = RemoteConfigLoader.parseConfig(assetsJson)

            val fileStore = FileStore(configFileName)
            fileStore.writeText(assetsJson)
            assetsConfig
        } catch (ex: Throwable) {
            ServiceLocator.sdkLogger.value.logError("[RemoteConfigManager]", ex)
            ServiceLocator.eventReporter.value.logEvent("sk_debug", extra = "[RemoteConfigManager]", extra2 = ex.message)
            ServiceLocator.crashReporter.value.recordException(ex)
            null
        }
    }

    /**
     * Full fetches omit v=2; both kinds send the current hash, which is empty when none is known.
     */
    private fun buildConfigUrl(fullBundle: Boolean): String {
        var output = "$configUrl${SayKitInitializer.getConfig().appKey}"
        output += "?version=${ServiceLocator.appInfo.value.version.name}"
        output += "&device_id=${SayKitInitializer.getStorage().idfv}"
        output += "&idfa=${SayKitInitializer.getStorage().idfa}"
        output += "&saykit=2023100300"
        output += "&lng=${Locale.getDefault().language}"
        // Random.nextInt excludes its upper bound, giving a nine-digit value from 100000000 to
        // 899999999 that differs per request.
        output += "&_=${Random.nextInt(100000000, 900000000)}"
        if (!fullBundle) {
            output += "&v=2"
        }
        output += "&hash=${config.runtime.hash}"
        output += "&memory=${ServiceLocator.ramInfo.value.getTotalMemoryMb()}"
        output += "&graphics_memory=0"
        // Only device name and OS are percent-encoded; the other values are appended as they are.
        output += "&device_name=${Uri.encode(ServiceLocator.deviceNameProvider.value.getDeviceName())}"
        output += "&device_os=${Uri.encode(ServiceLocator.deviceNameProvider.value.getDeviceOs())}"
        return output
    }

    /**
     * Returns null both when the file is missing and when reading or parsing throws.
     */
    private suspend fun readStoredConfig(configFileName: String): RemoteConfig? {
        return try {
            val storedFile = FileStore(configFileName)
            if (!storedFile.exists()) {
                null
            }
            else {
                val config = storedFile.readText()
                RemoteConfigLoader.parseConfig(config)
            }
        } catch (ex: Throwable) {
            ServiceLocator.sdkLogger.value.logError("[RemoteConfigManager]", ex)
            ServiceLocator.eventReporter.value.logEvent("sk_debug", extra = "[RemoteConfigManager]", extra2 = ex.message)
            ServiceLocator.crashReporter.value.recordException(ex)
            null
        }
    }

    /**
     * Storage wins over the bundled asset, and a successful asset read also seeds storage for
     * later starts.
     */
    suspend fun loadConfig(appKey: String, version: String) {
        val configFileName = "config_${appKey}_${version}.json"
        val storedConfig = readStoredConfig(configFileName)
        if (storedConfig != null) {
            config = storedConfig
            applyDebugSettings(storedConfig)
            configLoaded = true
            ServiceLocator.sdkLogger.value.debug("[RemoteConfigManager] Init from storage")
            ServiceLocator.eventReporter.value.logEvent("config_loaded", extra = "cached")

            return
        }

        // For appKey "abc" and version "1.2" the asset is saykit_abc_1.2.json.
        val assetConfigName = "saykit_${appKey}_${version}.json"
        val assetConfig = readAssetConfig(assetConfigName, configFileName)
        if (assetConfig == null) {
            ServiceLocator.sdkLogger.value.logWarning("[RemoteConfigManager] RemoteConfig cannot be loaded from assets/storage")
            ServiceLocator.eventReporter.value.logEvent("sk_debug", extra = "[RemoteConfigManager] RemoteConfig cannot be loaded from assets/storage")
        } else {
            config = assetConfig
            applyDebugSettings(assetConfig)
            configLoaded = true
            ServiceLocator.sdkLogger.value.debug("[RemoteConfigManager] Init from assets")
            ServiceLocator.eventReporter.value.logEvent("config_loaded", extra = "embedded")
        }
    }

    // Layout: chunk count, then per chunk a compression type id, a byte size and the compressed bytes.
    private suspend fun unpackConfigChunks(raw: ByteArray, target: RemoteConfig): Int {
        // ByteBuffer reads big-endian by default; a payload shorter than four bytes makes wrap
        // throw, which requestUpdate catches.
        val chunksCount = ByteBuffer.wrap(raw, 0, Int.SIZE_BYTES).int

        // A zero or negative count merges nothing, yet requestUpdate still swaps in the unchanged
        // copy and rewrites the file.
        if (chunksCount <= 0) {
            return 0
        }

        var cursor = Int.SIZE_BYTES
        for (idx in 0 until chunksCount) {
            val typeId = ByteBuffer.wrap(raw, cursor, Int.SIZE_BYTES).int
            cursor += Int.SIZE_BYTES
            val chunkSize = ByteBuffer.wrap(raw, cursor, Int.SIZE_BYTES).int
            cursor += Int.SIZE_BYTES
            // Header fields are read in place, but the chunk body is checked against the remaining
            // bytes; e.g. bytes 00000001, type, 0000000A then ten bytes give cursor 12 and require
            // raw.size - 12 >= 10.
            if (chunkSize < 0 || chunkSize > raw.size - cursor) {
                throw IllegalArgumentException("Chunk size $chunkSize exceeds remaining data.")
            }
            val chunk = ByteArray(chunkSize)
            for (i in 0 until chunkSize) {
                chunk[i] = raw[cursor + i]
            }

            // Only GZIP chunks are decoded; Brotli or an unknown id throws and aborts the whole
            // update.
            val unpacker = when (CompressionType.create(typeId)) {
                null -> throw IllegalArgumentException("Compression is not detected.")
                CompressionType.Brotli -> throw IllegalArgumentException("Brotli compression is not supported.")
                CompressionType.GZIP -> {
                    val stream = ByteArrayInputStream(chunk)
                    val data = GzipSource(stream.source()).buffer().use {
                        it.readByteArray()
                    }
                    String(data, Charsets.UTF_8)
                }

                else -> throw IllegalArgumentException("Compression is not detected.")
            }
            // Chunks are merged into target in the order they appear in the payload.
            RemoteConfigLoader.mergeConfig(target, unpacker)
            cursor += chunkSize
        }

        return chunksCount
    }

    /**
     * Posts the source to the migrate endpoint and re-runs initialize only when the response asks
     * for it.
     */
    suspend fun reloadConfigManually(source: String) {
        val requestUrl =
            "$migrateUrl?idfa=${SayKitInitializer.getStorage().idfa}" +
            "&idfv=${SayKitInitializer.getStorage().idfv}" +
            "&appKey=${SayKitInitializer.getConfig().appKey}" +
            "&version=${ServiceLocator.appInfo.value.version.name}" +
            "&ts=${TimeUtils.getElapsedSeconds()}" +
            "&installTs=${ImpressionLogManager.impressionData.firstStartTimestamp}" +
            "&saykit=2023100300" +
            "&config_version=${Bootstrap.getAppVersion()}"
        val payload = """{"source": "$source"}"""

        AnalyticsEvent.trackEvent("config_migration", 0, 0, 0, 0, source)
        val (raw, networkError) = HttpClient.postJson(requestUrl, defaultTimeout, payload)
        if (networkError.isNotEmpty()) {
            Logger.debug("SayKit: ReloadConfigManually: $networkError")
            return
        }
        if (raw.isEmpty()) {
            Logger.debug("SayKit: ReloadConfigManually: empty data")
            return
        }

        // Any parse failure becomes null and is treated as no reload.
        val parsed: ConfigValues? = try {
            Logger.debug("SayKit: ReloadConfigManually: $raw")
            JsonUtils.fromJsonString<ConfigValues>(raw, ReloadResponseType().type)
        } catch (ex: Throwable) {
            Logger.debug("SayKit: ReloadConfigManually error: ${ex.message}")
            null
        }
        // A reloadConfig of anything other than 1 leaves the current config alone.
        if (parsed != null && parsed.reloadConfig == 1) {
            Logger.debug("SayKit: ReloadConfigManually: Reload Config")
            initialize()

            events.safeInvoke(RemoteConfigUpdateNotifier)
        }
    }

    /**
     * Called after every config replacement so logging follows the active config.
     */
    private fun applyDebugSettings(config: RemoteConfig) {
        val level = config.runtime.debug
        Logger.setLevel(level)

        // A debug level of exactly 1 turns Facebook app-event logging on; any other value turns it
        // off.
        if (level == 1) {
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
            FacebookSdk.setIsDebugEnabled(true)
        }
        else {
            FacebookSdk.removeLoggingBehavior(LoggingBehavior.APP_EVENTS)
            FacebookSdk.setIsDebugEnabled(false)
        }
    }

    /**
     * Only stores the flag and callback; nothing is invoked here.
     */
    fun configure(notify: Boolean, callback: SayKitRemoteConfigUpdatedCallback?) {
        notifyEnabled = notify
        updateCallback = callback
    }
}
