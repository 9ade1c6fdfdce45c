package app.api.error;

/**
 * An Exception for when an attachment is too large.
 */
public class AttachmentTooLargeException extends Exception {

    public final String mMessage;

    public AttachmentTooLargeException(double fileSize, int maxSize) {
        mMessage = "Attachment too large.  Size = " + fileSize + "kb. Max allowed size = " + maxSize + "kb.";
    }

    /**
     * This override is needed because the constructor passes nothing to super, which leaves the
     * base message null.
     */
    @Override
    public String getMessage() {
        return mMessage;
    }
}
