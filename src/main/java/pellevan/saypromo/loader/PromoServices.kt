/*
 * Splits the services the promo loader uses into four interfaces, one per step, so each step
 * depends only on the members it reads.
 */
package pellevan.saypromo.loader

/**
 * What each loader step needs; PromoComponent serves them all.
 */
interface ImageDownloadServices {
    val fileStorage: PromoFileStorage
}

interface PromoRequestServices {
    val sessionStore: PromoSessionStore
    val requestSender: ImageDownloader
    val cacheProvider: PromoCache
    val promoFetcher: PromoResponseFetcher
}

interface SeenPromoServices {
    val contentIdParser: ContentIdParser
    val promoTagParser: PromoTagParser
}

interface PromoImageBinder {
    val bitmapLoader: PromoBitmapLoader
    /**
     * It carries the main coroutine context, while PromoBitmapLoader downloads on the IO
     * dispatcher.
     */
    val coroutineContexts: PromoCoroutineContexts
}
