/*
 * Fetches the bitmap for one URL through the owner's loader, then sets it on the ImageView.
 */
package pellevan.saypromo.loader

import android.widget.ImageView

import kotlinx.coroutines.withContext

import okhttp3.HttpUrl

internal class BitmapViewLoader(
    private val owner: PromoImageBinder,
    private val url: HttpUrl,
    private val imageView: ImageView,
) {

    suspend fun load() {
        val bitmap = owner.bitmapLoader.load(url)
        // The view is updated only on the owner's main context.
        withContext(owner.coroutineContexts.main) {
            imageView.setImageBitmap(bitmap)
        }
    }
}
