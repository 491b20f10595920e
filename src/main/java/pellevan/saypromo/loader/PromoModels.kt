package pellevan.saypromo.loader

import java.io.File

import okhttp3.HttpUrl

/**
 * This is the loader's result: the report URLs parsed as HttpUrl, the user's topics not to show
 * again, the image if there is one, and the promo.
 */
data class PromoData(
    val invalidTopics: List<String>,
    val adMarkupParseStartUrl: HttpUrl,
    val adMarkupParseEndUrl: HttpUrl,
    val bitmapLoadStartUrl: HttpUrl,
    val bitmapLoadEndUrl: HttpUrl,
    val walletCheckUrl: HttpUrl,
    val bitmapLoadFailUrl: HttpUrl,
    val say: PromoImage?,
    val walletCheckResultParams: HttpUrl?,
    val promo: Promo,
    val seenPromo: SeenPromo?,
)

/**
 * The image to show: its server address, and the local file the promo tag maps to.
 */
data class PromoImage(
    val imageFile: File,
    val imageUrl: HttpUrl,
    val imageHash: String?,
)

/**
 * The promoted app.
 */
data class Promo(
    val appId: String,
    val appUrl: String,
    val mediaHash: String?,
)

/**
 * This is the seen promo in loader form. topicId is built from the content flag and id, so it can
 * be matched against invalidTopics.
 */
data class SeenPromo(
    val topicId: String,
    val tag: String,
    val mediaUrl: String,
    val appId: String,
    val appUrl: HttpUrl?,
)
