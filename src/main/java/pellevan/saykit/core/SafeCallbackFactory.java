/*
 * Creates a new SafeCallbackWrapper over the given context on each call.
 */
package pellevan.saykit.core;

public abstract class SafeCallbackFactory {
    public static final SafeCallbackWrapper create(SafeCallbackContext safeCallbackContext) {
        return new SafeCallbackWrapper(safeCallbackContext);
    }
}
