package com.taldavo.sdk.internal.entity.enrollment;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.consumer.AbsConsumerUpdateImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.api.model.enrollment.ConsumerEnrollment;

/**
 * Implementation of the {@link app.api.model.enrollment.ConsumerEnrollment} entity.
 */
public class ConsumerEnrollmentImpl extends AbsConsumerUpdateImpl implements ConsumerEnrollment {

    /**
     * The parcel machinery uses this CREATOR to rebuild instances through the no-arg constructor.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<ConsumerEnrollmentImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<ConsumerEnrollmentImpl>(ConsumerEnrollmentImpl.class);

    /**
     * The key "acceptedMemberDisclaimer" backs the property exposed as
     * isAcceptedDisclaimer/setAcceptedDisclaimer. Renaming the field is harmless, but changing the
     * key breaks the payload.
     */
    @SerializedName(value = "acceptedMemberDisclaimer")
    @Expose
    private boolean acceptedMemberDisclaimer;

    /**
     * Both flags default to false until set, so by default the disclaimer is not accepted and no
     * welcome email is sent.
     */
    @SerializedName(value = "sendWelcomeEmail")
    @Expose
    private boolean sendWelcomeEmail;

//------------------------------------------------------------------------------------------------
// Instance methods
//------------------------------------------------------------------------------------------------

    /**
     * No-arg constructor
     */
    public ConsumerEnrollmentImpl() {
        super();
    }

    /**
     * Create a ConsumerEnrollmentImpl with an injected {@link AWSDKImpl}.
     *
     * @param sdkImpl the current SDK implementation
     */
    public ConsumerEnrollmentImpl(AWSDKImpl sdkImpl) {
        // The SDK instance is passed straight to the superclass, and nothing here keeps its own
        // reference.
        super(sdkImpl);
    }

    /**
     * Determine if the enrolling consumer should receive a welcome email.
     *
     * @return a boolean value
     */
    public boolean getSendWelcomeEmail() {
        return sendWelcomeEmail;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAcceptedDisclaimer() {
        return acceptedMemberDisclaimer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAcceptedDisclaimer(boolean acceptedDisclaimer) {
        this.acceptedMemberDisclaimer = acceptedDisclaimer;
    }

    /**
     * Set if the enrolling consumer should receive a welcome email.
     *
     * @param sendWelcomeEmail true if the consumer should receive a welcome email; otherwise false.
     */
    public void setSendWelcomeEmail(boolean sendWelcomeEmail) {
        this.sendWelcomeEmail = sendWelcomeEmail;
    }

}
