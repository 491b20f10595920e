/*
 * Public way to create a new AdIdStub through its no-argument constructor.
 */
package pellevan.saykit.core;

public abstract class ConfigFactory {
    public static final AdIdStub create() {
        return new AdIdStub();
    }
}
