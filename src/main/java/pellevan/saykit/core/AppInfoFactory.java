/*
 * Wraps the given provider in a new AppInfoWrapper on each call.
 */
package pellevan.saykit.core;

public abstract class AppInfoFactory {
    public static final AppInfoWrapper create(AppInfoProvider provider) {
        return new AppInfoWrapper(provider);
    }
}
