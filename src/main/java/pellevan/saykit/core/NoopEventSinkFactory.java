/*
 * Static factory that returns a new NoopEventSink on every call.
 */
package pellevan.saykit.core;

public abstract class NoopEventSinkFactory {
    public static final NoopEventSink create() {
        return new NoopEventSink();
    }
}
