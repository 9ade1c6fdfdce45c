/*
 * Extends Message with a sender name, a body preview and an attachment flag.
 */
package app.messaging;

import app.model.message.Message;

public interface MessageBase extends Message {
    String getSenderName();

    String getBodyPreview();

    boolean hasAttachment();
}
