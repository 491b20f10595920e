/*
 * Public way to create an EmptyState, whose constructor is package-private.
 */
package pellevan.saykit.core;

public abstract class EmptyStateFactory {
    public static final EmptyState create() {
        return new EmptyState();
    }
}
