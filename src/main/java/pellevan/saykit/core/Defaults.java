/*
 * Holds an initial state of zero. Initializing this class also initializes ServiceLocator.
 */
package pellevan.saykit.core;

public abstract class Defaults {
    public static final int initialState;

    static {
        initialState = 0;
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
    }
}
