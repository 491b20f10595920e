/*
 * Runs blocking HTTP calls with OkHttp and turns each outcome into simple values. The fetch and
 * post helpers return a Pair: the body on success, or an error text taken from a failed response's
 * body or from the thrown exception's message. fetchSource instead returns the open body stream
 * and throws HttpStatusException on failure. A static mode value starts at 1, is unrelated to the
 * calls, and can be switched to 2.
 */
package pellevan.saykit.core;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.time.Duration;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.BufferedSource;

public abstract class HttpClient {
    private static int mode = 1;

    public static int getMode() {
        return mode;
    }

    /**
     * Only mode 1 maps to 0 and any other value maps to 1, so after switchToFallbackMode sets mode
     * 2 this returns 1.
     */
    public static int getOppositeMode() {
        int oppositeMode;
        if (mode == 1) {
            oppositeMode = 0;
        } else {
            oppositeMode = 1;
        }
        return oppositeMode;
    }

    /**
     * A missing body reads as an empty string; string() consumes and closes the body.
     */
    private static String readBody(ResponseBody responseBody) throws IOException {
        if (responseBody == null) {
            return "";
        }
        return responseBody.string();
    }

    public static void switchToFallbackMode() {
        mode = 2;
    }

    public static Pair<byte[], String> fetchBytes(String url, int timeoutSeconds) {
        String emptyMessage = "";
        Request request = new Request.Builder().url(url).get().build();
        try {
            Response response = execute(request, timeoutSeconds);
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                // A successful call with no body gives an empty array, the same as an empty
                // response.
                return new Pair<>(body == null ? new byte[0] : body.bytes(), "");
            }
            // On a failed status the error text is the response body, which may itself be empty.
            return new Pair<>(new byte[0], readBody(response.body()));
        } catch (Throwable th) {
            byte[] bytes = new byte[0];
            String message = th.getMessage();
            return new Pair<>(bytes, message != null ? message : emptyMessage);
        }
    }

    /**
     * Same contract as fetchBytes, but the body is read as text. For example, a 404 returns an
     * empty first value and the error page text as the second.
     */
    public static Pair<String, String> fetchText(String url, int timeoutSeconds) {
        Request request = new Request.Builder().url(url).get().build();
        try {
            Response response = execute(request, timeoutSeconds);
            if (response.isSuccessful()) {
                return new Pair<>(readBody(response.body()), "");
            }
            return new Pair<>("", readBody(response.body()));
        } catch (Throwable th) {
            String message = th.getMessage();
            return new Pair<>("", message == null ? "" : message);
        }
    }

    public static Pair<String, String> postJson(String url, int timeoutSeconds, String json) {
        Request request = new Request.Builder().url(url).post(RequestBody.Companion.create(json, MediaType.Companion.get("application/json"))).build();
        try {
            Response response = execute(request, timeoutSeconds);
            if (response.isSuccessful()) {
                return new Pair<>(readBody(response.body()), "");
            }
            return new Pair<>("", readBody(response.body()));
        } catch (Throwable th) {
            String message = th.getMessage();
            return new Pair<>("", message == null ? "" : message);
        }
    }

    /**
     * Builds the request and handles the result exactly as postJson does.
     */
    public static Pair<String, String> postJsonForText(String url, int timeoutSeconds, String json) {
        Request request = new Request.Builder().url(url).post(RequestBody.Companion.create(json, MediaType.Companion.get("application/json"))).build();
        try {
            Response response = execute(request, timeoutSeconds);
            if (response.isSuccessful()) {
                return new Pair<>(readBody(response.body()), "");
            }
            return new Pair<>("", readBody(response.body()));
        } catch (Throwable th) {
            String message = th.getMessage();
            return new Pair<>("", message == null ? "" : message);
        }
    }

    /**
     * On success the returned source keeps the response open, and the caller must read and close
     * it. A failed response is closed here before the exception is thrown.
     */
    public static BufferedSource fetchSource(HttpUrl httpUrl, long timeout) throws IOException, HttpStatusException {
        Request.Builder builder = new Request.Builder();
        builder.url(httpUrl);
        builder.get();
        Response response = execute(builder.build(), (int) timeout);
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                return body.source();
            }
            throw new HttpStatusException("ResponseBody is null");
        }
        Util.closeQuietly(response);
        throw new HttpStatusException("code=" + response.code() + ", message=" + response.message());
    }

    /**
     * Builds a fresh OkHttpClient per request and applies the same seconds value to the call,
     * connect, read and write timeouts. With 10, the whole call is capped at 10 seconds.
     */
    private static Response execute(Request request, int timeoutSeconds) throws IOException {
        long timeout = timeoutSeconds;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        return builder.callTimeout(timeout, unit).connectTimeout(timeout, unit).readTimeout(timeout, unit).writeTimeout(timeout, unit).build()
                .newCall(request).execute();
    }
}
