package app.api.error;

/**
 * A runtime exception.
 */
public class ApiRuntimeException extends RuntimeException {

    public final String mMessage;

    /**
     * Creates a new instance.
     *
     * @param message the message
     */
    public ApiRuntimeException(String message) {
        mMessage = message;
    }

    /**
     * This override is needed because super receives no message; it returns null when constructed
     * with null.
     */
    @Override
    public String getMessage() {
        return mMessage;
    }
}
