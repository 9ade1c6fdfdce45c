/*
 * Represents one received message, adding to MailboxMessageImpl a recipient string for the current
 * user and an unread flag, both filled from JSON.
 */
package com.taldavo.sdk.internal.entity.securemessage.mailbox;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.messaging.ThreadMessage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InboxMessageImpl extends MailboxMessageImpl implements ThreadMessage {

    public static final AbsParcelableEntity.ParcelableEntityCreator<InboxMessageImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(InboxMessageImpl.class);

    @Expose
    @SerializedName("selfRecipient")
    private String selfRecipient;

    @Expose
    @SerializedName("isUnread")
    private boolean unread;

    public String getSelfRecipient() {
        return selfRecipient;
    }

    @Override
    public String getType() {
        // A fixed label that tells inbox entries apart from SentMessageImpl's "Sent".
        return "Inbox";
    }

    @Override
    public boolean isUnread() {
        // False when the "isUnread" key is absent from the JSON.
        return unread;
    }
}
