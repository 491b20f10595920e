/*
 * Creates a new NetworkClientWrapper over the given dependencies on every call.
 */
package pellevan.saykit.core;

public abstract class NetworkClientFactory {
    public static final NetworkClientWrapper create(SdkDependencies dependencies) {
        return new NetworkClientWrapper(dependencies);
    }
}
