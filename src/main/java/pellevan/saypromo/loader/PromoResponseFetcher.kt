/*
 * Converts an optional SeenPromoDto into a SeenPromo, parsing its content id from the flag plus
 * the id, and its tag, through injected parsers.
 */
package pellevan.saypromo.loader

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import pellevan.saypromo.PromoComponent
import pellevan.shared.util.checkIsActive

class PromoResponseFetcher internal constructor(private val dependencies: PromoComponent) :
    SeenPromoServices by dependencies {

    suspend fun fetchPromo(promoDto: SeenPromoDto?): SeenPromo? {
        checkIsActive()
        if (promoDto == null) {
            return null
        }

        val contentId0 = contentIdParser.parse(promoDto.contentFlag, promoDto.contentId)
        val tag = promoTagParser.parse(promoDto.tag)

        // appUrl uses toHttpUrlOrNull, so a missing or malformed URL becomes null instead of
        // throwing.
        return SeenPromo(
            topicId = contentId0,
            tag = tag,
            mediaUrl = promoDto.mediaUrl,
            appId = promoDto.appId,
            appUrl = promoDto.appUrl?.toHttpUrlOrNull()
        )
    }
}
