/*
 * A Throwable that carries a message. It does not extend Exception, so catch blocks for Exception
 * do not catch it.
 */
package pellevan.saykit.core;

public final class HttpStatusException extends Throwable {

    private final String message;

    public HttpStatusException(String message) {
        super(message);
        this.message = message;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
