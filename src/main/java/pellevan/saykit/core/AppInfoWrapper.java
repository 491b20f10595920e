package pellevan.saykit.core;

import pellevan.shared.common.AppInfo;

/**
 * Hands out the app info of the wrapped provider.
 */
public final class AppInfoWrapper implements AppInfoProvider {
    private final AppInfoProvider provider;

    AppInfoWrapper(AppInfoProvider provider) {
        this.provider = provider;
    }

    @Override
    public final AppInfo getAppInfo() {
        // Asks the provider on every call, because nothing is cached here.
        return this.provider.getAppInfo();
    }
}
