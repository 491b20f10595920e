/*
 * Wraps the given dependencies in a new CrashTrackerOwner that forwards each getter to them.
 */
package pellevan.saykit.core;

/**
 * Factory for creating service delegates
 */
public abstract class ServiceDelegateFactory {
    public static final CrashTrackerOwner wrap(CrashTrackerDependencies bootstrapLoader) {
        return new CrashTrackerOwner(bootstrapLoader);
    }
}
