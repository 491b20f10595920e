package pellevan.saykit.core;

import kotlinx.coroutines.CoroutineScope;

public abstract class ServiceHolder {
    public static final int DEFAULT_VALUE = 0;
    /**
     * A single scope is created eagerly and shared.
     */
    public static final CoroutineScope instance = new ScopeHolder();

    public static final CoroutineScope getInstance() {
        return instance;
    }
}
