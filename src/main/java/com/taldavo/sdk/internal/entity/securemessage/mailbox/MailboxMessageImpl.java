/*
 * Holds the fields common to inbox and sent messages, read from JSON, and leaves getType to each
 * subclass. Recipients come from the non-member recipient list.
 */
package com.taldavo.sdk.internal.entity.securemessage.mailbox;

import com.taldavo.sdk.internal.entity.securemessage.SecureMessageImpl;

import app.messaging.MessageBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Base Model class for Sent & Received Mailbox Items
 */
public abstract class MailboxMessageImpl extends SecureMessageImpl implements MessageBase {

    @SerializedName("senderName")
    @Expose
    public String senderName;


    @SerializedName("bodyPreview")
    @Expose
    public String bodyPreview;

    @SerializedName("nonMemberRecipients")
    @Expose
    public List<String> nonMemberRecipients;

    /**
     * replied and attachment are false when their keys are absent from the JSON.
     */
    @SerializedName("isReplied")
    @Expose
    public boolean replied;

    @SerializedName("hasAttachment")
    @Expose
    public boolean attachment;

    @Override
    public String getBodyPreview() {
        return bodyPreview;
    }

    /**
     * Returns the stored nonMemberRecipients list itself, so callers see and change the same list.
     */
    public List<String> getRecipients() {
        return nonMemberRecipients;
    }


    /**
     * Joins the recipients with ", " and leaves no trailing separator. For example, ["a", "b",
     * "c"] gives "a, b, c", a single name gives just that name, and an empty list gives "".
     */
    public String getRecipientsNames() {
        StringBuilder recipientNames = new StringBuilder();
        List<String> recipients = getRecipients();
        for (int i = 0; i < recipients.size(); i++) {
            recipientNames.append(recipients.get(i));
            if (i < recipients.size() - 1) {
                recipientNames.append(", ");
            }
        }
        return recipientNames.toString();
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    public abstract String getType();

    @Override
    public boolean hasAttachment() {
        return attachment;
    }

    public boolean isReplied() {
        return replied;
    }
}
