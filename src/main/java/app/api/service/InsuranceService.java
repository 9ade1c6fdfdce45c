package app.api.service;

import android.widget.ImageView;

import app.api.model.insurance.HealthPlan;
import app.api.model.insurance.InsuranceSubscription;
import app.api.model.insurance.InsuranceSubscriptionUpdate;
import app.api.model.insurance.Relationship;
import app.api.service.image.ImageLoader;
import app.consumer.ConsumerMember;
import app.model.ErrorResponse;
import app.visit.IntakeForm;

import java.util.List;

/**
 * Services to retrieve and modify Insurance information for subscribers.
 */
public interface InsuranceService {

    /**
     * Gets a list of Relationship objects, which determine a Consumer's Relationship to a Subscriber.
     */
    List<Relationship> getRelationships();

    /**
     * Gets a list of Insurance Health Plans that the consumers can choose when creating or modifying
     * a subscription.
     */
    List<HealthPlan> getHealthPlans();

    /**
     * Creates a new {@link ImageLoader} for a HealthPlan.
     *
     * @param healthPlan the HealthPlan
     * @param imageView the image view
     */
    ImageLoader.Builder newImageLoader(HealthPlan healthPlan, ImageView imageView);

    /**
     * Fetches the insurance subscription for a consumer.
     *
     * @param consumer the consumer whose insurance information is to be fetched
     * @param callback the callback that is called when the result is ready
     */
    void getInsuranceSubscription(ConsumerMember consumer,
            ResponseCallback<InsuranceSubscription, ErrorResponse> callback);

    /**
     * Gets a request to update the subscriber's insurance information.
     *
     * @param consumer the consumer to receive insurance updates
     * @param ignoreEligibilityChecks true to ignore eligibility checks
     * @return a new InsuranceSubscriptionUpdate
     */
    InsuranceSubscriptionUpdate getNewSubscriptionUpdateRequest(ConsumerMember consumer,
            boolean ignoreEligibilityChecks);

    /**
     * Gets a request to update the subscriber's insurance information.
     *
     * @param consumer the consumer to receive insurance updates
     * @param intakeForm the intake form
     * @return a new InsuranceSubscriptionUpdate
     */
    InsuranceSubscriptionUpdate getNewSubscriptionUpdateRequest(ConsumerMember consumer, IntakeForm intakeForm);

    /**
     * Submits a request to update a consumer's insurance information.
     *
     * @param insuranceInformation the insurance information to submit
     * @param callback the callback that is called when the result is ready
     */
    void updateInsuranceSubscription(InsuranceSubscriptionUpdate insuranceInformation,
            ValidatingCallback<Void, ErrorResponse> callback);

}
