/*
 * Opens a Play Install Referrer connection with the context from the wrapped source. The attached
 * InstallReferrerListener turns the setup outcome into a result or error, ends the connection and
 * passes the outcome to the callback.
 */
package pellevan.saykit.core;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

import kotlin.jvm.functions.Function1;

public final class InstallReferrerFetcher implements ContextSource {
    private final ContextSource contextSource;

    InstallReferrerFetcher(ContextSource contextSource) {
        this.contextSource = contextSource;
    }

    /**
     * Each call builds a fresh client, so repeated calls open separate connections, each with its
     * own callback invocation.
     */
    public final void fetchReferrer(Function1 callback) {
        InstallReferrerClient client = InstallReferrerClient.newBuilder(this.getContext()).build();
        client.startConnection(new InstallReferrerListener(this, client, callback));
    }

    @Override
    public final Context getContext() {
        return contextSource.getContext();
    }
}
