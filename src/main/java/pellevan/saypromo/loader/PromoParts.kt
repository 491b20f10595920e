package pellevan.saypromo.loader

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.File
import java.io.IOException
import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * File names are the tags exactly as given. This class does not create the directory.
 */
class PromoFileStorage(private val directory: File) {
    fun getFile(tag: String): File = File(directory, tag)
}

/**
 * The topics each user should not be shown again, kept across restarts.
 */
class PromoSessionStore(private val preferences: SharedPreferences) {
    /**
     * Adds the topics to the user's invalid ones and returns them all.
     */
    @Synchronized
    fun invalidateTopics(topics: List<String>, userId: String): List<String> {
        // There is one key per user, so users on one device keep separate lists.
        val key = "invalid_topics_$userId"
        // The topics are kept as a set, so a topic added twice is stored once. The order of the
        // returned list is not defined.
        val invalid = preferences.getStringSet(key, emptySet()).orEmpty() + topics
        // apply writes to disk in the background. The returned list is already the full set.
        preferences.edit().putStringSet(key, invalid).apply()
        return invalid.toList()
    }
}

/**
 * Promos by media hash, so a promo whose media did not change is the same object for this
 * process; with caching off each request makes a new one.
 */
class PromoCache {
    private val promos = HashMap<String, Promo>()

    @Synchronized
    fun cacheAndGetPromo(cacheEnabled: Boolean, mediaHash: String?, appId: String, appUrl: String): Promo {
        // Without a hash there is no key, so such promos are never cached.
        if (!cacheEnabled || mediaHash == null) {
            return Promo(appId, appUrl, mediaHash)
        }
        // The first promo stored for a hash wins. A later appId or appUrl arriving with the same
        // hash is ignored.
        return promos.getOrPut(mediaHash) { Promo(appId, appUrl, mediaHash) }
    }
}

/**
 * Topic ids are written "flag:id", the form the promo's topics list uses, so a seen promo can be
 * matched against the invalid topics.
 */
class ContentIdParser {
    fun parse(contentFlag: String, contentId: String): String = "$contentFlag:$contentId"
}

/**
 * Tags name files, so they are trimmed and lower-cased: "Summer " and "summer" are one promo.
 */
class PromoTagParser {
    /**
     * Locale.ROOT keeps lower-casing the same on every device locale; for example, "I" gives "i"
     * even on a Turkish device.
     */
    fun parse(tag: String): String = tag.trim().lowercase(Locale.ROOT)
}

class PromoBitmapLoader(private val client: OkHttpClient) {
    /**
     * Null when the server does not answer with an image.
     */
    suspend fun load(url: HttpUrl): Bitmap? = withContext(Dispatchers.IO) {
        try {
            // use closes the response on every path, including the null ones.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) BitmapFactory.decodeStream(response.body!!.byteStream()) else null
            }
        } catch (e: IOException) {
            // A network failure is treated the same as an answer without an image.
            null
        }
    }
}

/**
 * This is the context in which views are touched.
 */
class PromoCoroutineContexts(val main: CoroutineContext)
