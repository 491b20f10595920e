/*
 * Builds a new ActivityCounter around the given ApplicationProvider on each call.
 */
package pellevan.saykit.core;

public abstract class ComponentFactory {
    public static final ActivityCounter create(ApplicationProvider applicationProvider) {
        return new ActivityCounter(applicationProvider);
    }
}
