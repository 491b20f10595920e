package pellevan.saykit.core

import okhttp3.HttpUrl

/**
 * UrlParams.addQueryParam as an extension, so URL builder chains can add a number in place.
 */
internal fun HttpUrl.Builder.addQueryParam(name: String, value: Int): HttpUrl.Builder =
    UrlParams.addQueryParam(this, name, value)
