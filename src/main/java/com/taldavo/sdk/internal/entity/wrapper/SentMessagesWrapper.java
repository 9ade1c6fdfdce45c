/*
 * Reads the JSON key "mailbox" into a SentMessagesImpl and returns it as the entity, alongside the
 * inherited links.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.securemessage.mailbox.SentMessagesImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SentMessagesWrapper extends LinkedWrapper<SentMessagesImpl> {

    @SerializedName("mailbox")
    @Expose
    private SentMessagesImpl mailbox;

    @Override
    public SentMessagesImpl getEntity() {
        return mailbox;
    }

}
