package app.api.error;

/**
 * An Error for when an operation isn't permitted because the application is in an illegal state.
 */
public class IllegalStateError extends RuntimeException {

    /**
     * Despite the Error name this is unchecked, so callers need not declare or catch it.
     */
    public IllegalStateError(String detailMessage) {
        super(detailMessage);
    }
}
