/*
 * MessageBase that adds an unread flag for each message.
 */
package app.messaging;

public interface ThreadMessage extends MessageBase {
    boolean isUnread();
}
