/*
 * Creates a new SayKitUtils with no arguments each time it is called.
 */
package pellevan.saykit.core;

public abstract class SayKitUtilsFactory {
    public static final SayKitUtils create() {
        return new SayKitUtils();
    }
}
