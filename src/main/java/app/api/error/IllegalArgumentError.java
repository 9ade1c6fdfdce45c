package app.api.error;

/**
 * An Error for when an operation is passed an invalid argument.
 */
public class IllegalArgumentError extends Exception {

    /**
     * Despite the Error name this is a checked exception, so callers must catch or declare it.
     */
    public IllegalArgumentError(String detailMessage) {
        super(detailMessage);
    }
}
