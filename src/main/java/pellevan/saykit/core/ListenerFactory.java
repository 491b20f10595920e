package pellevan.saykit.core;

public abstract class ListenerFactory {
    /**
     * Each call builds a new handler.
     */
    public static final PowerHandler create(ReporterComponents reporterComponents) {
        return new PowerHandler(reporterComponents);
    }
}
