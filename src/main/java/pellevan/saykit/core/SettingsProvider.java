package pellevan.saykit.core;

/**
 * Sets up the SDK's stored settings once the locator holds the application.
 */
public interface SettingsProvider {
    /**
     * May block, since the implementation shown waits for the preferences file.
     */
    void initialize();
}
