package app.api.error;

/**
 * An Exception for when a Visit has been started and an action is no longer available
 */
public class VisitAlreadyStartedException extends Exception {

    /**
     * There are no constructor arguments, so every instance reports this same fixed text.
     */
    @Override
    public String getMessage() {
        return "visit already started. action not available";
    }
}
