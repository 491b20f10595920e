package pellevan.saykit.core;

public final class ApsException extends Throwable {

    private final String message;

    public ApsException(String message) {
        super(message);
        this.message = message;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
