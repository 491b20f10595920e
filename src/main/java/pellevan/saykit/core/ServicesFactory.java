/*
 * Builds a new RateAppManager from the given AppServices on every call.
 */
package pellevan.saykit.core;

public abstract class ServicesFactory {
    public static final RateAppManager create(AppServices appServices) {
        return new RateAppManager(appServices);
    }
}
