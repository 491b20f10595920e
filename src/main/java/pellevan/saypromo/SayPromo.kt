package pellevan.saypromo

import android.content.Context
import android.widget.ImageView

import pellevan.saypromo.loader.BitmapViewLoader
import pellevan.saypromo.loader.PromoData
import pellevan.saypromo.loader.PromoDto
import pellevan.saypromo.loader.PromoRequestFetcher

/**
 * The publisher's own promos: builds a promo from its description and shows its image.
 */
class SayPromo(dependencies: Dependencies) {

    /**
     * There is one component per SayPromo, so every show call on this instance shares its cache,
     * storage and session store.
     */
    private val component = PromoComponent(dependencies.getContext())

    /**
     * The image is bound to [imageView] once it is downloaded; a promo without media leaves the
     * view as it is.
     */
    suspend fun show(promoDto: PromoDto, userId: String, imageView: ImageView): PromoData {
        // A new fetcher is made on each call. The state it relies on lives in the component.
        val promoData = PromoRequestFetcher(component).fetchAd(promoDto, userId)
        // say is null when the promo has no media. The image step is then skipped, and the data is
        // still returned.
        promoData.say?.let { BitmapViewLoader(component, it.imageUrl, imageView).load() }
        return promoData
    }

    interface Dependencies {
        fun getContext(): Context
    }

    object Version {
        /**
         * It ships with this SayKit build, so it carries the same version.
         */
        @JvmStatic
        fun getName(): String = "23.10.3.0"
    }
}
