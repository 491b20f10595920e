package pellevan.saypromo.loader

/**
 * A promo description as the promo service gives it; the loader turns it into PromoData.
 */
data class PromoDto(
    val tag: String,
    val topics: List<String>,
    val adMarkupParseStartUrl: String,
    val adMarkupParseEndUrl: String,
    val bitmapLoadStartUrl: String,
    val bitmapLoadEndUrl: String,
    val walletCheckUrl: String,
    val bitmapLoadFailUrl: String,
    val media: MediaDto?,
    val walletCheckResultParams: String?,
    val cacheEnabled: Boolean,
    val mediaHash: String?,
    val appId: String,
    val appUrl: String,
    val seenPromo: SeenPromoDto?,
)

/**
 * The promo's image: where the server serves it, and a hash of its content.
 */
data class MediaDto(
    val url: String,
    val hash: String?,
)

/**
 * The promo the user saw last, as the promo service reports it.
 */
data class SeenPromoDto(
    val contentFlag: String,
    val contentId: String,
    val tag: String,
    val mediaUrl: String,
    val appId: String,
    val appUrl: String?,
)
