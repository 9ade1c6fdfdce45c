/*
 * Checked exception for a rejected attachment file type. The message names only the rejected type.
 * The allowed types are kept separately in mFileTypes for callers.
 */
package app.api.error;

import java.util.List;

/**
 * An Exception for when an attachment type is rejected.
 */
public class AttachmentTypeException extends Exception {

    public final String mMessage;
    public final List<String> mFileTypes;

    public AttachmentTypeException(String fileType, List<String> validFileTypes) {
        mFileTypes = validFileTypes;
        this.mMessage = "Attachment rejected.  File type (" + fileType + ") not allowed.";
    }

    @Override
    public String getMessage() {
        return mMessage;
    }
}
