package com.taldavo.sdk.internal.entity.securemessage.detail;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AttachmentReferenceImpl;
import com.taldavo.sdk.internal.entity.FileAttachmentImpl;
import com.taldavo.sdk.internal.entity.securemessage.SecureMessageImpl;
import com.taldavo.sdk.internal.entity.securemessage.TopicTypeImpl;
import com.taldavo.sdk.internal.util.QrPayloadBuilder;

import app.api.error.AttachmentTooLargeException;
import app.api.error.AttachmentTypeException;
import app.model.Attachment;
import app.model.MessageDraft;
import app.model.PersonName;
import app.model.message.reply.MessageBase;

import org.melvirio.android.ascn.onlinecare.R;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * This class is an implementation of {@link MessageBase}.
 * </p>
 */
public class MessageDraftImpl extends SecureMessageImpl implements MessageBase {

    /**
     * Android Parcelable boiler plate.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<MessageDraftImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(MessageDraftImpl.class);

    /**
     * Markup for horizontal rule
     */
    protected static final String MSG_STYLE_HR = "#msgHorizontalDivider";

    /**
     * Plain text that replaces the horizontal rule markup
     */
    protected static final String MSG_STYLE_HR_EMAIL = "-------------------------------";

    /**
     * Null for drafts that are not based on an existing message.
     */
    public final MessageDetailImpl messageDetail;
    public final String draftType;
    private final List<String> allowedAttachmentTypes;
    private final int maxAttachmentSize;
    private List<AttachmentReferenceImpl> sourceAttachments;
    public String attachmentName;
    public String attachmentType;
    public byte[] attachmentData;
    /**
     * Starts empty, so getBodySpanned returns null until a body is set.
     */
    public String body = "";
    public boolean attachHealthSummary = false;
    private String recipientName = "";
    private String senderEncryptedId;
    private String replyPrefix;
    private String forwardPrefix;
    private String replyBodyFormat;

    /*
     * Construction
     */

    /**
     * Minimal constructor. If message is null, nothing is taken over from a source message
     *  @param appContext The Application Context
     * @param message     Message
     * @param draftType   Type of draft to create
     * @param maxAttachmentSize Max attachment size
     */
    public MessageDraftImpl(final Context appContext, final MessageDetailImpl message, final String draftType, final List<String> allowedAttachmentTypes,
                     final int maxAttachmentSize, final boolean isReply) {
        // Prefixes, format and draftType must be assigned before initFromMessage, because
        // buildSubject and buildQuotedBody read them.
        replyPrefix = appContext.getString(R.string.awsdk_message_draft_reply_prefix);
        forwardPrefix = appContext.getString(R.string.awsdk_message_draft_forward_prefix);
        replyBodyFormat = appContext.getString(R.string.awsdk_message_draft_format_body_reply);
        this.draftType = draftType;
        this.allowedAttachmentTypes = allowedAttachmentTypes;
        this.maxAttachmentSize = maxAttachmentSize;

        this.messageDetail = message;
        if (messageDetail != null) {
            initFromMessage(messageDetail, isReply);
        }
    }

    /**
     * Build the default quoted body for the reply
     *
     * @return The quoted body
     */
    private String buildQuotedBody(final MessageDetailImpl messageToReplyTo) {
        // Throws NullPointerException if the source message has no sender or no timestamp.
        final String fromLine = messageToReplyTo.getSender().getFullName();
        final StringBuilder strBuilder = new StringBuilder();
        final List<PersonName> recipients = messageToReplyTo.getRecipients();
        for (int i = 0; i < recipients.size(); i++) {
            strBuilder.append(recipients.get(i).getFullName());
            if (i < recipients.size() - 1) {
                strBuilder.append(", ");
            }
        }
        // Format arguments: {0} divider, {1} sender name, {2} sent date, {3} comma-separated
        // recipients, {4} subject, {5} body with the marker turned into the divider. MessageFormat
        // treats single quotes in the pattern as quoting.
        return MessageFormat
                .format(replyBodyFormat, MSG_STYLE_HR_EMAIL, fromLine, new Date(messageToReplyTo.getTimestamp().longValue()), strBuilder.toString(),
                        messageToReplyTo.getSubject(), messageToReplyTo.getBody().replace(MSG_STYLE_HR, MSG_STYLE_HR_EMAIL));
    }

    /**
     * Fills in the draft's details from the source message
     *
     * @param message The source message
     * @param isReply Whether the source attachments are kept
     */
    private void initFromMessage(final MessageDetailImpl message, final boolean isReply) {
        // The sender of the source message becomes the recipient of the draft; it must be an
        // AbsIdEntity or the cast below fails.
        recipientName = message.getSender().getFullName();
        senderEncryptedId = ((AbsIdEntity) message.getSender()).getId().getEncryptedId();
        topicType = (TopicTypeImpl) message.getTopicType();

        // init subject
        subject = buildSubject(message.getSubject());

        // init body w/ quoted previous
        body = buildQuotedBody(message);

        // init original attachment
        sourceAttachments = isReply ? (List<AttachmentReferenceImpl>) (List) message.getAttachments() : null;
    }

    /**
     * Confirms that the attachment size is permissible
     *
     * @param attachmentData The data
     * @throws AttachmentTooLargeException
     */
    private void validateSize(final byte[] attachmentData) throws AttachmentTooLargeException {
        // are we under the limit?
        final double lengthInKb = (double) attachmentData.length / 1024D;
        // The limit is in KB of 1024 bytes: 2048 bytes is 2.0 and passes a limit of 2, while 2049
        // bytes, about 2.001, is rejected.
        if (lengthInKb > maxAttachmentSize) {
            throw new AttachmentTooLargeException(lengthInKb, maxAttachmentSize);
        }
    }

