/*
 * Public way to create a new RuntimeInfoHolder through its no-argument constructor.
 */
package pellevan.saykit.core;

public abstract class ProfileFactory {
    public static final RuntimeInfoHolder create() {
        return new RuntimeInfoHolder();
    }
}
