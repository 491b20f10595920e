package pellevan.saykit.core;

import android.content.Context;

/**
 * The consent string that a consent platform keeps for the app, under the IAB TCF key of the
 * default preferences; null when none was stored.
 */
public final class ContextConsentInfo implements ConsentInfo, AppContextProvider {
    private final AppContextProvider provider;

    ContextConsentInfo(AppContextProvider provider) {
        this.provider = provider;
    }

    @Override
    public Context getContext() {
        return this.provider.getContext();
    }

    public final String getConsentString() {
        Context context = getContext();
        // The default preferences file name is built by hand: a package a.b gives the file
        // a.b_preferences.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString("IABTCF_TCString", null);
    }
}
