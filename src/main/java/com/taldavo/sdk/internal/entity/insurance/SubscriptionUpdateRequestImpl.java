/*
 * Builds a request to update a member's insurance. It pairs the consumer with a subscription and,
 * optionally, a visit context. Callers fill in the subscription through the object returned by
 * `getSubscription`, which is created on first use. The flag to ignore eligibility checks has no
 * `@Expose` or `@SerializedName`, unlike the three other fields.
 */
package com.taldavo.sdk.internal.entity.insurance;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.consumer.ConsumerMember;
import app.api.model.insurance.InsuranceSubscription;
import app.api.model.insurance.InsuranceSubscriptionUpdate;
import app.visit.IntakeForm;

@SuppressWarnings("unused")
public class SubscriptionUpdateRequestImpl extends AbsParcelableEntity implements InsuranceSubscriptionUpdate {
    public static final AbsParcelableEntity.ParcelableEntityCreator<SubscriptionUpdateRequestImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(SubscriptionUpdateRequestImpl.class);

    /**
     * Both constructors overwrite this initial false.
     */
    private boolean ignoreEligibilityChecks = false;
    
    @SerializedName("subscription")
    @Expose
    private InsuranceSubscription subscription;

    /**
     * This is fixed at construction.
     */
    @SerializedName("consumer")
    @Expose
    private final ConsumerMember consumer;

    @SerializedName("visitContext")
    @Expose
    private IntakeForm visitContext;

    public SubscriptionUpdateRequestImpl(final ConsumerMember consumer,
                                         final boolean ignoreEligibilityChecks) {
        this.consumer = consumer;
        this.ignoreEligibilityChecks = ignoreEligibilityChecks;
    }

    public SubscriptionUpdateRequestImpl(final ConsumerMember consumer,
                                         final IntakeForm visitContext) {
        this.consumer = consumer;
        this.visitContext = visitContext;
        // A request built with a visit context skips eligibility checks by default. A later call
        // to `setIgnoreEligibilityChecks(false)` turns the checks back on.
        this.ignoreEligibilityChecks = true;
    }
    
    @Override
    public ConsumerMember getConsumer() {
        return consumer;
    }

    @Override
    public InsuranceSubscription getSubscription() {
        // The first call creates an empty `SubscriptionImpl` and stores it. Later calls return
        // that same object, so edits made through it stay in this request, and the result is never
        // null.
        if (subscription == null) {
            subscription = new SubscriptionImpl();
        }
        return subscription;
    }

    /**
     * Null when the request was built with the consumer-and-flag constructor.
     */
    public IntakeForm getVisitContext() {
        return visitContext;
    }

    @Override
    public boolean ignoreEligibilityChecks() {
        return ignoreEligibilityChecks;
    }

    @Override
    public void setIgnoreEligibilityChecks(boolean ignoreEligibilityChecks) {
        this.ignoreEligibilityChecks = ignoreEligibilityChecks;
    }

}
