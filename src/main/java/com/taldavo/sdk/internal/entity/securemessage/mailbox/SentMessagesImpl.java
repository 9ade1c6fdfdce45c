/*
 * Models the sent-messages mailbox as a JSON-backed list of sent messages, which MailboxImpl's
 * merge and sort logic edits through the list accessors. It keeps no fields beyond the base
 * class's, so copyFrom copies only the timestamp and total.
 */
package com.taldavo.sdk.internal.entity.securemessage.mailbox;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.messaging.MessageBase;
import app.messaging.MessageListing;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SentMessagesImpl extends MailboxImpl<MessageBase, SentMessageImpl> implements MessageListing {

    public static final AbsParcelableEntity.ParcelableEntityCreator<SentMessagesImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(SentMessagesImpl.class);

    @SerializedName("messages")
    @Expose
    private List<SentMessageImpl> messages;


    @Override
    public List<SentMessageImpl> getMessageItems() {
        return messages;
    }

    @Override
    public void insertMessage(final int index, final SentMessageImpl message) {
        messages.add(index, message);
    }

    @Override
    public void addMessage(final SentMessageImpl message) {
        messages.add(message);
    }

    @Override
    public List<MessageBase> getMessages() {
        // An unchecked view of the same list rather than a copy; it is valid because each element
        // is a SentMessageImpl and therefore a MessageBase.
        return (List<MessageBase>) (List<?>) messages;
    }
}
