/*
 * Adds an int as a query parameter, converting it to a string with AnyKt.getAsString, and returns
 * the same builder so calls can be chained.
 */
package pellevan.saykit.core;

import okhttp3.HttpUrl;

import pellevan.shared.util.AnyKt;

public abstract class UrlParams {
    public static final HttpUrl.Builder addQueryParam(HttpUrl.Builder builder, String name, int value) {
        return builder.addQueryParameter(name, AnyKt.getAsString(value));
    }
}
