/*
 * Message container of ThreadMessage items that also reports an unread count as a long.
 */
package app.messaging;

public interface ConversationThread extends MessageContainer<ThreadMessage> {
    long getUnread();
}
