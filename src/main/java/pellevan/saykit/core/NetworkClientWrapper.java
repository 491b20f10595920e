package pellevan.saykit.core;

/**
 * The settings provider the locator initializes at start: it opens the SDK's folder and its
 * preferences, so a storage failure shows up at start rather than at the first event.
 */
public final class NetworkClientWrapper implements SettingsProvider {
    private final SdkDependencies dependencies;

    NetworkClientWrapper(SdkDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final void initialize() {
        // getDirectory runs the directory lookup; its path is only logged.
        SayKitDirectory directory = this.dependencies.getDirectory();
        // getAll blocks until the preferences file is loaded, so the first read of it happens
        // here.
        int storedValues = this.dependencies.getPreferences().getAll().size();
        this.dependencies.getLogger().debug("[Settings] directory=" + directory.getDirectory() + ", values=" + storedValues);
    }
}
