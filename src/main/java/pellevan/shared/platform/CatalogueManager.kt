package pellevan.shared.platform

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri

import java.io.File
import java.io.IOException

import kotlin.concurrent.thread

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

import pellevan.shared.util.sharedActivity

/**
 * The catalogue of the publisher's other games, loaded from the catalogue service and shown as a
 * list over the game's activity; picking an entry opens its store page.
 *
 * The service answers a GET of the catalogue URL with JSON:
 * `{"items": [{"id": "com.example.game", "title": "Game", "url": "https://store.example/game"}]}`
 * Other keys are ignored.
 */
object CatalogueManager {

    fun interface EventCallback {
        fun onEvent(eventName: String, info: String?)
    }

    fun interface ShownCallback {
        fun onShown(place: String)
    }

    /**
     * optString reads a missing key as "".
     */
    private class Item(val id: String, val title: String, val url: String)

    /**
     * The list is replaced as a whole and never changed in place, so a reader always sees one
     * complete list.
     */
    @Volatile
    private var items: List<Item> = emptyList()

    @Volatile
    private var eventCallback: EventCallback? = null

    @Volatile
    private var shownCallback: ShownCallback? = null

    /**
     * One client serves all downloads, including downloads from repeated init calls.
     */
    private val client = OkHttpClient()

    @JvmStatic
    fun setEventCallback(callback: EventCallback) {
        eventCallback = callback
    }

    @JvmStatic
    fun setShownCallback(callback: ShownCallback) {
        shownCallback = callback
    }

    /**
     * Loads off the calling thread. Unless the cache is disabled, the last good answer is kept in a
     * file and stands in when the service cannot be reached.
     */
    @JvmStatic
    fun init(context: Context, url: String, cacheDisabled: Boolean) {
        // One file holds the cache for every URL, so a failed load falls back to whatever answer
        // was saved last, from any URL.
        val cacheFile = File(context.cacheDir, "say_catalogue.json")
        thread(name = "SayCatalogue") {
            val json = try {
                download(url).also { if (!cacheDisabled) cacheFile.writeText(it) }
            } catch (e: IOException) {
                // Only IOExceptions reach this fallback. A failed write of the cache file is an
                // IOException too, so it also lands here, even when the download itself succeeded.
                if (!cacheDisabled && cacheFile.exists()) cacheFile.readText() else null
            }
            // With neither an answer nor a cache file, the items keep their earlier value and no
            // loaded event is sent.
            if (json != null) {
                // A missing "items" array gives an empty list, which is reported as "0".
                val array = JSONObject(json).optJSONArray("items")
                items = (0 until (array?.length() ?: 0)).map { i ->
                    val item = array!!.getJSONObject(i)
                    Item(item.optString("id"), item.optString("title"), item.optString("url"))
                }
                // This event is sent from the loader thread, not the main thread.
                eventCallback?.onEvent("sk_catalogue_loaded", items.size.toString())
            }
        }
    }

    /**
     * Must run on the main thread. Nothing is shown while the catalogue is not loaded yet or no
     * activity is attached.
     */
    @JvmStatic
    fun show(context: Context, place: String, params: String) {
        // An Activity passed in is preferred over the attached one.
        val activity = context as? Activity ?: sharedActivity?.get() ?: return
        // The list is read once, so a load finishing meanwhile cannot shift the indices the click
        // handler uses.
        val shownItems = items
        if (shownItems.isEmpty()) return
        AlertDialog.Builder(activity)
            .setItems(shownItems.map { it.title }.toTypedArray()) { _, which ->
                val item = shownItems[which]
                eventCallback?.onEvent("sk_catalogue_click", item.id)
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
            }
            .show()
        // The game's params travel with the show event, so they can be told apart in reports.
        eventCallback?.onEvent("sk_catalogue_show", params)
        // This is called after the dialog is shown, and gets the place; params went into the show
        // event.
        shownCallback?.onShown(place)
    }

    private fun download(url: String): String {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) {
                // A non-2xx answer is treated like a network failure, so init falls back to the
                // cache.
                throw IOException("HTTP ${response.code}")
            }
            // The whole body is read into memory as one string.
            return response.body!!.string()
        }
    }
}
