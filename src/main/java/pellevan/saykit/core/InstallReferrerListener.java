/*
 * Turns the install referrer setup response code into a single object for the callback. Code 0
 * reads the referrer details into an InstallReferrerResult, and every other code becomes an
 * InstallReferrerError carrying the code's name. The connection is ended before the callback on
 * every path, including a failed details read.
 */
package pellevan.saykit.core;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.jvm.functions.Function1;

import pellevan.shared.util.StringKt;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    /**
     * Kept for the listener's lifetime but not read by any method here.
     */
    final InstallReferrerFetcher fetcher;
    final InstallReferrerClient client;
    final Function1 callback;

    InstallReferrerListener(InstallReferrerFetcher fetcher, InstallReferrerClient client, Function1 callback) {
        this.fetcher = fetcher;
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        Object result;
        switch (responseCode) {
            case -1:
                result = new InstallReferrerError("SERVICE_DISCONNECTED");
                break;
            case 0: {
                ReferrerDetails details;
                try {
                    details = this.client.getInstallReferrer();
                } catch (Throwable e) {
                    result = new InstallReferrerError(StringKt.getOrEmpty(e.getMessage()));
                    this.client.endConnection();
                    this.callback.invoke(result);
                    return;
                }
                // The timestamps are in seconds as the library gives them; the referrer string
                // goes through trimOrNullIfBlank, so a blank one is not passed on as is.
                result = new InstallReferrerResult(details.getGooglePlayInstantParam(),
                        details.getInstallBeginTimestampSeconds(),
                        details.getReferrerClickTimestampSeconds(),
                        StringKt.trimOrNullIfBlank(details.getInstallReferrer()));
                break;
            }
            case 1:
                result = new InstallReferrerError("SERVICE_UNAVAILABLE");
                break;
            case 2:
                result = new InstallReferrerError("FEATURE_NOT_SUPPORTED");
                break;
            case 3:
                result = new InstallReferrerError("DEVELOPER_ERROR");
                break;
            case 4:
                result = new InstallReferrerError("PERMISSION_ERROR");
                break;
            default:
                // An unlisted code keeps its number in the text; for example, 7 gives
                // "UNKNOWN(responseCode=7)".
                result = new InstallReferrerError("UNKNOWN(responseCode=" + responseCode + ")");
                break;
        }
        this.client.endConnection();
        this.callback.invoke(result);
    }

    /**
     * A disconnect after setup is ignored: no retry, and no second callback.
     */
    @Override
    public final void onInstallReferrerServiceDisconnected() { }
}
