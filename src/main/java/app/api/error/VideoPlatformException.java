package app.api.error;

/**
 * An Exception for when a Video platform is not supported.
 */
public class VideoPlatformException extends Exception {

    public final String mMessage;

    public VideoPlatformException() {
        mMessage = "Video platform not supported.";
    }

    /**
     * This override is needed because the constructor passes nothing to super; the text is always
     * the same.
     */
    @Override
    public String getMessage() {
        return mMessage;
    }
}
