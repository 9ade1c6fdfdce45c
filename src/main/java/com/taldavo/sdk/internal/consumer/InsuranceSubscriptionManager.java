/*
 * Implements the insurance service. It exposes health plans and relationships from SDK
 * initialization data, reads and updates a consumer's insurance subscription over ConsumerAPI,
 * validates subscription fields into an error map, and builds card image loaders. When an update's
 * response carries an eligibility request id, the code switches to polling that request's status
 * link. Once the check completes without error, a second update carrying the request id is sent,
 * and the caller hears success only from that second call. The eligibilityPoll field is the state
 * shared by startEligibilityPolling, its subscriber and cancelPolling, and consumers passed in
 * must be SDK entity implementations because they are cast to AbsSDKEntity, AbsIdEntity or
 * ConsumerImpl.
 */
package com.taldavo.sdk.internal.consumer;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import com.taldavo.sdk.internal.api.ConsumerAPI;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.insurance.EligibilityCheck;
import com.taldavo.sdk.internal.entity.insurance.EligibilityResponse;
import com.taldavo.sdk.internal.entity.insurance.HealthPlanImpl;
import com.taldavo.sdk.internal.entity.insurance.SubscriptionUpdateRequestImpl;
import com.taldavo.sdk.internal.entity.wrapper.EligibilityCheckWrapper;
import com.taldavo.sdk.internal.entity.wrapper.SubscriptionWrapper;
import com.taldavo.sdk.internal.network.ErrorParsingCallback;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.util.ValidationUtils;

import sdk.client.SdkClient;
import app.model.ErrorResponse;
import app.consumer.ConsumerMember;
import app.api.model.insurance.HealthPlan;
import app.api.model.insurance.InsuranceSubscription;
import app.api.model.insurance.InsuranceSubscriptionUpdate;
import app.api.model.insurance.Relationship;
import app.visit.IntakeForm;
import app.api.service.InsuranceService;
import app.api.service.ResponseCallback;
import app.api.service.ValidatingCallback;
import com.taldavo.sdk.internal.consumer.BaseApiService.ImageRequest.ImageRequestBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.schedulers.ExecutorScheduler;

import org.melvirio.android.ascn.onlinecare.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Insurance service: health plans, relationships, subscription updates and eligibility check polling.
 */
public class InsuranceSubscriptionManager extends BaseApiService implements InsuranceService {

    private static final String logTag = "com.taldavo.sdk.internal.b.f";

    /**
     * Holds the running eligibility poll so cancelPolling can stop it once a completed check
     * arrives. It is null when no poll is active. A second startEligibilityPolling call disposes
     * the earlier poll and replaces the reference.
     */
    private Disposable eligibilityPoll = null;


    public InsuranceSubscriptionManager(SdkClient sdk) {
        super(sdk);
    }

    @Override
    public List<HealthPlan> getHealthPlans() {
        // The double cast through the raw List type retypes the initialization list without
        // checking or converting its elements.
        return (List<HealthPlan>) (List) getSdk().getInitialization().getHealthPlans();
    }

