/*
 * Response to an email recovery request, read from JSON as a status string and an email string.
 * Both values make up its hashable array.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.consumer.EmailVerification;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecoverEmailResponseImpl extends AbsHashableEntity implements EmailVerification {

    public static final AbsParcelableEntity.ParcelableEntityCreator<RecoverEmailResponseImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(RecoverEmailResponseImpl.class);

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("email")
    private String email;

    @Override
    public Object[] getHashable() {
        return new Object[] { status, email };
    }

    /**
     * Returns the email field unchanged; this class applies no masking of its own.
     */
    @Override
    public String getRedactedEmail() {
        return email;
    }

    @Override
    public String getStatus() {
        return status;
    }
}
