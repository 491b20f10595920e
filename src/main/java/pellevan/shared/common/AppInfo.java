package pellevan.shared.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The host app's package name and version, as the PackageManager reports them.
 */
public final class AppInfo {
    private final Dependencies dependencies;

    private Version version;

    public AppInfo(Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * The package name is not cached; it is read from the context on each call.
     */
    public String getPackageName() {
        return this.dependencies.getContext().getPackageName();
    }

    /**
     * Read once: the installed version cannot change while the process runs.
     */
    public synchronized Version getVersion() {
        // The method is synchronized, so concurrent first calls query the PackageManager only
        // once.
        if (this.version == null) {
            Context context = this.dependencies.getContext();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // versionName is optional in a manifest; an app without one reports "".
                this.version = new Version(info.versionName == null ? "" : info.versionName, info.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                // If the app's own package is not found, the empty name and code 0 are kept. Later
                // calls therefore do not retry.
                this.version = new Version("", 0);
            }
        }
        return this.version;
    }

    /**
     * The version is immutable, so the cached instance can be handed to any caller.
     */
    public static final class Version {
        private final String name;

        private final int code;

        public Version(String name, int code) {
            this.name = name;
            this.code = code;
        }

        public String getName() {
            return this.name;
        }

        public int getCode() {
            return this.code;
        }
    }

    public interface Dependencies {
        Context getContext();
    }
}
