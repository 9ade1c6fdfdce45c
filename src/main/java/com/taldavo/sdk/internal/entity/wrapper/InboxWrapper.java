package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.securemessage.mailbox.InboxImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reads the "mailbox" object as an inbox, the same key SentMessagesWrapper reads.
 */
public class InboxWrapper extends LinkedWrapper<InboxImpl> {

    @SerializedName("mailbox")
    @Expose
    private InboxImpl mailbox;

    @Override
    public InboxImpl getEntity() {
        return mailbox;
    }
}
