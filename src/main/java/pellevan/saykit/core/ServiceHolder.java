package pellevan.saykit.core;

public abstract class ServiceHolder {
    public static final int DEFAULT_VALUE = 0;
    /**
     * A single registry is created eagerly and shared.
     */
    private static final ServiceRegistry instance = new ServiceRegistry();

    public static final ServiceRegistry getInstance() {
        return instance;
    }
}