    @Override
    public void getInsuranceSubscription(ConsumerMember consumer, ResponseCallback<InsuranceSubscription, ErrorResponse> callback) {
        SdkLogger.debug(logTag, "getInsuranceSubscription starting");

        // The insurance link URL is resolved first because getUserAuth takes it as its argument.
        // ConsumerPresentCheck then tests the resulting token, and LinkSupportedCheck tests the
        // insurance link name.
        final AbsSDKEntity sdkEntity = (AbsSDKEntity) consumer;
        String baseUrl = sdkEntity.getLink("insurance").getUrl();
        String authToken = getUserAuth(baseUrl);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(authToken),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) consumer, "insurance")
        );

        ConsumerAPI api = (ConsumerAPI) serviceFactory.createService(baseUrl, ConsumerAPI.class);
        // getEndpoint derives the endpoint argument from the same URL that was used to create the
        // service.
        api.getInsuranceSubscription(authToken, getEndpoint(baseUrl)).enqueue(new ErrorParsingCallback<>(callback));
    }

    @Override
    public InsuranceSubscriptionUpdate getNewSubscriptionUpdateRequest(ConsumerMember consumer, IntakeForm intakeForm) {
        return new SubscriptionUpdateRequestImpl(consumer, intakeForm);
    }

    @Override
    public InsuranceSubscriptionUpdate getNewSubscriptionUpdateRequest(ConsumerMember consumer, boolean ignoreEligibilityChecks) {
        // updateInsuranceSubscription later reads this choice through
        // update.ignoreEligibilityChecks() and sends it as a "true" or "false" string.
        return new SubscriptionUpdateRequestImpl(consumer, ignoreEligibilityChecks);
    }

    @Override
    public List<Relationship> getRelationships() {
        // Applies the same raw-list retyping as getHealthPlans to the relationships-to-subscriber
        // list.
        return (List<Relationship>) (List) getSdk().getInitialization().getRelationshipsToSubscriber();
    }

    @Override
    public ImageRequestBuilder newImageLoader(HealthPlan healthPlan, ImageView imageView) {
        // The card-image check runs first, so a plan without an image is rejected before its
        // cardImage link is read.
        ValidationUtils.validateAll(
                new MissingCardImageError(healthPlan)
        );
        String imagePath = ((HealthPlanImpl) healthPlan).getLink("cardImage").getUrl();
        return imageRequestBuilder(imagePath, imageView);
    }

    @Override
    public void updateInsuranceSubscription(InsuranceSubscriptionUpdate update, ValidatingCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(logTag, "updateInsuranceSubscription starting");

        // The consumer is cast to ConsumerImpl because the success path replaces its stored
        // subscription.
        ConsumerImpl consumer = (ConsumerImpl) update.getConsumer();
        String baseUrl = consumer.getLink("insurance").getUrl();
        String authToken = getUserAuth(baseUrl);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(authToken),
                new ValidationUtils.LinkSupportedCheck(consumer, "insurance")
        );

        ConsumerAPI api = (ConsumerAPI) serviceFactory.createService(baseUrl, ConsumerAPI.class);
        InsuranceSubscription subscription = update.getSubscription();

        // Optional fields are flattened to strings. A missing date of birth becomes an empty
        // string, while a missing health plan or relationship becomes null; for example, a
        // relationship with value 2 is sent as "2".
        String pplnwd = "";
        if (subscription.getPrimarySubscriberDateOfBirth() != null) {
            pplnwd = subscription.getPrimarySubscriberDateOfBirth().toString();
        }

        String isReq = null;
        if (subscription.getHealthPlan() != null) {
            isReq = ((AbsIdEntity) subscription.getHealthPlan()).getId().getEncryptedId();
        }

        String hsr = null;
        if (subscription.getRelationship() != null) {
            hsr = Integer.toString(subscription.getRelationship().getValue());
        }

        // This first submission sends null as the eligibility request id. consumer.getDob() must
        // be non-null, because toString is called on it directly.
        api.updateInsuranceSubscription(authToken, getEndpoint(baseUrl),
                consumer.getId().getEncryptedId(),
                isReq,
                subscription.getSubscriberId(),
                subscription.getSubscriberSuffix(),
                subscription.getPrimarySubscriberFirstName(),
                subscription.getPrimarySubscriberLastName(),
                pplnwd,
                hsr,
                null,
                Boolean.toString(update.ignoreEligibilityChecks()),
                consumer.getFirstName(),
                consumer.getLastName(),
                consumer.getMiddleInitial(),
                consumer.getGender(),
                consumer.getDob().toString()).enqueue(new ErrorParsingCallback<SubscriptionWrapper, SDKErrorImpl>(callback) {
            // Only successful responses are handled here; any other response goes to
            // ErrorParsingCallback's own onResponse through super.
            @Override
            public void onResponse(Call<SubscriptionWrapper> call, Response<SubscriptionWrapper> response) {
                if (response.isSuccessful()) {
                    SdkLogger.debug(logTag, "update insurance success.");
                    // A success has three outcomes. An eligibility request id starts polling and
                    // defers the callback. An entity without an id stores the submitted
                    // subscription and reports success at once. No entity clears the consumer's
                    // subscription but still reports success.
                    if (response.body().getEntity() != null) {
                        EligibilityResponse eligibilityResponse = response.body().getEntity().getEligibilityResponse();
                        if (eligibilityResponse != null && !TextUtils.isEmpty(eligibilityResponse.getEligibilityRequestId())) {
                            SdkLogger.debug(logTag, "found eligibility request id, start eligibility polling");
                            //poll for status until eligibility is verified
                            startEligibilityPolling(eligibilityResponse, consumer, subscription, callback);
                        } else {
                            SdkLogger.debug(logTag, "did not find eligibility request id, not eligibility polling.");
                            consumer.setSubscription(subscription);
                            callback.onResponse(null, null);
                        }
                    } else {
                        consumer.setSubscription((InsuranceSubscription) null);
                        callback.onResponse(null, null);
                    }
                } else {
                    SdkLogger.debug(logTag, "update insurance NOT success. supering");
                    super.onResponse(call, response);
                }
            }
        });
    }

    /**
     * Validates the subscription of the request and puts the field errors into the given map.
     *
     * @param request the InsuranceSubscriptionUpdate
     * @param errors  field errors, keyed by field
     */
    public void validateSubscriptionUpdateRequest(InsuranceSubscriptionUpdate request, Map<String, String> errors) {
        // A cleared subscription skips every field check, so this method adds nothing to errors,
        // but the map is still passed to logRequest.
        if (!request.getSubscription().isClear()) {
            validateSubscriptionFields(request.getSubscription(), errors);
        }
        logRequest("subscriptionUpdateRequest.subscription", errors);

    }

    /**
     * Adds one entry per failing field, under keys prefixed with
     * subscriptionUpdateRequest.subscription., using the codes FIELD_REQUIRED,
     * FIELD_INVALID_SELECTION and FIELD_INVALID_FORMAT. Fields that pass add nothing, and an
     * existing entry with the same key is overwritten.
     */
    private void validateSubscriptionFields(InsuranceSubscription subscription,
                                            Map<String, String> errors) {
        final String SUBSCRIPTION_BASE = "subscriptionUpdateRequest.subscription.";

        //Health Plan
        HealthPlan payer = subscription.getHealthPlan();
        if (payer == null) {
            errors.put(SUBSCRIPTION_BASE + "healthPlan", "FIELD_REQUIRED");
        } else {
            // A feed-controlled plan is present but not selectable, so it is flagged as an invalid
            // selection rather than as missing. The subscriber id checks below still run for it.
            if (payer.isFeedControlled()) {
                errors.put(SUBSCRIPTION_BASE + "healthPlan", "FIELD_INVALID_SELECTION");
            }
        }

        //subscriber ID
        if (payer != null) {
            // getPayerInfo() is dereferenced unconditionally, so any selected plan must supply
            // payer info.
            String subscriberIdPattern = payer.getPayerInfo().getSubscriberIdPattern();
            String subscriberId = subscription.getSubscriberId();
            if (TextUtils.isEmpty(subscriberId)) {
                errors.put(SUBSCRIPTION_BASE + "subscriberId", "FIELD_REQUIRED");
            } else {
                if (!TextUtils.isEmpty(subscriberIdPattern)) {
                    // Pattern.matches requires the whole id to match. With the pattern [0-9]{9},
                    // 123456789 passes, while 12345 or 123456789A is flagged FIELD_INVALID_FORMAT;
                    // an empty or null pattern skips the format check.
                    if (!Pattern.matches(subscriberIdPattern, subscriberId)) {
                        errors.put(SUBSCRIPTION_BASE + "subscriberId", "FIELD_INVALID_FORMAT");
                    }
                }
            }

            // The suffix is required only when the plan reports that it uses one.
            if (payer.isUsesSuffix() && TextUtils.isEmpty(subscription.getSubscriberSuffix())) {
                errors.put(SUBSCRIPTION_BASE + "subscriberSuffix", "FIELD_REQUIRED");
            }
        }

        //Subscriber
        if (subscription.getRelationship() == null) {
            // A missing relationship yields only FIELD_REQUIRED, and the primary subscriber fields
            // go unchecked in that case.
            errors.put(SUBSCRIPTION_BASE + "relationship", "FIELD_REQUIRED");
        } else if (subscription.getRelationship().getValue() != 1) {
            // a relationship other than value 1 requires the primary subscriber's details
            if (!ValidationUtils.isNotEmpty(subscription.getPrimarySubscriberFirstName())) {
                errors.put(SUBSCRIPTION_BASE + "primarySubscriberFirstName", "FIELD_REQUIRED");
            }
            if (!ValidationUtils.isNotEmpty(subscription.getPrimarySubscriberLastName())) {
                errors.put(SUBSCRIPTION_BASE + "primarySubscriberLastName", "FIELD_REQUIRED");
            }
            // An absent date is FIELD_REQUIRED, and a present date is flagged FIELD_INVALID_FORMAT
            // only if isValid fails, so the two codes never apply together.
            if (subscription.getPrimarySubscriberDateOfBirth() == null) {
                errors.put(SUBSCRIPTION_BASE + "primarySubscriberDateOfBirth", "FIELD_REQUIRED");
            } else if (!subscription.getPrimarySubscriberDateOfBirth().isValid()) {
                errors.put(SUBSCRIPTION_BASE + "primarySubscriberDateOfBirth", "FIELD_INVALID_FORMAT");
            }
        }
    }

    /**
     * Polls the status link until the server reports the check completed, then either reports the
     * eligibility error or submits the follow-up update. The interval and the per-request retry
     * count are integer resources read from the application context each time polling starts.
     */
    private void startEligibilityPolling(EligibilityResponse eligibilityResponse, ConsumerMember consumer,
                                         InsuranceSubscription subscription, ResponseCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(logTag, "startEligibilityCheckPolling starting");
        Resources res = getSdk().getApplicationContext().getResources();
        int pollInterval = res.getInteger(R.integer.awsdk_eligibility_check_poll_interval_ms);
        long pollRetries = res.getInteger(R.integer.awsdk_eligibility_check_poll_retries);

        // the status link of the eligibility response is polled
        String baseUrl = eligibilityResponse.getLink("status").getUrl();

        // createRxService yields an API whose status call is used as an observable source, unlike
        // the enqueue-style services used elsewhere in this class.
        ConsumerAPI api = (ConsumerAPI) serviceFactory.createRxService(baseUrl, ConsumerAPI.class);

        // poll at the configured interval until the eligibility check is completed
        cancelPolling();
        // cancelPolling runs just before this, so only one poll is ever held in eligibilityPoll.
        // Observable.interval with zero initial delay fires the first status request immediately
        // and then every pollInterval milliseconds, on an executor backed by AsyncTask's thread
        // pool; with a 2000 ms interval, requests go out at 0, 2000, 4000 ms and so on.
        eligibilityPoll = Observable.interval(0, pollInterval, TimeUnit.MILLISECONDS,
                new ExecutorScheduler(AsyncTask.THREAD_POOL_EXECUTOR, false))
                .flatMap(new Function<Long, ObservableSource<EligibilityCheckWrapper>>() {
                    @Override
                    public ObservableSource<EligibilityCheckWrapper> apply(Long aLong) {
                        // Each tick issues a fresh status request. retry(pollRetries) resubscribes
                        // that single request up to pollRetries times after errors; an error that
                        // outlasts the retries ends the whole poll. flatMap does not wait for
                        // earlier requests, so a slow response can overlap the next tick.
                        return api.checkEligibilityStatus(getUserAuth(baseUrl), getEndpoint(baseUrl))
                                .retry(pollRetries);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EligibilityCheckWrapper>() {
                    @Override
                    public void accept(EligibilityCheckWrapper eligibilityCheckWrapper) {
                        // Results arrive on the Android main thread. Null wrappers, null entities
                        // and checks that are not yet completed are ignored, which leaves the poll
                        // running for the next tick.
                        if (eligibilityCheckWrapper != null) {
                            EligibilityCheck eligibilityCheck = eligibilityCheckWrapper.getEntity();
                            if (eligibilityCheck != null) {
                                SdkLogger.debug(logTag, "eligibility check response received");
                                if (eligibilityCheck.isEligibilityCheckCompleted()) {
                                    SdkLogger.debug(logTag, "eligibility check completed");
                                    // Polling is disposed before the result is acted on, so later
                                    // ticks do not deliver a second outcome for the same check.
                                    cancelPolling();

                                    // A completed check that carries an error ends the flow with
                                    // an SDKErrorImpl holding the reason and the suggestion, and
                                    // the follow-up update is not sent.
                                    if (eligibilityCheck.getEligibilityError() != null) {
                                        SDKErrorImpl error = new SDKErrorImpl();
                                        error.setSDKErrorReason(eligibilityCheck.getEligibilityError());
                                        error.setSDKResponseSuggestion(eligibilityCheck.getEligibilityErrorSuggestion());
                                        SdkLogger.error(logTag, String.format("eligibility check error: %s", eligibilityCheck.getEligibilityError()));

                                        callback.onResponse(null, error);
                                    } else {
                                        SdkLogger.debug(logTag, "eligibility check - updating subscription");
                                        updateSubscriptionPostEligibility(eligibilityResponse, consumer, subscription, callback);
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A stream error, such as a status request that still fails after its retries,
                    // is passed to ErrorParsingCallback.onFailure with a null Call, and the
                    // interval stream terminates.
                    @Override
                    public void accept(Throwable throwable) {
                        (new ErrorParsingCallback<>(callback)).onFailure(null, throwable);
                    }
                });

    }

    /**
     * Re-sends the same subscription fields together with the eligibility request id and
     * ignore-eligibility false. Unlike the first submission, every subscription field here is
     * guarded against a null subscription, and gender is sent through toString().
     */
    private void updateSubscriptionPostEligibility(EligibilityResponse eligibilityResponse, ConsumerMember consumer,
                                                   InsuranceSubscription subscription, ResponseCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(logTag, "updateSubscriptionPostEligibility starting");
        final AbsSDKEntity sdkEntity = (AbsSDKEntity) consumer;
        String baseUrl = sdkEntity.getLink("insurance").getUrl();
        ConsumerAPI api = (ConsumerAPI) serviceFactory.createService(baseUrl, ConsumerAPI.class);
        api.updateInsuranceSubscription(getUserAuth(baseUrl), getEndpoint(baseUrl),
                ((AbsIdEntity) consumer).getId().getEncryptedId(),
                (subscription != null && subscription.getHealthPlan() != null) ? ((AbsIdEntity) subscription.getHealthPlan()).getId().getEncryptedId() : null,
                subscription != null ? subscription.getSubscriberId() : null,
                subscription != null ? subscription.getSubscriberSuffix() : null,
                subscription != null ? subscription.getPrimarySubscriberFirstName() : null,
                subscription != null ? subscription.getPrimarySubscriberLastName() : null,
                subscription != null ? (subscription.getPrimarySubscriberDateOfBirth() != null ? subscription.getPrimarySubscriberDateOfBirth().toString() : "") : null,
                subscription != null && subscription.getRelationship() != null ? Integer.toString(subscription.getRelationship().getValue()) : null,
                eligibilityResponse.getEligibilityRequestId(),
                Boolean.toString(false),
                consumer.getFirstName(),
                consumer.getLastName(),
                consumer.getMiddleInitial(),
                consumer.getGender().toString(),
                consumer.getDob().toString()).enqueue(new ErrorParsingCallback<SubscriptionWrapper, SDKErrorImpl>(callback) {
            @Override
            public void onResponse(Call<SubscriptionWrapper> call, Response<SubscriptionWrapper> response) {
                if (response.isSuccessful()) {
                    SdkLogger.debug(logTag, "update insurance success.");
                    // On success, the submitted subscription is stored if the response has an
                    // entity and cleared otherwise. Either way, the caller receives
                    // onResponse(null, null).
                    if (response.body().getEntity() != null) {
                        ((ConsumerImpl) consumer).setSubscription(subscription);
                    } else {
                        ((ConsumerImpl) consumer).setSubscription((InsuranceSubscription) null);
                    }
                    callback.onResponse(null, null);
                } else {
                    SdkLogger.debug(logTag, "update insurance NOT success. supering");
                    super.onResponse(call, response);
                }
            }
        });
    }

    /**
     * Disposes only a live poll and then clears the field. A poll that has already terminated
     * keeps its reference until the next startEligibilityPolling replaces it.
     */
    private void cancelPolling() {
        if (eligibilityPoll != null && !eligibilityPoll.isDisposed()) {
            eligibilityPoll.dispose();
            eligibilityPoll = null;
            SdkLogger.debug(logTag, "eligibility check polling canceled");
        }
    }

    /**
     * Validation Check for if HealthPlan has image link
     */
    public static class MissingCardImageError extends ValidationUtils.BooleanCheck {

        /**
         * hasCardImage() is evaluated at construction, so healthPlan must be non-null; its result
         * becomes this check's boolean outcome.
         */
        public MissingCardImageError(HealthPlan healthPlan) {
            super(healthPlan.hasCardImage());
        }

        @Override
        public String getMessage() {
            return "Health Plan does not have card image";
        }
    }
}
