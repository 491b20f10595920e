/*
 * Holds no state or behavior. Its package-private constructor is called by EmptyStateFactory.
 */
package pellevan.saykit.core;

public final class EmptyState {
    EmptyState() {
    }
}
