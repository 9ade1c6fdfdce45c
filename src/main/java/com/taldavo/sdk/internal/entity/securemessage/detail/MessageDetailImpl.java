package com.taldavo.sdk.internal.entity.securemessage.detail;

import android.text.Html;
import android.text.Spanned;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AccountImpl;
import com.taldavo.sdk.internal.entity.AttachmentReferenceImpl;
import com.taldavo.sdk.internal.entity.Id;
import com.taldavo.sdk.internal.entity.securemessage.SecureMessageImpl;

import app.model.Attachment;
import app.model.PersonName;
import app.model.message.reply.MessageDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Default implementation of {@link MessageDetail}.
 */
public class MessageDetailImpl extends SecureMessageImpl implements MessageDetail {

    /**
     * Android Parcelable boiler plate.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<MessageDetailImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(MessageDetailImpl.class);

    @Expose
    @SerializedName("attachments")
    private List<AttachmentReferenceImpl> attachments;

    @Expose
    @SerializedName("sourceMessageId")
    private Id sourceMessageId;

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("messageType")
    private String messageType;

    @Expose
    @SerializedName("sender")
    private AccountImpl sender;

    @Expose
    @SerializedName("nonMemberRecipients")
    private List<AccountImpl> nonMemberRecipients;

    @Expose
    @SerializedName("attachmentCount")
    private int attachmentCount;

    @Expose
    @SerializedName("canReply")
    private boolean replyAllowed;

    @Expose
    @SerializedName("selfRecipient")
    private AccountImpl selfRecipient;

    /**
     * Use to distinquish between open threaded messages and closed threaded messsages to be visually
     * displayed in the ui
     */
    @Expose
    @SerializedName("threadOpen")
    private boolean threadOpen;

    /**
     * Cache filled on the first call to getRecipients and never rebuilt.
     */
    private List<AccountImpl> recipients;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canReply() {
        return replyAllowed;
    }

    /**
     * Get the number of attachments
     *
     * @return The attachment count
     */
    public int getAttachmentCount() {
        return attachmentCount;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Attachment> getAttachments() {
        if (attachments != null) {
            // Sorts the stored list in place, so the field itself is reordered by name on every
            // call.
            Collections.sort(attachments, AttachmentReferenceImpl.NAME_COMPARATOR);
        }

        // The double cast only changes the generic type; no element is checked at runtime, and the
        // caller gets the same list instance, not a copy.
        return (List<Attachment>) (List) attachments;
    }

    /**
     * Get the message body with the horizontal rule marker replaced
     *
     * @return Body
     */
    public String getBody() {
        // Throws NullPointerException when no body was set; every marker occurrence is replaced,
        // not just the first.
        return body.replace(MessageDraftImpl.MSG_STYLE_HR, MessageDraftImpl.MSG_STYLE_HR_EMAIL);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Spanned getBodySpanned() {
        return Html.fromHtml(getBody());
    }

    /**
     * Get the message type
     *
     * @return The message type
     */
    public String getMessageType() {
        return messageType;
    }

    /**
     * Get the recipients, built once from the self recipient and the non member recipients
     *
     * @return The recipients
     */
    public List<PersonName> getRecipients() {
        // Built once: later changes to selfRecipient or nonMemberRecipients are not reflected. The
        // self recipient, when present, is always first.
        if (recipients == null) {

            recipients = new ArrayList<>();

            if (selfRecipient != null) {
                recipients.add(selfRecipient);
            }

            if (nonMemberRecipients != null) {
                recipients.addAll(nonMemberRecipients);
            }
        }

        return (List) recipients;
    }

    /**
     * Get the full names of the recipients, separated by commas
     *
     * @return The recipient names
     */
    public String getRecipientsNames() {
        final StringBuilder strBuilder = new StringBuilder();
        final List<PersonName> recipientList = getRecipients();
        for (int i = 0; i < recipientList.size(); i++) {
            strBuilder.append(recipientList.get(i).getFullName());
            // The separator is left out only after the last entry, so two names give "A, B" and
            // one name gives just "A".
            if (i < recipientList.size() - 1) {
                strBuilder.append(", ");
            }
        }
        return strBuilder.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PersonName getSender() {
        return sender;
    }

    public boolean isThreadOpen() {
        return threadOpen;
    }

}
