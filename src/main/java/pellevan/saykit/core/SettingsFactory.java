package pellevan.saykit.core;

public abstract class SettingsFactory {
    public static final Settings create() {
        return new Settings();
    }
}
