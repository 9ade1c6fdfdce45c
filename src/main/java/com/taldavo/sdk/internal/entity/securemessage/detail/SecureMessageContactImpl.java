/*
 * Recipient entry for secure messaging that holds a display name and whether the contact accepts
 * secure messages, both read from JSON, plus a contact id that is set separately.
 * AddressableMessageDraftImpl casts the chosen recipient to this type and takes its name and the
 * encrypted form of its inherited id.
 */
package com.taldavo.sdk.internal.entity.securemessage.detail;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.Id;

import app.model.message.reply.SecureRecipient;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecureMessageContactImpl extends AbsIdEntity implements SecureRecipient {

    /**
     * Android Parcelable boiler plate.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<SecureMessageContactImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(SecureMessageContactImpl.class);

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("acceptsSecureMessage")
    private boolean acceptsSecureMessage;

    /**
     * Unlike the fields above, it has no JSON annotations and is set through setContactId. It is a
     * separate value from the id returned by the inherited getId.
     */
    private Id contactId;

    /**
     * Get contact id for this contact
     * @return The id
     */
    public Id getContactId() {
        return contactId;
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public boolean acceptsSecureMessage() {
        return acceptsSecureMessage;
    }

    /**
     * Set the id of this contact
     * @param contactId The contact id
     */
    public void setContactId(final Id contactId) {
        this.contactId = contactId;
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public String getName() {
        return name;
    }

}
