/*
 * Holds the server's answer to a sign-in: the consumer record, any outstanding disclaimer and two
 * flags read from JSON. It answers the EnrollmentStatus questions from those fields, and only the
 * consumer record goes into getHashable.
 */
package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.internal.entity.consumer.ConsumerInfoImpl;
import com.taldavo.sdk.internal.entity.legal.LegalTextImpl;

import app.model.EnrollmentStatus;
import app.consumer.ConsumerRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Encapsulation of an authentication result.
 */
public class AuthenticationImpl extends AbsHashableEntity implements EnrollmentStatus {

    @Expose
    @SerializedName("member")
    private ConsumerInfoImpl consumerInfo;

    @Expose
    @SerializedName("outstandingDisclaimer")
    private LegalTextImpl outstandingDisclaimer;

    /**
     * Primitive flags default to false when the JSON omits them, so a missing key makes
     * needsToCompleteEnrollment and isCredentialsSystemGenerated return false.
     */
    @Expose
    @SerializedName("partiallySdkEnrolled")
    private boolean partiallySdkEnrolled;

    @Expose
    @SerializedName("isCredentialsSystemGenerated")
    private boolean credentialsSystemGenerated;

    /**
     * Parcel creator.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<AuthenticationImpl> CREATOR = new ParcelableEntityCreator<>(
        AuthenticationImpl.class);

    /**
     * Gets the {@link ConsumerRecord} for the authenticated user.
     *
     * @return the {@link ConsumerRecord} for the authenticated user
     */
    public ConsumerRecord getConsumerInfo() {
        // The stored ConsumerInfoImpl is returned through its ConsumerRecord interface; it is null
        // when the response had no member field.
        return this.consumerInfo;
    }

    @Override
    public Object[] getHashable() {
        return new Object[] { this.consumerInfo };
    }

    /**
     * Gets outstanding disclaimer.
     *
     * @return the outstanding disclaimer
     */
    @Override
    public LegalTextImpl getOutstandingDisclaimer() {
        return outstandingDisclaimer;
    }

    public boolean isCredentialsSystemGenerated() {
        return credentialsSystemGenerated;
    }

    @Override
    public boolean needsToCompleteEnrollment() {
        return partiallySdkEnrolled;
    }

}
