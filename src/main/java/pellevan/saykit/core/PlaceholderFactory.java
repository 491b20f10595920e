/*
 * Returns a new, stateless FileSystemAccess on each call.
 */
package pellevan.saykit.core;

public abstract class PlaceholderFactory {
    public static final FileSystemAccess create() {
        return new FileSystemAccess();
    }
}