    /**
     * Stores the attachment properly
     *
     * @param data         Data
     * @param type         Type
     * @param fileName     File name
     */
    private void storeAttachment(final byte[] data, final String type, final String fileName) throws AttachmentTooLargeException, AttachmentTypeException {
        // Both checks run before any field is assigned, so a rejected attachment leaves the
        // previous one in place; size is checked before type.
        validateSize(data);
        validateAttachmentType(type);
        attachmentData = data;
        attachmentType = type;
        attachmentName = fileName;
    }

    /**
     * Build the default Subject field for the reply
     *
     * @param origSubject Original subject
     * @return The built subject
     */
    private String buildSubject(final String origSubject) {
        String subject;
        String prefix;

        // Only the exact string "Forward" selects the forward prefix; every other type, including
        // "New", gets the reply prefix.
        if ("Forward".equals(draftType)) {
            prefix = forwardPrefix;
        } else {
            prefix = replyPrefix;
        }

        if (origSubject != null) {
            // Keeps the prefix from stacking on repeated replies; the match is case-sensitive. A
            // null subject yields the prefix alone.
            if (origSubject.startsWith(prefix)) {
                subject = origSubject;
            } else {
                subject = prefix + origSubject;
            }
        } else {
            subject = prefix;
        }

        return subject;
    }

    /**
     * Confirms that the attachment type is permissible
     *
     * @param type The type report
     * @throws AttachmentTypeException
     */
    private void validateAttachmentType(final String type) throws AttachmentTypeException {
        // Only the given type is lowercased, so entries in the allowed list must already be
        // lowercase to match; a null type or null list is always rejected.
        final boolean valid = type != null && allowedAttachmentTypes != null && allowedAttachmentTypes.contains(type.toLowerCase());

        if (!valid) {
            // if we are here, throw
            throw new AttachmentTypeException((type != null ? type.toLowerCase() : null), allowedAttachmentTypes);
        }
    }

    /**
     * Set the encrypted id for the draft sender
     *
     * @param encryptedId The encrypted id
     */
    public void setSenderEncryptedId(final String encryptedId) {
        this.senderEncryptedId = encryptedId;
    }

    /**
     * Get the draft type
     *
     * @return The draft type
     */
    public String getType() {
        return draftType;
    }

    /**
     * Set the recipient name
     *
     * @param name The recipient name
     */
    public void setRecipientName(final String name) {
        this.recipientName = name;
    }

    /**
     * Get the attachment data
     *
     * @return The attachment data
     */
    public byte[] getAttachmentData() {
        return attachmentData;
    }

    /**
     * Get the attachment name
     *
     * @return The attachment name
     */
    public String getAttachmentName() {
        return attachmentName;
    }

    /**
     * Get the attachment type
     *
     * @return The attachment type
     */
    public String getAttachmentType() {
        return attachmentType;
    }

    /**
     * Get the encrypted id of the sender
     *
     * @return The encrypted id
     */
    public String getRecipientEncryptedId() {
        return senderEncryptedId;
    }

    /**
     * Get the message detail
     *
     * @return The message detail
     */
    public MessageDetailImpl getMessageDetail() {
        return messageDetail;
    }

    /**
     * Returns message content body
     *
     * @return Body
     */
    public String getBody() {
        return body;
    }

    /**
     * Returns message content body
     *
     * @return Body
     */
    public Spanned getBodySpanned() {
        // An empty body gives null rather than an empty Spanned.
        return TextUtils.isEmpty(body) ? null : Html.fromHtml(body);
    }

    /**
     * Get the recipient name
     *
     * @return The recipient name
     */
    public String getRecipientName() {
        return recipientName;
    }

    /**
     * Get the source attachments
     *
     * @return (may return null)
     */
    public List<Attachment> getSourceAttachments() {
        return (List<Attachment>) (List) sourceAttachments;
    }

    /**
     * Convenience method for determining if an attachment is present
     *
     * @return true or false
     */
    public boolean hasAttachment() {
        // Presence is judged by the data alone; a zero-length array still counts as an attachment.
        return attachmentData != null;
    }

    /**
     * Do we want to transmit a health summary?
     *
     * @return true or false
     */
    public boolean isAttachHealthSummary() {
        return attachHealthSummary;
    }

    /**
     * Set whether a health summary is attached.
     *
     * @param attachHealthSummary The value
     */
    public void setAttachHealthSummary(final boolean attachHealthSummary) {
        this.attachHealthSummary = attachHealthSummary;
    }

    /**
     * Set the attachment, or clear it when null
     *
     * @param draft The file attachment
     */
    public void setAttachment(final MessageDraft draft) throws AttachmentTooLargeException, AttachmentTypeException, IOException {
        // Null clears data, type and name together.
        if (draft == null) {
            attachmentData = null;
            attachmentType = null;
            attachmentName = null;
        } else {
            final FileAttachmentImpl fileAttachment = (FileAttachmentImpl) draft;
            // The whole stream is read into memory before the size check, so the limit does not
            // bound memory used while reading.
            storeAttachment(QrPayloadBuilder.readAllBytes(fileAttachment.getInputStream()),
                    fileAttachment.getType(), fileAttachment.getName());
        }
    }

    /**
     * Convenience method for converting Editabe text body into HTML formatting.
     *
     * @param body Body
     */
    public void setBody(final Editable body) {
        // The HTML produced is then trimmed by setBody(String).
        setBody(Html.toHtml(body));
    }

    /**
     * Set the message body
     *
     * @param body The message body
     */
    public void setBody(final String body) {
        // A null body throws NullPointerException.
        this.body = body.trim();
    }

    /**
     * Set the message subject
     *
     * @param subject The message subject
     */
    public void setSubject(final String subject) {
        this.subject = subject;
    }
}
