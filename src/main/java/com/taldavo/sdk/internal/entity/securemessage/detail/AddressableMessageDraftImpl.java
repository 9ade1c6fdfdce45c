package com.taldavo.sdk.internal.entity.securemessage.detail;

import android.content.Context;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.model.message.reply.ReplyContext;
import app.model.message.reply.SecureRecipient;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>
 * This Class is implementation of {@link ReplyContext}
 * </p>
 */
public class AddressableMessageDraftImpl extends MessageDraftImpl implements ReplyContext {

    /**
     * Android Parcelable boiler plate.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<AddressableMessageDraftImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(AddressableMessageDraftImpl.class);

    @SerializedName("recipientContact")
    private SecureMessageContactImpl recipientContact;

    /*
     * Construction
     */
    public AddressableMessageDraftImpl(final Context appContext, final MessageDetailImpl messageDetail, final String draftType,
            final List<String> allowedAttachmentTypes, final int maxAttachmentSize) {
        // Passes true as isReply, so when a source message is given its attachments are kept as
        // source attachments.
        super(appContext, messageDetail, draftType, allowedAttachmentTypes, maxAttachmentSize, true);

    }

    /**
     * Clears any values related to the recipient
     */
    public void clearRecipientDetails() {
        // With the contact cleared, the getters fall back to the superclass values, which are
        // nulled too, so the encrypted id and recipient name both read back as null.
        setRecipientContact(null);
        setSenderEncryptedId(null);
        setRecipientName(null);
    }

    /**
     * Get the encrypted id of the selected recipient
     *
     * @return The encrypted id of the selected recipient
     */
    @Override
    public String getRecipientEncryptedId() {
        String encryptedId;

        if (recipientContact != null) {
            // A selected contact takes precedence over the sender id taken from the source
            // message; getId() must not be null here.
            encryptedId = recipientContact.getId().getEncryptedId();
        } else {
            encryptedId = super.getRecipientEncryptedId();
        }
        return encryptedId;
    }

    /**
     * Get the recipient contact
     *
     * @return The recipient contact
     * @see ReplyContext#getRecipientContact()
     */
    @Override
    public SecureRecipient getRecipientContact() {
        return recipientContact;
    }

    /**
     * Get the name of the selected recipient
     *
     * @return The name of the selected recipient
     */
    @Override
    public String getRecipientName() {
        return recipientContact != null ? recipientContact.getName() : super.getRecipientName();
    }

    /**
     * Convenience method for specifying a contact.
     *
     * @param recipient Contact
     */
    public void setRecipientContact(final SecureRecipient recipient) {
        // Any SecureRecipient other than a SecureMessageContactImpl fails this cast with
        // ClassCastException; null is accepted and clears the contact.
        this.recipientContact = (SecureMessageContactImpl) recipient;
    }
}
