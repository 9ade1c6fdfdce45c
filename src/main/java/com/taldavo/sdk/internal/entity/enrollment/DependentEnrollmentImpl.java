/*
 * Dependent enrollment payload that extends the dependent-update entity with a member id, a
 * provider id and a perform-dependent-check flag, all exposed to Gson. The parent member given to
 * the constructor goes to the superclass and is read back through getParent. The parent's
 * encrypted id is copied into memberId for the request body.
 */
package com.taldavo.sdk.internal.entity.enrollment;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.consumer.DependentUpdateImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.consumer.ConsumerMember;
import app.api.model.enrollment.DependentEnrollment;

/**
 * Implementation of {@link app.api.model.enrollment.DependentEnrollment}.
 */
public class DependentEnrollmentImpl extends DependentUpdateImpl implements DependentEnrollment {

    public static final AbsParcelableEntity.ParcelableEntityCreator<DependentEnrollmentImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<DependentEnrollmentImpl>(DependentEnrollmentImpl.class);

    @SerializedName(value = "memberId")
    @Expose
    private String memberId;
    @SerializedName(value = "providerId")
    @Expose
    private String providerId;
    @SerializedName(value = "performDependentCheck")
    @Expose
    private boolean performDependentCheck;

//------------------------------------------------------------------------------------------------
// Instance methods
//------------------------------------------------------------------------------------------------

    /**
     * Create a DependentEnrollmentImpl with the given {@link ConsumerMember} as parent.
     *
     * @param parent The parent of the new dependent.
     */
    public DependentEnrollmentImpl(ConsumerMember parent) {
        // The parent is passed to DependentUpdateImpl with a null second argument, and getParent
        // later returns it through getConsumer.
        super(parent, null);
        if (parent != null) {
            // The cast means the parent must be a ConsumerImpl, or a ClassCastException is thrown.
            // A null parent skips this step and leaves memberId null.
            memberId = ((ConsumerImpl) parent).getId().getEncryptedId();
        }
    }

    /**
     * No-arg constructor for use by parcel machinery
     */
    public DependentEnrollmentImpl() {
        // Leaves memberId and providerId null and performDependentCheck false.
        super();
    }

    public ConsumerMember getParent() {
        return super.getConsumer();
    }

    public boolean getPerformDependentCheck() {
        return performDependentCheck;
    }

    public String getProviderId() {
        return providerId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPerformDependentCheck(boolean performDependentCheck) {
        this.performDependentCheck = performDependentCheck;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }
}
