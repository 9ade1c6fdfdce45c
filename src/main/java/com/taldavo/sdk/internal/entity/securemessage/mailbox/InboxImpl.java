/*
 * Models an inbox mailbox read from JSON as a list of inbox messages plus an unread count, on top
 * of the timestamp and total held by MailboxImpl. The base class's mergeFrom edits the list
 * through getMessageItems, insertMessage and addMessage. It then sorts through getMessages, which
 * here returns that same list object under the ThreadMessage type.
 */
package com.taldavo.sdk.internal.entity.securemessage.mailbox;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.messaging.ConversationThread;
import app.messaging.ThreadMessage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InboxImpl extends MailboxImpl<ThreadMessage, InboxMessageImpl> implements ConversationThread {

    public static final AbsParcelableEntity.ParcelableEntityCreator<InboxImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(InboxImpl.class);

    @SerializedName("messages")
    @Expose
    private List<InboxMessageImpl> messages;

    @SerializedName("unread")
    @Expose
    private long unreadCount;

    @Override
    public List<InboxMessageImpl> getMessageItems() {
        return messages;
    }

    @Override
    public void insertMessage(final int index, final InboxMessageImpl message) {
        messages.add(index, message);
    }

    @Override
    public void addMessage(final InboxMessageImpl message) {
        messages.add(message);
    }

    @Override
    public void copyFrom(final MailboxImpl mailBox) {
        super.copyFrom(mailBox);
        this.unreadCount = ((InboxImpl) mailBox).unreadCount;
    }

    @Override
    public List<ThreadMessage> getMessages() {
        return (List<ThreadMessage>) (List<?>) messages;
    }

    @Override
    public long getUnread() {
        return unreadCount;
    }
}
