/*
 * Maps a PromoDto into PromoData for one user. It parses the tracking URLs and delegates the
 * image, the cached promo and the seen promo to injected services.
 */
package pellevan.saypromo.loader

import okhttp3.HttpUrl.Companion.toHttpUrl

import pellevan.saypromo.PromoComponent

class PromoRequestFetcher internal constructor(private val dependencies: PromoComponent) :
    PromoRequestServices by dependencies {

    suspend fun fetchAd(promoDto: PromoDto, userId: String): PromoData {
        // Arguments are evaluated in the order written, so topics are invalidated before any URL
        // is parsed; a malformed URL later still leaves them invalidated.
        val invalidTopics = sessionStore.invalidateTopics(promoDto.topics, userId)
        // Each required URL goes through toHttpUrl, which throws on malformed input; only
        // walletCheckResultParams is optional and stays null when absent.
        return PromoData(
            invalidTopics = invalidTopics,
            adMarkupParseStartUrl = promoDto.adMarkupParseStartUrl.toHttpUrl(),
            adMarkupParseEndUrl = promoDto.adMarkupParseEndUrl.toHttpUrl(),
            bitmapLoadStartUrl = promoDto.bitmapLoadStartUrl.toHttpUrl(),
            bitmapLoadEndUrl = promoDto.bitmapLoadEndUrl.toHttpUrl(),
            walletCheckUrl = promoDto.walletCheckUrl.toHttpUrl(),
            bitmapLoadFailUrl = promoDto.bitmapLoadFailUrl.toHttpUrl(),
            say = requestSender.download(promoDto.tag, promoDto.media),
            walletCheckResultParams = promoDto.walletCheckResultParams?.toHttpUrl(),
            promo = cacheProvider.cacheAndGetPromo(
                promoDto.cacheEnabled,
                promoDto.mediaHash,
                promoDto.appId,
                promoDto.appUrl,
            ),
            seenPromo = promoFetcher.fetchPromo(promoDto.seenPromo)
        )
    }
}
