/*
 * Describes a promo's image as a PromoImage, made of the stored file for the tag plus the media's
 * parsed URL and hash; nothing is downloaded here.
 */
package pellevan.saypromo.loader

import okhttp3.HttpUrl.Companion.toHttpUrl

import pellevan.saypromo.PromoComponent
import pellevan.shared.util.checkIsActive

class ImageDownloader internal constructor(private val dependencies: PromoComponent) :
    ImageDownloadServices by dependencies {

    suspend fun download(promoTag: String, mediaResponse: MediaDto?): PromoImage? {
        checkIsActive()
        if (mediaResponse == null) {
            return null
        }

        val imageFile = fileStorage.getFile(promoTag)
        // mediaResponse.url must be a valid http or https URL, because toHttpUrl throws
        // IllegalArgumentException otherwise.
        return PromoImage(
            imageFile = imageFile,
            imageUrl = mediaResponse.url.toHttpUrl(),
            imageHash = mediaResponse.hash
        )
    }
}
