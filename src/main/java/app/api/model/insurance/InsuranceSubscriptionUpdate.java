package app.api.model.insurance;

import android.os.Parcelable;

import app.consumer.ConsumerMember;

/**
 * Data required for an insurance Subscription Update request.
 */
public interface InsuranceSubscriptionUpdate extends Parcelable {

    /**
     * Gets the Consumer for whom this Subscription is created.
     *
     * @return the Consumer for whom this Subscription is created
     */
    ConsumerMember getConsumer();

    /**
     * Gets the InsuranceSubscription.
     *
     * @return the InsuranceSubscription
     */
    InsuranceSubscription getSubscription();

    /**
     * Determines if eligibility checks should be skipped when submitting the Subscription.
     *
     * @return true if eligibility checks should be skipped when submitting the Subscription, false otherwise
     */
    boolean ignoreEligibilityChecks();

    /**
     * Sets the preference of whether to ignore eligibility checks when submitting the Subscription.
     *
     * @param ignoreEligibilityChecks true to ignore eligibility checks, false otherwise
     */
    void setIgnoreEligibilityChecks(boolean ignoreEligibilityChecks);
}
