package app.api.service;

import app.consumer.ConsumerMember;
import app.messaging.ConversationThread;
import app.messaging.MessageBase;
import app.messaging.ThreadMessage;
import app.model.Attachment;
import app.model.ErrorResponse;
import app.model.Upload;
import app.model.message.reply.MessageDetail;

/**
 * Deals with messaging.
 */
public interface MessageService {

    /**
     * Marks a message as read.
     *
     * @param message the message,
     * @param callback the callback that is called when the result is ready
     */
    void updateMessageRead(ThreadMessage message,
            ResponseCallback<MessageDetail, ErrorResponse> callback);

    /**
     * Removes a message.
     *
     * @param consumer the consumer that is removing the message,
     * @param message the message,
     * @param callback the callback that is called when the result is ready
     */
    void removeMessage(ConsumerMember consumer, MessageBase message,
            ResponseCallback<MessageDetail, ErrorResponse> callback);

    /**
     * Gets the inbox of a consumer.
     *
     * @param consumer the consumer that is requesting the Inbox
     * @param pageNumber the page number
     * @param pageSize the size of the page
     * @param since the timestamp since in which to filter for message modifications
     * @param callback the callback that is called when the result is ready
     */
    void getInbox(ConsumerMember consumer, Integer pageNumber, Integer pageSize,
            Long since,
            ResponseCallback<ConversationThread, ErrorResponse> callback);

    /**
     * Retrieves an attachment from the messaging service.
     *
     * @param consumer the consumer whose attachment will be downloaded,
     * @param attachment the attachment,
     * @param callback the callback that is called when the result is ready
     */
    void getAttachment(ConsumerMember consumer, Attachment attachment,
            ResponseCallback<Upload, ErrorResponse> callback);
}
