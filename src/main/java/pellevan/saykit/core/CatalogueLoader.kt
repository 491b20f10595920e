/*
 * Builds and fires the catalogue requests. fetchCatalogue assembles a CDN query URL from config,
 * storage, device memory and install data and passes it to catalogueFacade on the main dispatcher.
 * showCatalogue asks the facade to display the catalogue, and trackOffer sends a one-shot tracking
 * request on the IO dispatcher. Both URL builders share the country set through setCountry, and
 * each falls back to Bootstrap.getCountryCode() while it is null. Construction wires the facade's
 * event callback into analyticsTracker.
 */
package pellevan.saykit.core

import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.HttpUrl

import pellevan.saykit.SayKitSayCatalogShownCallback

/**
 * Delegates every CatalogueDependencies member to the injected dependencies, so services like
 * catalogueFacade and eventTracker resolve there.
 */
class CatalogueLoader internal constructor(private val dependencies: CatalogueDependencies) :
    CatalogueDependencies by dependencies {

    /**
     * Read on each URL build, so a setCountry call only affects requests built after it.
     */
    private var country: String? = null

    init {
        // Every event the facade reports goes to analyticsTracker with its info as the extra
        // payload; this is registered once, when the loader is constructed.
        CatalogueFacade.setEventCallback { eventName, info ->
            analyticsTracker.logEvent(eventName, extra = info)
        }
    }

    fun setCountry(country: String?) {
        this.country = country
    }

    fun showCatalogue(
        source: String,
        demand: String,
        shownCallback: SayKitSayCatalogShownCallback?
    ) {
        // Re-registered on every call, so the latest caller's callback receives the shown place; a
        // null callback makes the notification a no-op.
        CatalogueFacade.setShownCallback { place ->
            shownCallback?.invoke(place)
        }

        // Main.immediate runs the block without redispatching when already on the main thread.
        ServiceHolder.instance.launch(Dispatchers.Main.immediate) {
            catalogueFacade.showCatalogue(source, demand)
        }
    }

    fun fetchCatalogue() {
        // This value is logged, sent as a query parameter and, at initCatalogue, turned into a
        // flag that is true only when it equals 1.
        val disableSayCatalogueCache = SayKitInitializer.getRemoteConfig().runtime.disable_say_catalogue_cache
        analyticsTracker.logEvent("sk_catalogue_cache", param1 = disableSayCatalogueCache)

        // random от 100 до 900 млн
        val random = Random.nextInt(100_000_000, 900_000_000)

        val locationCountryCode = this.country ?: Bootstrap.getCountryCode()

        // The first start time is read as seconds and formatted as a duration by the shared
        // dateTimeFormatter.
        val installDateTimeUtc = dateTimeFormatter.format(Bootstrap.getFirstStartTime().toDuration(DurationUnit.SECONDS))

        val scheme = HttpUrl.Builder()
            .scheme("https")
            .host("catalogue.cdn.example")
            .addQueryParam("_", random)
            .addQueryParameter("appkey", SayKitInitializer.getConfig().appKey)
            .addQueryParameter("country", locationCountryCode)
            .addQueryParameter("device_id", SayKitInitializer.getStorage().idfv)
            .addQueryParam("disable_say_catalogue_cache", disableSayCatalogueCache)
            .addQueryParameter("device_name", SayKitInitializer.getStorage().deviceModel)
            .addQueryParam("free_memory", memoryInfo.getFreeMemoryMb())
            .addQueryParameter("hash", SayKitInitializer.getRemoteConfig().runtime.hash)
            .addQueryParameter("idfa", SayKitInitializer.getStorage().idfa)
            .addQueryParameter("install_date", installDateTimeUtc)
            .addQueryParameter("lng", store.languageCode)
            .addQueryParam("saykit", session.sayKitVersion)
            .addQueryParam("total_memory", memoryInfo.getTotalMemoryMb())
            .addQueryParameter("version", SayKitInitializer.getStorage().version)

        // Scheme and host are both set above, which build() requires to produce the URL.
        val catalogueUrl = scheme.build().toString()

        ServiceHolder.instance.launch(Dispatchers.Main.immediate) {
            catalogueFacade.initCatalogue(catalogueUrl, disableSayCatalogueCache == 1)
        }
    }

    fun trackOffer(sourceType: String) {
        val locationCountryCode = country ?: Bootstrap.getCountryCode()
        val installDateTimeUtc = dateTimeFormatter.format(Bootstrap.getFirstStartTime().toDuration(DurationUnit.SECONDS))

        val scheme = HttpUrl.Builder()
            .scheme("https")
            .host("catalog.service.example")
            .addPathSegment("api")
            .addPathSegment("v1")
            .addPathSegment("track")
            .addQueryParameter("app_version", appInfo.version.name)
            .addQueryParameter("appkey", SayKitInitializer.getConfig().appKey)
            .addQueryParameter("country", locationCountryCode)
            .addQueryParameter("event", "offer")
            .addQueryParameter("idfa", SayKitInitializer.getStorage().idfa)
            .addQueryParameter("idfv", SayKitInitializer.getStorage().idfv)
            .addQueryParameter("install_date", installDateTimeUtc)
            .addQueryParameter("lang", store.languageCode)
            .addQueryParam("saykit_version", session.sayKitVersion)
            .addQueryParameter("source_type", sourceType)

        val trackUrl = scheme.build().toString()

        // Fire-and-forget: any request failure is swallowed, but CancellationException is rethrown
        // so cancelling the scope still stops the coroutine.
        ServiceHolder.instance.launch(Dispatchers.IO) {
            try {
                HttpClient.fetchText(trackUrl, 5)
            } catch (exception: Exception) {
                if (exception is CancellationException) {
                    throw exception
                }
            }
        }
    }
}
