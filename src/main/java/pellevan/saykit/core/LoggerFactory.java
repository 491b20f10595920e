package pellevan.saykit.core;

public abstract class LoggerFactory {
    /**
     * Each call builds a new dialog instance.
     */
    public static final UpdateDialog create() {
        return new UpdateDialog();
    }
}
