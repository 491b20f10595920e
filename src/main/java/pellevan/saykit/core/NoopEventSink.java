/*
 * Empty class with a package-private constructor; it holds no state and has no methods.
 */
package pellevan.saykit.core;

public final class NoopEventSink {
    NoopEventSink() {
    }
}
