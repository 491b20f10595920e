/*
 * Builds the promo loader's parts once and serves them through the four service interfaces it
 * implements. ImageDownloader and PromoResponseFetcher receive this component itself, so they
 * reach their sibling parts through it.
 */
package pellevan.saypromo

import android.content.Context

import java.io.File

import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient

import pellevan.saypromo.loader.ContentIdParser
import pellevan.saypromo.loader.ImageDownloadServices
import pellevan.saypromo.loader.ImageDownloader
import pellevan.saypromo.loader.PromoBitmapLoader
import pellevan.saypromo.loader.PromoCache
import pellevan.saypromo.loader.PromoCoroutineContexts
import pellevan.saypromo.loader.PromoFileStorage
import pellevan.saypromo.loader.PromoImageBinder
import pellevan.saypromo.loader.PromoRequestServices
import pellevan.saypromo.loader.PromoResponseFetcher
import pellevan.saypromo.loader.PromoSessionStore
import pellevan.saypromo.loader.PromoTagParser
import pellevan.saypromo.loader.SeenPromoServices

/**
 * The parts of the promo loader, made once per SayPromo.
 */
class PromoComponent internal constructor(context: Context) :
    ImageDownloadServices,
    PromoRequestServices,
    SeenPromoServices,
    PromoImageBinder {

    /**
     * Files live under the cache directory, which the system may clear, so they can be gone on the
     * next run.
     */
    override val fileStorage = PromoFileStorage(File(context.cacheDir, "saypromo"))
    override val sessionStore = PromoSessionStore(context.getSharedPreferences("saypromo", Context.MODE_PRIVATE))
    /**
     * Kotlin sets properties in declaration order, so when this constructor runs, cacheProvider
     * and everything declared below it are still null.
     */
    override val requestSender = ImageDownloader(this)
    override val cacheProvider = PromoCache()
    override val promoFetcher = PromoResponseFetcher(this)
    override val contentIdParser = ContentIdParser()
    override val promoTagParser = PromoTagParser()
    /**
     * The bitmap loader gets its own new OkHttpClient.
     */
    override val bitmapLoader = PromoBitmapLoader(OkHttpClient())
    override val coroutineContexts = PromoCoroutineContexts(Dispatchers.Main)
}
