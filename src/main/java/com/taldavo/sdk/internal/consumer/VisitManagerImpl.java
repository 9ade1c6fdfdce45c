/*
 * Implements the consumer visit service. Each request method reads a link from a visit, a consumer
 * or the SDK's base links, checks that a signed-in user exists and that the inputs are valid, and
 * sends a Retrofit call whose result reaches the caller through an ErrorParsingCallback. Flows
 * that run over time use RxJava interval polls on the AsyncTask thread pool, with results observed
 * on the Android main thread. These flows are visit cost after a visit is built, visit status
 * after it starts, matchmaking, guest video participants and IVR call status. Each poll keeps its
 * Disposable in a field so that a matching cancel method can stop it. The status poll shares
 * fields such as lastChatOrdinal, lastTransferProvider, pendingIntent and visitCallback with the
 * chat and transfer methods, so these flows depend on each other through instance state.
 */
package com.taldavo.sdk.internal.consumer;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.core.util.Pair;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import com.taldavo.sdk.entity.billing.PaymentMethod;
import com.taldavo.sdk.internal.api.VisitAPI;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.SDKLaunchParamsImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.consumer.VisitSearchRequestImpl;
import com.taldavo.sdk.internal.entity.legal.LegalTextImpl;
import com.taldavo.sdk.internal.entity.matchmaker.MatchmakerRequest;
import com.taldavo.sdk.internal.entity.matchmaker.MatchmakingStatus;
import com.taldavo.sdk.internal.entity.practice.OnDemandSpecialtyImpl;
import com.taldavo.sdk.internal.entity.practice.PracticeImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;
import com.taldavo.sdk.internal.entity.visit.ConsumerFeedbackQuestionImpl;
import com.taldavo.sdk.internal.entity.visit.SpeedPassImpl;
import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.entity.visit.VisitConsumer;
import com.taldavo.sdk.internal.entity.visit.VisitContextImpl;
import com.taldavo.sdk.internal.entity.visit.VisitCostImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.entity.visit.VisitRequest;
import com.taldavo.sdk.internal.entity.visit.VisitTransferImpl;
import com.taldavo.sdk.internal.entity.wrapper.MatchmakingStatusWrapper;
import com.taldavo.sdk.internal.entity.wrapper.SpeedPassWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VideoParticipantWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitContextWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitCostWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.network.ErrorParsingCallback;
import com.taldavo.sdk.internal.util.DeviceInfo;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.util.ValidationUtils;

import sdk.client.SdkClient;
import app.constants.Dispositions;
import app.api.error.VideoPlatformException;
import app.api.error.VisitAlreadyStartedException;
import app.model.Address;
import app.model.CalendarDate;
import app.model.ErrorResponse;
import app.model.FeatureSet;
import app.consumer.ConsumerMember;
import app.consumer.SearchCriteria;
import app.model.disclaimer.Disclaimer;
import app.model.scheduling.CategoryItem;
import app.model.scheduling.SchedulingOptions;
import app.model.provider.Provider;
import app.model.provider.ProviderDetails;
import app.model.provider.ProviderSpecialty;
import app.visit.Appointment;
import app.visit.ChatHistory;
import app.visit.CostEstimate;
import app.visit.FeedbackQuestion;
import app.visit.IntakeForm;
import app.visit.ProviderSelection;
import app.visit.ProviderTransfer;
import app.visit.VisitDetails;
import app.visit.VisitFeedback;
import app.api.service.EnrollmentCallback;
import app.api.service.GuestVisitCallback;
import app.api.service.ResponseCallback;
import app.api.service.ValidatingCallback;
import app.api.service.VisitCallback;
import app.api.service.VisitService;
import app.api.service.VisitStartCallback;
import app.api.service.VisitTransferCallback;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Every VisitDetails, IntakeForm, ConsumerMember and ProviderSelection argument is cast to its
 * Impl class, so only objects built by this SDK can be passed in; any other implementation fails
 * with a ClassCastException. Poll state lives in instance fields, so all callers of one instance
 * share the single visit, matchmaking run, guest conference and IVR session being tracked.
 */
public class VisitManagerImpl extends BaseApiService implements VisitService {

    /**
     * The tag comes from the VisitService interface, not from this class, so log lines written
     * here carry the interface's name.
     */
    private static final String LOG_TAG = VisitService.class.getName();

    /**
     * These statuses are still reported by shouldProcessStatus when only the matched provider
     * changed. A status outside this list is reported only when the status string itself differs
     * from the last one processed.
     */
    private static final String[] ACTIVE_MATCHMAKING_STATUSES = {
            "AWAITING_CONTACT_PERMISSION",
            "CONTACTING_PROVIDER",
            "PROVIDER_ACCEPTED",
            "PROVIDER_LIST_EXHAUSTED"
    };

    /**
     * Holds the cost poll started by pollVisitCost. It is disposed once the cost calculation
     * reports FINISHED or FAILED, when a new cost poll starts, or when the current visit is
     * abandoned.
     */
    private Disposable visitCostSubscription = null;
    /**
     * Holds the visit status poll. While it is non-null and not disposed, startVisit refuses to
     * start another visit and reports VisitAlreadyStartedException instead.
     */
    private Disposable visitSubscription = null;
    /**
     * Last disposition seen by the status poll. It is only used to log changes, and
     * cancelVisitPolling resets it to null.
     */
    private String lastDisposition = null;
    /**
     * Holds the matchmaking poll. It is disposed when a provider is accepted, when the provider
     * list is exhausted, on any poll error, or by the cancel methods.
     */
    private Disposable matchmakerSubscription = null;
    /**
     * Last matchmaking status string that was processed. Together with matchmakingProvider it lets
     * shouldProcessStatus drop poll results that repeat the previous one. Neither field is cleared
     * when matchmaking polling is canceled.
     */
    private String lastMatchmakingStatus = null;
    /**
     * Waiting-room count last reported through onStatus. Null means no count has been reported
     * yet, so the first waiting poll after a reset reports its count whatever the count is.
     */
    private Integer patientsAhead;
    /**
     * Provider from the last processed matchmaking status; compared against each new poll result
     * in shouldProcessStatus.
     */
    private ProviderDetails matchmakingProvider = null;
    /**
     * Holds the guest conference poll. handleVideoParticipant and failPolling dispose it once the
     * participant reaches a final status or the poll fails.
     */
    private Disposable videoParticipantSubscription = null;
    /**
     * Provider of the most recent transfer offered to the caller. It stops the same suggested
     * transfer from being raised again on every poll. It is set by the status poll and by the
     * conflict path of acceptTransfer, and cleared when status polling is canceled or when a
     * waiting poll shows no suggestion.
     */
    private ProviderImpl lastTransferProvider = null;
    /**
     * Ordinal of the newest chat item passed to onChat. It is sent with every visit and IVR poll
     * and with addChatMessage, and ChatInitiatedValidator requires it to be non-null before a
     * message can be added.
     */
    private Long lastChatOrdinal = null;
    /**
     * Holds the IVR status poll started by monitorIVRStatus; stopped by cancelIVR or once
     * handleIvrStatus sees a final IVR status.
     */
    private Disposable ivrSubscription = null;
    /**
     * Compared with each polled IVR status in updateCallbackNumber, and set to null when IVR
     * polling is canceled.
     */
    private String callbackNumber;
    /**
     * Intent saved when the status poll offers a transfer. acceptTransfer uses it to restart
     * status polling after the suggested-transfer request fails. It is cleared when a provider
     * connects.
     */
    private Intent pendingIntent;
    /**
     * Callback saved together with pendingIntent so a restarted status poll reports to the same
     * caller.
     */
    private GuestVisitCallback visitCallback;
    /**
     * Set the first time a phone visit's provider is seen connected. After that, later polls of
     * the connected phone visit return early without calling back again.
     */
    private boolean phoneVisitConnected;
    /**
     * Marks that onStart has already been raised for an ask-me suggestion. Each waiting poll
     * clears it once the visit stops reporting such a suggestion, so a later suggestion can raise
     * onStart again.
     */
    private boolean suggestionTriggered = false;

    public VisitManagerImpl(SdkClient sdk) {
        super(sdk);
    }

    /**
     * Stops the matchmaking, video participant, cost and status polls, but not IVR polling.
     * Nothing is sent to the server, so the visit itself is not canceled there. Stopping the
     * status poll also resets the chat, transfer and waiting-room tracking fields.
     */
    @Override
    public void abandonCurrentVisit() {
        SdkLogger.warn(LOG_TAG, "abandoning current visit");
        cancelMatchmakingPolling();
        cancelVideoParticipantPolling();
        cancelVisitCostPolling();
        cancelVisitPolling();
    }

    /**
     * Stops only the guest video participant poll; no server request is made.
     */
    @Override
    public void abandonGuestConference() {
        cancelVideoParticipantPolling();
    }

    /**
     * Transfer type 10 takes the decline-and-transfer path in acceptTransfer. That path requires
     * visit.getDeclineAndTransfer() to be set and goes straight to fetching a new visit context,
     * without calling the accept endpoint.
     */
    @Override
    public void acceptDeclineAndTransfer(VisitDetails visit, VisitTransferCallback callback) {
        SdkLogger.debug(LOG_TAG, "Accepting Decline and Transfer");
        acceptTransfer(visit, callback, 10);
    }

    /**
     * Accepts an ask-me (first available) transfer suggestion by sending the visit's encrypted id
     * to the acceptAskMeTransferVisitSuggestion link. The callback receives the server result as
     * parsed by ErrorParsingCallback, and no local poll state changes.
     */
    public void acceptFindFirstAvailableTransferVisitSuggestion(VisitDetails visit,
                                                                ResponseCallback<Void, ErrorResponse> callback) {

        VisitImpl visitImpl = (VisitImpl) visit;
        String url = visitImpl.getLink("acceptAskMeTransferVisitSuggestion")
                .getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(visitImpl,
                        "acceptAskMeTransferVisitSuggestion"));

        final VisitAPI svc = serviceFactory.createService(url, VisitAPI.class);

        svc.acceptFindFirstAvailableTransferVisitSuggestion(userAuth, getEndpoint(url),
                visitImpl.getId().getEncryptedId()).enqueue(
                new ErrorParsingCallback<>(callback));
    }

    /**
     * Builds the transfer objects from the visit's own provider fields first, because
     * acceptTransfer's TransferableValidator for type 10 requires getDeclineAndTransfer() to be
     * non-null.
     */
    @Override
    public void acceptPostVisitTransfer(VisitDetails visit, VisitTransferCallback callback) {
        SdkLogger.debug(LOG_TAG, "Accepting Post Visit Transfer");
        applyTransfers((VisitImpl) visit);
        acceptTransfer(visit, callback, 10);
    }

    /**
     * Transfer type 20 takes the suggested-transfer path. acceptTransfer first calls the accept
     * endpoint and, on success, builds the context for the new visit.
     */
    @Override
    public void acceptSuggestedTransfer(VisitDetails visit, VisitTransferCallback callback) {
        SdkLogger.debug(LOG_TAG, "Accepting Suggested Transfer");
        acceptTransfer(visit, callback, 20);
    }

    /**
     * Sends lastChatOrdinal along with the message. The ChatInitiatedValidator fails until the
     * status poll has delivered at least one non-empty chat report, because only that sets the
     * ordinal.
     */
    @Override
    public void addChatMessage(VisitDetails visit, String message,
                               ResponseCallback<ChatHistory, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "addChatMessage started");
        String url = ((VisitImpl) visit).getLink("addChatMessage").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) visit, "addChatMessage"),
                new ChatInitiatedValidator(lastChatOrdinal));

        final VisitAPI svc = serviceFactory.createService(url, VisitAPI.class);

        svc.addChatMessage(userAuth, getEndpoint(url), message, lastChatOrdinal).enqueue(
                new ErrorParsingCallback<>(callback));
    }

    /**
     * Requires a visit cost that has no coupon yet and allows coupons. On success the returned
     * cost replaces the cost on the caller's visit object and the callback gets (null, null), so
     * callers read the new cost from the visit they passed in.
     */
    @Override
    public void applyCouponCode(final VisitDetails visit, String couponCode,
                                final ResponseCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "applyCouponCode starting");
        String url = ((VisitImpl) visit).getLink("cost").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) visit, "cost"),
                new NoExistingCouponValidator(visit),
                new CouponApplicableValidator(visit));

        final VisitAPI svc = serviceFactory.createService(url, VisitAPI.class);

        svc.applyCouponCode(userAuth, getEndpoint(url), couponCode).enqueue(
                new ErrorParsingCallback<VisitCostWrapper, SDKErrorImpl>(callback) {
                    @Override
                    public void onResponse(Call<VisitCostWrapper> call,
                                           Response<VisitCostWrapper> response) {
                        // A successful response mutates the visit in place; error responses go to
                        // the parent handler, which parses the error body for the callback.
                        if (response.isSuccessful()) {
                            CostEstimate estimate = response.body().getEntity();
                            ((VisitImpl) visit).setVisitCost(estimate);
                            callback.onResponse(null, null);
                        } else {
                            super.onResponse(call, response);
                        }
                    }
                });
    }

    /**
     * Builds a visit from a speed pass. A missing previous engagement id is reported through
     * onValidationFailure under the key "speedPass" before any request. The callback fires only
     * after cost polling reaches FINISHED or FAILED, not when the visit is created.
     */
    @Override
    public void buildVisit(ProviderSelection selection,
                           final ValidatingCallback<VisitDetails, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "buildVisit with SpeedPass starting");
        String url = getSdk().getBaseLink("buildVisit").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth));

        Map<String, String> errors = new HashMap<>();
        validateSpeedPass(selection, errors);
        if (!errors.isEmpty()) {
            callback.onValidationFailure(errors);
            return;
        }

        final VisitAPI svc = serviceFactory.createService(url,
                VisitAPI.class);
        final SpeedPassImpl speedPass = (SpeedPassImpl) selection;

        final VisitRequest request = speedPass.getVisitRequest();
        // The request object belongs to the speed pass and is modified in place, so the SDK's
        // current propagation setting is written into it on every call.
        request.setIgnorePropagation(getSdk().getIgnorePropagation());

        svc.createVisit(userAuth, getEndpoint(url), request).enqueue(
                new ErrorParsingCallback<VisitWrapper, SDKErrorImpl>(callback) {
                    @Override
                    public void onResponse(Call<VisitWrapper> call,
                                           Response<VisitWrapper> response) {
                        if (response.isSuccessful()) {
                            VisitImpl visit = response.body().getEntity();
                            // Attaches the selection to the returned visit before cost polling
                            // starts, so the visit handed to the callback carries it.
                            visit.setSpeedPass(speedPass);
                            pollVisitCost(visit, callback);
                        } else {
                            super.onResponse(call, response);
                        }
                    }
                });
    }

    /**
     * A form that already has an appointment updates that visit; any other form creates a new one.
     * Both paths run validateVisitContext and then poll the cost before the callback fires.
     */
    @Override
    public void buildVisit(IntakeForm form,
                           final ValidatingCallback<VisitDetails, ErrorResponse> callback) {

        SdkLogger.debug(LOG_TAG, "buildVisit starting");
        if (form.hasAppointment()) {

            SdkLogger.debug(LOG_TAG, "buildVisit - has appointment - updating");
            updateVisit(form, callback);
        } else {
            SdkLogger.debug(LOG_TAG, "buildVisit - no appointment - creating");
            createVisit(form, callback);
        }
    }

    /**
     * Local IVR polling is stopped before the cancel request is sent, so no further IVR status
     * reaches the enrollment callback even if the request fails.
     */
    public void cancelIVR(VisitDetails visit, ResponseCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "cancelIVR started");
        String url = ((VisitImpl) visit).getLink("cancelCallback").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) visit, "cancelCallback"));

        cancelIvrPolling();

        serviceFactory.createService(url, VisitAPI.class).cancelIVR(userAuth,
                getEndpoint(url)).enqueue(new ErrorParsingCallback<>(callback));

    }

    /**
     * Requires the visit's consumer to have a matchmaker link and the visit to have a selected
     * topic. An empty topic fails under "visit.onDemandSpecialty". The poll stop and the request
     * happen in cancelMatchmakingRequest.
     */
    public void cancelMatchmaking(VisitDetails visit,
                                  final ResponseCallback<Void, ErrorResponse> callback) {
        VisitImpl visitImpl = (VisitImpl) visit;

        ValidationUtils.validateAll(new ValidationUtils.LinkSupportedCheck(
                        visitImpl.getVisitConsumer(), "matchmaker"),
                new ValidationUtils.NamedBooleanCheck("visit.onDemandSpecialty",
                        !TextUtils.isEmpty(visitImpl.getSelectedTopic())));

        String url = visitImpl.getVisitConsumer().getLink("matchmaker").getUrl();

        cancelMatchmakingRequest(url, callback);
    }

    /**
     * Same checks as the visit overload, but for an intake form: the form's consumer needs a
     * matchmaker link and an on-demand specialty id, reported under
     * "visitContext.onDemandSpecialty".
     */
    public void cancelMatchmaking(IntakeForm form, final ResponseCallback<Void, ErrorResponse> callback) {
        VisitContextImpl visitContext = (VisitContextImpl) form;

        ValidationUtils.validateAll(new ValidationUtils.LinkSupportedCheck(
                        visitContext.getVisitConsumer(), "matchmaker"),
                new ValidationUtils.NamedBooleanCheck("visitContext.onDemandSpecialty",
                        !TextUtils.isEmpty(visitContext.getOnDemandSpecialtyId())));

        String url = visitContext.getVisitConsumer().getLink("matchmaker").getUrl();

        cancelMatchmakingRequest(url, callback);
    }

    /**
     * Success only means the server accepted the cancel request. The status poll keeps running and
     * shows the resulting disposition; a finished visit then reaches the caller through onMessage.
     */
    @Override
    public void cancelVisit(VisitDetails visit, final ResponseCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "cancelVisit starting");
        String url = ((VisitImpl) visit).getLink("cancelVisit").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) visit, "cancelVisit"));

        final VisitAPI svc = serviceFactory.createService(url, VisitAPI.class);

        svc.cancelVisit(userAuth, getEndpoint(url), false).enqueue(
                new ErrorParsingCallback<Void, SDKErrorImpl>(callback) {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            SdkLogger.debug(LOG_TAG, "succesfully submitted cancel request.  check next poll response");
                            callback.onResponse(null, null);
                        } else {
                            super.onResponse(call, response);
                        }
                    }
                });
    }

    /**
     * Allowed only when the visit's suggested transfer type is ASK_ME_TRANSFER. It then sends the
     * same decline request as declineTransfer.
     */
    public void declineFindFirstAvailableSuggestion(VisitDetails visit, boolean userInitiated,
                                                    ResponseCallback<Void, ErrorResponse> callback) {

        SdkLogger.debug(LOG_TAG, "DeclineFindFirstAvailableSuggestion started.");

        ValidationUtils.validateAll(new FindFirstAvailableValidator(visit));
        declineTransferSuggestion(visit, userInitiated, callback);
    }

    /**
     * Both validators here require visit.getSuggestedTransfer() to be non-null; the userInitiated
     * flag is passed through to the server unchanged.
     */
    @Override
    public void declineTransfer(VisitDetails visit, boolean userInitiated,
                                ResponseCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "DeclineTransfer started.");
        ValidationUtils.validateAll(new TransferableValidator(visit, 20),
                new SuggestedTransferValidator(visit));
        declineTransferSuggestion(visit, userInitiated, callback);
    }

    /**
     * After the server ends the visit, the visit is fetched again so the callback receives its
     * current state. Status polling is not stopped here; it stops when a poll sees the visit
     * finished.
     */
    public void endVisit(VisitDetails visit, final ResponseCallback<VisitDetails, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "endVisit() - starting");
        final VisitImpl visitImpl = (VisitImpl) visit;
        String url = visitImpl.getLink("endVisit").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth));

        final VisitAPI svc = serviceFactory.createService(url,
                VisitAPI.class);

        // Only a successful end request leads to the follow-up fetch; an error response goes
        // straight to the parent handler.
        svc.endVisit(userAuth, apiUtil.getEndpoint(url)).enqueue(
                new ErrorParsingCallback<Void, SDKErrorImpl>(callback) {

                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {

                        if (response.isSuccessful()) {
                            fetchVisit(visitImpl, callback);
                        } else {
                            super.onResponse(call, response);
                        }
                    }
                });
    }

    /**
     * A found active visit reaches the callback only after its cost has been polled to completion,
     * the same as a newly built visit.
     */
    public void findActiveVisit(ConsumerMember consumer, final ResponseCallback<VisitDetails, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "findActiveVisit starting");
        String url = ((AbsSDKEntity) consumer).getLink("activeVisit").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth));

        final VisitAPI svc = serviceFactory.createService(url,
                VisitAPI.class);

        svc.findActiveVisit(userAuth, getEndpoint(url)).enqueue(
                new ErrorParsingCallback<VisitWrapper, SDKErrorImpl>(callback) {
                    @Override
                    public void onResponse(Call<VisitWrapper> call,
                                           Response<VisitWrapper> response) {
                        if (response.isSuccessful()) {
                            VisitImpl visit = response.body().getEntity();
                            pollVisitCost(visit, callback);
                        } else {
                            super.onResponse(call, response);
                        }
                    }
                });
    }

    /**
     * The visit intent is built first and the in-progress check runs afterwards. Only a
     * VideoPlatformException is caught and passed to onFailure; anything else thrown here reaches
     * the caller directly.
     */
    public void generateIntentForInProgressVisit(VisitDetails visit, Intent callingIntent,
                                                 ResponseCallback<Intent, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "generateIntentForInProgressVisit starting");
        try {
            Intent intent = getSdk().makeConsumerVisitIntent((VisitImpl) visit, callingIntent);
            ValidationUtils.validateAll(new ValidationUtils.VisitInProgressCheck(visit));
            callback.onResponse(intent, null);

        } catch (VideoPlatformException ex) {
            callback.onFailure(ex);
        }

    }

    /**
     * Specialty and provider are optional and are sent as null ids when absent. Both are set on
     * the returned speed pass, so the selection the caller made travels with it into buildVisit.
     */
    @Override
    public void getSpeedPassEligibleEngagement(final ConsumerMember consumer,
                                               final CategoryItem specialty,
                                               final Provider selectedProvider,
                                               final ResponseCallback<ProviderSelection, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "getSpeedPassEligibleEngagement started");
        String url = ((AbsSDKEntity) consumer).getLink("speedPassEligibility").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth));

        final VisitAPI svc = serviceFactory.createRxService(url,
                VisitAPI.class);

        // This call goes through the Rx service factory and passes the raw url where most requests
        // pass getEndpoint(url).
        svc.getSpeedPassEligibleEngagement(userAuth, url, specialty != null
                ? ((AbsIdEntity) specialty).getId().getEncryptedId() : null, selectedProvider != null ?
                ((AbsIdEntity) selectedProvider).getId().getEncryptedId() : null)
                .enqueue(
                        new ErrorParsingCallback<SpeedPassWrapper, SDKErrorImpl>(callback) {
                            @Override
                            public void onResponse(Call<SpeedPassWrapper> call,
                                                   Response<SpeedPassWrapper> response) {
                                if (response.isSuccessful()) {
                                    SpeedPassImpl speedPass = response.body().getEntity();
                                    speedPass.setOnDemandSpecialty((OnDemandSpecialtyImpl) specialty);
                                    speedPass.setProvider((ProviderImpl) selectedProvider);
                                    callback.onResponse(speedPass, null);
                                } else {
                                    super.onResponse(call, response);
                                }
                            }
                        });
    }

    /**
     * Passes only the appointment; the consumer is taken from the appointment itself.
     * requestVisitContext copies the appointment's proposed coupon code onto the context.
     */
    @Override
    public void getVisitContext(Appointment appointment,
                                final ResponseCallback<IntakeForm, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "getVisitContext (Appointment) starting");
        requestVisitContextForConsumer(appointment.getConsumer(), null, null, appointment, callback);
    }

    /**
     * Passes only the specialty, which also marks the returned context as having an on-demand
     * specialty.
     */
    @Override
    public void getVisitContext(ConsumerMember consumer, final CategoryItem specialty,
                                final ResponseCallback<IntakeForm, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "getVisitContext (OnDemandSpecialty) starting");
        requestVisitContextForConsumer(consumer, null, specialty, null, callback);
    }

    /**
     * Passes only the provider, whose full name is copied onto the returned context.
     */
    @Override
    public void getVisitContext(ConsumerMember consumer, Provider provider,
                                final ResponseCallback<IntakeForm, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "getVisitContext (ProviderInfo) starting");
        requestVisitContextForConsumer(consumer, provider, null, null, callback);
    }

    /**
     * Reads the post-visit summary from the visit's wrapUp link; the response is handed to the
     * callback through ErrorParsingCallback without changes here.
     */
    @Override
    public void getVisitSummary(VisitDetails visit,
                                ResponseCallback<VisitFeedback, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "getVisitSummary starting");
        String url = ((VisitImpl) visit).getLink("wrapUp").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) visit, "wrapUp"));

        final VisitAPI svc = serviceFactory.createService(url,
                VisitAPI.class);

        svc.getVisitSummary(userAuth, apiUtil.getEndpoint(url)).enqueue(
                new ErrorParsingCallback<>(callback));
    }

    /**
     * Sends the encrypted consumer and provider ids with the phone number to the SDK-level
     * ivrRequestCall link. No polling starts here; monitorIVRStatus does that separately.
     */
    public void initiateIVRRequestCall(ConsumerMember member, Provider provider, String phoneNumber,
                                       ResponseCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "initiateIVRRequestCall started");
        String url = getSdk().getBaseLink("ivrRequestCall").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth));

        String consumerId = ((AbsIdEntity) member).getId().getEncryptedId();
        String providerId = ((AbsIdEntity) provider).getId().getEncryptedId();

        serviceFactory.createService(url, VisitAPI.class).initiateIVRRequestCall(userAuth, getEndpoint(url),
                consumerId, providerId, phoneNumber).enqueue(new ErrorParsingCallback<>(callback));
    }

    /**
     * Polls the visit itself, at the visit status interval, to follow the IVR call. Polling stops
     * when handleIvrStatus sees a final IVR status or when cancelIVR is called.
     */
    public void monitorIVRStatus(final VisitDetails visit, final EnrollmentCallback callback) {
        SdkLogger.debug(LOG_TAG, "startIVRPolling starting");
        final String url = ((VisitImpl) visit).getHref();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth));

        // The interval is an Android integer resource in milliseconds, read each time polling
        // starts.
        int interval = getSdk().getApplicationContext().getResources()
                .getInteger(org.melvirio.android.ascn.onlinecare.R.integer.awsdk_visit_status_poll_interval_ms);

        final VisitAPI svc = serviceFactory.createRxService(url, VisitAPI.class);

        // interval with an initial delay of 0 sends the first poll at once and then one every
        // interval. Because flatMap does not wait for the previous request, a slow response does
        // not delay the next tick, so requests can overlap.
        ivrSubscription = Observable.interval(0L, interval, TimeUnit.MILLISECONDS,
                Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .flatMap(new Function<Long, ObservableSource<VisitWrapper>>() {
                    @Override
                    public ObservableSource<VisitWrapper> apply(Long tick) {

                        SdkLogger.debug(LOG_TAG, "Sending IVR poll request");

                        // User auth is looked up again on every tick rather than captured once
                        // when polling starts.
                        return svc.getVisitRx(getUserAuth(url), getEndpoint(url),
                                lastChatOrdinal, false)
                                .onErrorResumeNext(new Function<Throwable, Observable<? extends VisitWrapper>>() {
                                    @Override
                                    public Observable<? extends VisitWrapper> apply(Throwable throwable) {
                                        SdkLogger.debug(LOG_TAG,
                                                "IVR poll failed, notifying callback." +
                                                        "returning empty.");
                                        callback.onPollFailure(throwable);
                                        return (Observable<? extends VisitWrapper>) (Observable) Observable.empty();
                                    }
                                });
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<VisitWrapper>() {

                            @Override
                            public void accept(VisitWrapper wrapper) {
                                if (wrapper != null) {
                                    VisitDetails entity = wrapper.getEntity();
                                    if (entity != null) {
                                        ((VisitImpl) visit).setHasMemberInitiatedIVR(
                                                entity.getHasConsumerInitiatedIVR());
                                        String currentIVRStatus = entity.getConsumerInitiatedIVRStatus();
                                        int retryCount = entity.getIVRRetryCount();
                                        // handleIvrStatus may dispose the poll before
                                        // updateCallbackNumber runs, so the callback still
                                        // receives the final status that ended polling.
                                        handleIvrStatus(currentIVRStatus);
                                        updateCallbackNumber(callback, currentIVRStatus, retryCount);
                                    }
                                }
                            }
                        },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Reached only for errors the per-request handler does not absorb,
                                // such as an exception thrown by the result consumer above. RxJava
                                // ends the subscription after this call.
                                new ErrorParsingCallback<>(callback).onFailure(null, throwable);
                            }
                        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Sets isRetry, so RetryIvrValidator allows the retry only if the member has already initiated
     * IVR on this visit.
     */
    public void retryIVRCallback(final VisitDetails visit, final ResponseCallback<Void, ErrorResponse> callback) {
        initiateIvr(visit, true, callback);
    }

    public SearchCriteria newVisitSearchRequest() {
        return new VisitSearchRequestImpl();
    }

    /**
     * Dates are formatted in the device's default time zone, and a missing page size is sent as
     * 10. Either date may be null and is then sent as null.
     */
    public void searchVisits(ConsumerMember consumer, final SearchCriteria searchRequest,
                             final ResponseCallback<List<VisitDetails>, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "searchVisits starting");
        String url = ((AbsSDKEntity) consumer).getLink("visitSearch").getUrl();
        String userAuth = getUserAuth(url);

        CalendarDate fromDate = searchRequest.getStartDate();
        CalendarDate toDate = searchRequest.getEndDate();
        String practiceId = searchRequest.getSourceId();
        Set<String> dispositions = searchRequest.getDispositions();
        Integer page = searchRequest.getPageSize();

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.DateRangeCheck(fromDate, toDate));

        final VisitAPI svc = serviceFactory.createService(url,
                VisitAPI.class);

        String start = fromDate == null ? null :
                ValidationUtils.formatDateInZone(fromDate.toDate(), TimeZone.getDefault());
        String end = toDate == null ? null :
                ValidationUtils.formatDateInZone(toDate.toDate(), TimeZone.getDefault());
        // Example: a search request with no page size set sends 10; one with 25 sends 25.
        svc.searchVisits(userAuth, getEndpoint(url), start, end, practiceId, page == null ? 10 :
                page, dispositions).enqueue(
                new ErrorParsingCallback<>(callback));
    }

    /**
     * Null ratings become 0 before validation, so an omitted rating is sent as 0. Each rating must
     * lie within 0 to 5: a visitRating of 6 fails with "visitRating of 6 is not between 0 and 5".
     */
    @Override
    public void sendRatings(VisitDetails visit, Integer providerRating, Integer visitRating,
                            ResponseCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "sendRatings starting");

        if (providerRating == null) {
            providerRating = 0;
        }

        if (visitRating == null) {
            visitRating = 0;
        }

        String url = ((VisitImpl) visit).getLink("ratings").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) visit, "ratings"),
                new ProviderRatingValidator("providerRating", providerRating),
                new ProviderRatingValidator("visitRating", visitRating));

        final VisitAPI svc = serviceFactory.createService(url,
                VisitAPI.class);

        svc.applyConsumerRatings(userAuth, getEndpoint(url), providerRating, visitRating).enqueue(
                new ErrorParsingCallback<>(callback));
    }

    /**
     * The feedback question is validated locally first. Errors are logged and reported through
     * onValidationFailure, and no request is sent.
     */
    @Override
    public void sendVisitFeedback(VisitDetails visit, FeedbackQuestion feedbackItem,
                                  ValidatingCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "sendVisitFeedback starting");
        String url = ((VisitImpl) visit).getLink("feedback").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) visit, "feedback"));

        // Any error found by checkFeedbackQuestion ends the call before a request is sent, so the
        // server only receives questions that pass local checks.
        Map<String, String> errors = new HashMap<>();
        ValidationUtils.checkFeedbackQuestion(feedbackItem, errors);

        if (!errors.isEmpty()) {
            logRequest("sendVisitFeedback", errors);
            callback.onValidationFailure(errors);
            return;
        }

        final VisitAPI svc = serviceFactory.createService(url,
                VisitAPI.class);

        ConsumerFeedbackQuestionImpl feedbackItemImpl = (ConsumerFeedbackQuestionImpl) feedbackItem;

        svc.sendVisitFeedback(userAuth, getEndpoint(url), feedbackItemImpl.getQuestionText(),
                feedbackItemImpl.getQuestionAnswer()).enqueue(
                new ErrorParsingCallback<>(callback));
    }

    /**
     * Only email addresses are validated; phone numbers are sent unchecked. Each invalid address
     * gets its own key, so an entry "abc" produces "email_abc" mapped to FIELD_INVALID_FORMAT, and
     * one bad address blocks the whole report.
     */
    public void sendVisitSummaryReport(VisitDetails visit, Set<String> addresses,
                                       Set<String> phones, boolean includePhotos,
                                       ValidatingCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "sendVisitSummaryReport starting");
        String url = ((VisitImpl) visit).getLink("sendReport").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) visit, "sendReport"));

        Map<String, String> errors = new HashMap<>();
        for (String email : addresses) {
            if (!ValidationUtils.isValidEmail(email)) {
                errors.put("email_" + email, "FIELD_INVALID_FORMAT");
            }
        }

        if (!errors.isEmpty()) {
            logRequest("sendVisitSummaryReport", errors);
            callback.onValidationFailure(errors);
            return;
        }

        final VisitAPI svc = serviceFactory.createService(url,
                VisitAPI.class);

        svc.sendVisitSummaryReport(userAuth, getEndpoint(url), addresses, phones,
                includePhotos).enqueue(
                new ErrorParsingCallback<>(callback));
    }

    /**
     * Delegates with an empty phone set, so the report goes only to the given email addresses.
     */
    @Override
    public void sendVisitSummaryReport(VisitDetails visit, Set<String> addresses,
                                       boolean includePhotos,
                                       ValidatingCallback<Void, ErrorResponse> callback) {
        sendVisitSummaryReport(visit, addresses, new HashSet<String>(), includePhotos, callback);
    }

    /**
     * A phone number is required whatever the email and sms flags are. It is checked before the
     * visit's alerts link is even read.
     */
    @Override
    public void setupWaitingRoomAlerts(VisitDetails visit, String number, boolean email, boolean sms,
                                       ValidatingCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "setupAlerts starting");

        final Map<String, String> errors = new HashMap<>();

        if (TextUtils.isEmpty(number)) {
            errors.put("phone", "FIELD_REQUIRED");
        }

        if (!errors.isEmpty()) {
            callback.onValidationFailure(errors);
            return;
        }

        String url = ((VisitImpl) visit).getLink("alerts").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) visit, "alerts"));

        final VisitAPI svc = serviceFactory.createService(url, VisitAPI.class);

        svc.setupWaitingRoomAlerts(userAuth, getEndpoint(url), email, sms, number).enqueue(
                new ErrorParsingCallback<>(callback));
    }

    /**
     * Joins a conference as a guest, using anonymous auth rather than a user's. The launch params
     * must include the VIDEO_INVITATION feature, and their video invite id identifies the
     * invitation. A successful create starts polling the new participant until it reaches a final
     * status.
     */
    @Override
    public void startGuestConference(FeatureSet launchParams,
                                     String connectionInfo, String displayName,
                                     final Intent intent, final VisitStartCallback callback) {

        SdkLogger.debug(LOG_TAG, "startGuestConference started");

        ValidationUtils.validateAll(new VideoInvitationValidator(launchParams));

        String url = getSdk().getBaseLink("videoParticipant").getUrl();
        final VisitAPI svc = serviceFactory.createService(url,
                VisitAPI.class);

        final String videoInvitationToken = ((SDKLaunchParamsImpl) launchParams).getVideoInviteId();
        svc.createVideoParticipant(getAnonymousAuth(), getEndpoint(url),
                videoInvitationToken, connectionInfo, displayName).enqueue(
                new ErrorParsingCallback<VideoParticipantWrapper, SDKErrorImpl>(callback) {
                    @Override
                    public void onResponse(Call<VideoParticipantWrapper> call,
                                           Response<VideoParticipantWrapper> response) {
                        if (response.isSuccessful()) {
                            VideoParticipantImpl participant = response.body().getEntity();
                            pollVideoParticipant(participant, intent, callback);
                        } else {
                            super.onResponse(call, response);
                        }
                    }
                });
    }

    /**
     * In the visit pair, exactly one side is set; here the visit is set and the context is null,
     * so assignProvider writes the matched provider onto the visit. The practice is optional and
     * sent as its encrypted id when given.
     */
    public void startMatchmaking(VisitDetails visit, SchedulingOptions practice,
                                 Set<ProviderSpecialty> providerSelections,
                                 VisitCallback callback) {
        VisitImpl visitImpl = (VisitImpl) visit;
        MatchmakerRequest matchmakerRequest = new MatchmakerRequest();
        if (practice != null) {
            matchmakerRequest.setPracticeId(((PracticeImpl) practice).getId().getEncryptedId());
        }
        matchmakerRequest.setProviderTypes(providerSelections);
        matchmakerRequest.setOnDemandSpecialtyId(visitImpl.getSelectedTopic());
        startMatchmakingRequest(new Pair<VisitImpl, VisitContextImpl>(visitImpl, null),
                visitImpl.getVisitConsumer(), matchmakerRequest, callback);
    }

    /**
     * Sends only the visit's selected topic, with no practice or provider types.
     */
    @Override
    public void startMatchmaking(VisitDetails visit, VisitCallback callback) {
        VisitImpl visitImpl = (VisitImpl) visit;
        MatchmakerRequest matchmakerRequest = new MatchmakerRequest();
        matchmakerRequest.setOnDemandSpecialtyId(visitImpl.getSelectedTopic());
        startMatchmakingRequest(new Pair<VisitImpl, VisitContextImpl>(visitImpl, null),
                visitImpl.getVisitConsumer(), matchmakerRequest, callback);
    }

    /**
     * Context-side variant: the pair carries only the intake form, so a match is recorded on the
     * form as a provider id.
     */
    public void startMatchmaking(IntakeForm intakeForm, SchedulingOptions practice, Set<ProviderSpecialty> providerSelections,
                                 VisitCallback callback) {
        VisitContextImpl visitContext = (VisitContextImpl) intakeForm;
        MatchmakerRequest matchmakerRequest = new MatchmakerRequest();
        if (practice != null) {
            matchmakerRequest.setPracticeId(((PracticeImpl) practice).getId().getEncryptedId());
        }
        matchmakerRequest.setProviderTypes(providerSelections);
        matchmakerRequest.setOnDemandSpecialtyId(visitContext.getOnDemandSpecialtyId());
        startMatchmakingRequest(new Pair<VisitImpl, VisitContextImpl>(null, visitContext),
                visitContext.getVisitConsumer(), matchmakerRequest, callback);
    }

    /**
     * Sends only the form's on-demand specialty id, with no practice or provider types.
     */
    public void startMatchmaking(IntakeForm intakeForm, VisitCallback callback) {
        VisitContextImpl visitContext = (VisitContextImpl) intakeForm;
        MatchmakerRequest matchmakerRequest = new MatchmakerRequest();
        matchmakerRequest.setOnDemandSpecialtyId(visitContext.getOnDemandSpecialtyId());
        startMatchmakingRequest(new Pair<VisitImpl, VisitContextImpl>(null, visitContext),
                visitContext.getVisitConsumer(), matchmakerRequest, callback);
    }

    /**
     * Starts a visit in one of three ways: resume polling for a visit the server already has
     * active, fetch a payment method first, or start directly.
     */
    @Override
    public void startVisit(final VisitDetails visit, final Address address, final Intent intent,
                           final GuestVisitCallback callback) {
        SdkLogger.debug(LOG_TAG, "startVisit starting");
        // Only one status poll is allowed per instance; a live subscription means a visit is
        // already being followed.
        if (visitSubscription != null && !visitSubscription.isDisposed()) {
            SdkLogger.error(LOG_TAG, "startVisit failed.  a visit subscription already exists");
            callback.onFailure(new VisitAlreadyStartedException());
            return;
        }

        final VisitImpl visitImpl = (VisitImpl) visit;
        String disposition = visit.getDisposition();
        // For a disposition in Dispositions.ACTIVE the server already runs the visit, so only
        // polling starts and no start request is sent.
        if (Dispositions.ACTIVE.contains(disposition)) {
            SdkLogger.debug(LOG_TAG, "startVisit already started, starting polling");
            pollVisitStatus(visitImpl, intent, callback);
        } else if (visitImpl.requiresPaymentMethod()) {
            SdkLogger.debug(LOG_TAG, "we need the payment method, fetching");
            // A null payment method is not started; the error response is forwarded through the
            // visit callback instead.
            getSdk().getConsumerPaymentManager().getPaymentMethod(visit,
                    new ResponseCallback<PaymentMethod, ErrorResponse>() {
                        @Override
                        public void onResponse(PaymentMethod method, ErrorResponse errorResponse) {
                            if (method != null) {
                                startVisitInternal(visitImpl, method, address, intent, callback);
                            } else {
                                callback.onResponse(null, errorResponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            callback.onFailure(t);
                        }
                    });
        } else {
            SdkLogger.debug(LOG_TAG,
                    "we don't need the payment method.  ignoring CVV code, if it was provided");
            // No payment method is passed, so startVisitInternal's payment check is not triggered
            // for this visit.
            startVisitInternal(visitImpl, null, address, intent, callback);
        }
    }

    /**
     * Public wrapper so callers can run the same feedback checks that sendVisitFeedback applies
     * before sending.
     */
    public void validateConsumerFeedbackQuestion(FeedbackQuestion feedbackItem,
                                                 Map<String, String> errors) {
        ValidationUtils.checkFeedbackQuestion(feedbackItem, errors);
    }

    /**
     * Adds errors under "visitContext." keys and leaves the decision to the caller. Triage answers
     * are required only when a triage intake id is set, and a modality is always required.
     */
    public void validateVisitContext(IntakeForm visitContext, Map<String, String> errors) {
        VisitContextImpl visitContextImpl = (VisitContextImpl) visitContext;
        VisitRequest visitRequest = visitContextImpl.getVisitRequest();

        if (!TextUtils.isEmpty(visitRequest.getTriageIntakeId())
                && visitRequest.getTriageIntakeAnswerList() == null) {
            errors.put("visitContext.triageIntakeAnswerList", "FIELD_REQUIRED");
        }

        if (visitRequest.getModality() == null) {
            errors.put("visitContext.modality", "FIELD_REQUIRED");
        }

        // Each required but unaccepted legal text adds its own key, for example a title "Terms"
        // gives "visitContext.legalTexts.Terms".
        collectLegalTextErrors(visitContextImpl.getLegalTexts(), errors, "visitContext.legalTexts");

        logRequest("validateVisitContext", errors);
    }

    /**
     * Each tick sends one cost request and retries it on any error up to the configured number of
     * times. Once those retries are used up, the error ends the whole cost poll through flatMap.
     */
    private ObservableSource<VisitCostWrapper> fetchVisitCost(final VisitAPI svc,
                                                    final String visitUrl,
                                                    final long retries,
                                                    Long ticks) {
        return svc.getVisitCost(getUserAuth(visitUrl), getEndpoint(visitUrl))
                .retry(retries, Functions.alwaysTrue());
    }

    /**
     * Status polling is stopped first, which also clears lastTransferProvider and the other
     * per-visit tracking fields. For type 20 the status poll is restarted after any error response
     * or network failure, using the saved pendingIntent and visitCallback; on success it stays
     * stopped while the new visit context is built.
     */
    private void acceptTransfer(final VisitDetails visit, final VisitTransferCallback callback,
                                final int transferType) {
        final String tag = LOG_TAG;
        SdkLogger.debug(tag, "AcceptTransfer started");
        cancelVisitPolling();

        String url = ((VisitImpl) visit).getLink("acceptTransferVisitSuggestion").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) visit, "acceptTransferVisitSuggestion"),
                new TransferableValidator(visit, transferType));

        // Type 20 calls the accept endpoint before anything else. Every other type goes straight
        // to building the new visit context from getDeclineAndTransfer().
        if (transferType == 20) {
            final VisitAPI svc = serviceFactory.createService(url, VisitAPI.class);

            SdkLogger.debug(tag, "Accepting suggested transfer");
            svc.acceptTransferVisitSuggestion(userAuth, getEndpoint(url)).enqueue(
                    new ErrorParsingCallback<VisitWrapper, SDKErrorImpl>(callback) {
                        @Override
                        public void onResponse(Call<VisitWrapper> call,
                                               Response<VisitWrapper> response) {

                            // On success this returns before the status poll restart below, so
                            // polling stays off while the transfer continues.
                            if (response.isSuccessful()) {
                                SdkLogger.debug(LOG_TAG, "Suggested transfer successful.");
                                retrieveTransferVisitContext(visit, callback, transferType);
                                return;
                            }

                            boolean conflictHandled = false;
                            // a conflict carries the current visit in its error body
                            if (response.code() == 409 && response.errorBody() != null) {
                                SdkLogger.debug(LOG_TAG, "Suggested transfer returned conflict");
                                try {
                                    // Error bodies are not converted by Retrofit, so the body is
                                    // read here with a Gson adapter. The end-of-document check
                                    // rejects bodies that hold extra content after the JSON value.
                                    Gson gson = new Gson();
                                    TypeAdapter<VisitWrapper> adapter =
                                            gson.getAdapter(TypeToken.get(VisitWrapper.class));
                                    ResponseBody errorBody = response.errorBody();
                                    Reader reader = errorBody.charStream();
                                    JsonReader jsonReader = gson.newJsonReader(reader);
                                    VisitWrapper conflictWrapper;
                                    try {
                                        conflictWrapper = adapter.read(jsonReader);
                                        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                                            throw new JsonIOException("JSON document was not fully consumed.");
                                        }
                                    } finally {
                                        // The body is closed in finally, so the stream is released
                                        // even when parsing throws.
                                        errorBody.close();
                                    }

                                    VisitImpl result = conflictWrapper.getEntity();
                                    // The parsed visit takes data from the caller's visit through
                                    // copyFrom, keeps the caller's cost, and then has its transfer
                                    // objects built.
                                    result.copyFrom((VisitImpl) visit);
                                    result.setVisitCost(visit.getVisitCost());
                                    applyTransfers(result);

                                    // A manual (decline-and-transfer) provider takes precedence;
                                    // the suggested provider is used only when no manual provider
                                    // is present.
                                    ProviderImpl transferProvider = result.getProviderForManualTransfer();
                                    if (transferProvider == null) {
                                        SdkLogger.debug(LOG_TAG,
                                                "Decline and Transfer null. Checking Suggested Transfer");
                                        transferProvider = result.getSuggestedProviderForTransfer();
                                    }

                                    if (transferProvider != null) {
                                        SdkLogger.debug(LOG_TAG, "Returning new transfer");
                                        // Recording the provider keeps the restarted status poll
                                        // from offering this same suggested transfer again.
                                        lastTransferProvider = transferProvider;
                                        callback.onAccepted(result);
                                    } else {
                                        SdkLogger.debug(LOG_TAG,
                                                "Transfer failed. No remaining providers");
                                        callback.onDeclined();
                                    }
                                    conflictHandled = true;
                                } catch (IOException ex) {
                                    SdkLogger.debug(LOG_TAG, ex.getMessage());
                                }
                            }
                            if (!conflictHandled) {
                                super.onResponse(call, response);
                            }
                            // Restarted for every non-success response, whether or not the
                            // conflict was turned into an accept or decline.
                            pollVisitStatus((VisitImpl) visit, pendingIntent, visitCallback);
                        }

                        @Override
                        public void onFailure(Call<VisitWrapper> call, Throwable t) {
                            SdkLogger.debug(LOG_TAG, "Accept suggested transfer failed");
                            pollVisitStatus((VisitImpl) visit, pendingIntent, visitCallback);
                            super.onFailure(call, t);
                        }
                    });
        } else {
            SdkLogger.debug(tag, "Starting decline and transfer process");
            retrieveTransferVisitContext(visit, callback, transferType);
        }
    }

    /**
     * Runs only when the transfer changed the cost and a coupon can be applied. If the coupon
     * brings the cost back to unchanged, the new visit is passed to onTransferred; on any error or
     * remaining cost change, the context goes to onLoaded for the user to review.
     */
    private void applyCouponToTransfer(final IntakeForm visitContext,
                                       final VisitDetails visitDetails,
                                       final VisitTransferCallback visitTransfer) {
        SdkLogger.debug(LOG_TAG, "Cost changed, applying coupon code from previous visit - "
                + visitContext.getProposedCouponCode());

        applyCouponCode(visitDetails, visitContext.getProposedCouponCode(),
                new ResponseCallback<Void, ErrorResponse>() {
                    @Override
                    public void onFailure(Throwable t) {
                        SdkLogger.debug(LOG_TAG, "Apply coupon to transfer visit failed " + "-" +
                                " returning visitContext");
                        visitTransfer.onLoaded(visitContext);
                    }

                    @Override
                    public void onResponse(Void aVoid, ErrorResponse errorResponse) {
                        if (errorResponse != null) {
                            SdkLogger.debug(LOG_TAG, "error applying coupon code to transfer " +
                                    "visit - can't do quick transfer returning visitContext");
                        } else {
                            // applyCouponCode has just replaced the cost on this visit object, so
                            // this reads the cost with the coupon applied.
                            if (!visitDetails.getVisitCost().hasCostChangedWithVisitTransfer()) {
                                SdkLogger.debug(LOG_TAG, "No cost change after applying coupon. Calling onStartNewVisit");
                                visitTransfer.onTransferred(visitDetails);
                                return;
                            }
                            SdkLogger.debug(LOG_TAG, "Visit cost has changed, even after " +
                                    "applying coupon. " + "Returning visitContext");

                        }
                        visitTransfer.onLoaded(visitContext);
                    }
                });
    }

    /**
     * Builds a transfer object only for each provider field that is set, copying its
     * quick-transfer flag. Transfer objects already on the visit are left in place when the
     * matching provider field is null.
     */
    private void applyTransfers(VisitImpl visit) {
        if (visit.getProviderForManualTransfer() != null) {
            SdkLogger.debug(LOG_TAG, "Building decline and transfer");
            final VisitTransferImpl declineAndTransfer = new VisitTransferImpl();
            declineAndTransfer.setProvider(visit.getProviderForManualTransfer());
            declineAndTransfer.setQuick(visit.isProviderForManualTransferEligibleForQuickTransfer());
            visit.setDeclineAndTransfer(declineAndTransfer);
        }

        if (visit.getSuggestedProviderForTransfer() != null) {
            SdkLogger.debug(LOG_TAG, "Building suggested transfer");
            final VisitTransferImpl suggestedTransfer = new VisitTransferImpl();
            suggestedTransfer.setProvider(visit.getSuggestedProviderForTransfer());
            suggestedTransfer.setQuick(visit.isSuggestedProviderEligibleForQuickTransfer());
            visit.setSuggestedTransfer(suggestedTransfer);
        }
    }

    /**
     * The context side takes precedence. It receives only the provider's encrypted id, while a
     * visit receives the provider object. Both record the current time as the assignment date and
     * store the on-demand flag.
     */
    private void assignProvider(Pair<VisitImpl, VisitContextImpl> visitPair,
                                ProviderDetails provider, boolean onDemand) {
        final VisitContextImpl visitContext = visitPair.second;
        if (visitContext != null) {
            visitContext.setProviderId(
                    ((AbsIdEntity) provider).getId().getEncryptedId());

            visitContext.setProviderAssignedDate(new Date());
            visitContext.setOnDemand(onDemand);
        } else {
            final VisitImpl visit = visitPair.first;
            if (visit != null) {
                visit.setAssignedProvider((ProviderImpl) provider);
                visit.setProviderAssignedDate(new Date());
                visit.setOnDemand(onDemand);
            }
        }
    }

    /**
     * State is reset only when a live subscription exists; if polling already ended,
     * callbackNumber keeps its value.
     */
    private void cancelIvrPolling() {

        if (ivrSubscription != null && !ivrSubscription.isDisposed()) {
            ivrSubscription.dispose();
            ivrSubscription = null;
            callbackNumber = null;
            SdkLogger.debug(LOG_TAG, "canceled IVR polling");
        }
    }

    private void cancelMatchmakingPolling() {
        if (matchmakerSubscription != null && !matchmakerSubscription.isDisposed()) {
            matchmakerSubscription.dispose();
            matchmakerSubscription = null;
            SdkLogger.debug(LOG_TAG, "matchmaker polling canceled");
        }
    }

    /**
     * The local poll is stopped before the server request, so the caller gets no further
     * matchmaking results even if the cancel request fails.
     */
    private void cancelMatchmakingRequest(String url, final ResponseCallback<Void,
            ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "cancelMatchmaking started");

        String userAuth = getUserAuth(url);
        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth));

        cancelMatchmakingPolling();

        serviceFactory.createService(url, VisitAPI.class).cancelMatchmaking(userAuth, getEndpoint(url))
                .enqueue(new ErrorParsingCallback<>(callback));
    }

    private void cancelVideoParticipantPolling() {
        if (videoParticipantSubscription != null && !videoParticipantSubscription.isDisposed()) {
            videoParticipantSubscription.dispose();
            videoParticipantSubscription = null;
            SdkLogger.debug(LOG_TAG, "video participant polling canceled");
        }
    }

    private void cancelVisitCostPolling() {
        if (visitCostSubscription != null && !visitCostSubscription.isDisposed()) {
            visitCostSubscription.dispose();
            visitCostSubscription = null;
            SdkLogger.debug(LOG_TAG, "canceled visit cost polling");
        }
    }

    /**
     * The tracking fields are reset only when a live subscription is disposed. Calling this when
     * polling already stopped leaves them as they are.
     */
    private void cancelVisitPolling() {
        SdkLogger.debug(LOG_TAG, "Canceling visit polling...");
        if (visitSubscription != null && !visitSubscription.isDisposed()) {
            visitSubscription.dispose();
            visitSubscription = null;
            lastTransferProvider = null;
            patientsAhead = null;
            lastDisposition = null;
            lastChatOrdinal = null;
            suggestionTriggered = false;
            SdkLogger.debug(LOG_TAG, "canceled visit polling");
        }
    }

    /**
     * legalTexts is iterated directly and must not be null. Each required text that was not
     * accepted adds fieldPath, a dot and its title, mapped to FIELD_REQUIRED.
     */
    private void collectLegalTextErrors(List<Disclaimer> legalTexts, Map<String, String> errors,
                                        String fieldPath) {
        for (Disclaimer legalText : legalTexts) {
            LegalTextImpl legalTextImpl = (LegalTextImpl) legalText;
            if (legalTextImpl.isRequired() && !legalTextImpl.isAccepted()) {
                errors.put(fieldPath + "." + legalTextImpl.getTitle(), "FIELD_REQUIRED");
            }
        }
    }

    /**
     * Used by buildVisit when the form has no appointment. Validation failures end the call before
     * any request, and the new visit keeps the form as its context.
     */
    private void createVisit(IntakeForm intakeForm,
                             final ValidatingCallback<VisitDetails, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "createVisit starting");
        String url = getSdk().getBaseLink("buildVisit").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth));

        Map<String, String> errors = new HashMap<>();
        validateVisitContext(intakeForm, errors);
        if (!errors.isEmpty()) {
            callback.onValidationFailure(errors);
            return;
        }

        final VisitAPI svc = serviceFactory.createService(url,
                VisitAPI.class);
        final VisitContextImpl visitContext = (VisitContextImpl) intakeForm;

        VisitRequest request = visitContext.getVisitRequest();
        request.setIgnorePropagation(getSdk().getIgnorePropagation());

        svc.createVisit(userAuth, getEndpoint(url), request).enqueue(
                new ErrorParsingCallback<VisitWrapper, SDKErrorImpl>(callback) {
                    @Override
                    public void onResponse(Call<VisitWrapper> call,
                                           Response<VisitWrapper> response) {
                        if (response.isSuccessful()) {
                            VisitImpl visit = response.body().getEntity();
                            // Attaching the form lets later steps, such as retrieveTransferVisit,
                            // read context data from the built visit.
                            visit.setVisitContext(visitContext);
                            pollVisitCost(visit, callback);
                        } else {
                            super.onResponse(call, response);
                        }
                    }
                });
    }

    /**
     * Shared by declineTransfer and declineFindFirstAvailableSuggestion. Each caller runs its own
     * validators first, and userInitiated goes to the server unchanged.
     */
    private void declineTransferSuggestion(VisitDetails visit, boolean userInitiated,
                                           ResponseCallback<Void, ErrorResponse> callback) {
        String url = ((VisitImpl) visit).getLink("declineTransferVisitSuggestion").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) visit, "declineTransferVisitSuggestion"));

        serviceFactory.createService(url, VisitAPI.class).declineTransferVisitSuggestion(userAuth, getEndpoint(url),
                userInitiated).enqueue(new ErrorParsingCallback<>(callback));
    }

    /**
     * Used only by endVisit. The fetched visit is marked MEMBER_END locally and given the original
     * visit's cost before the callback receives it.
     */
    private void fetchVisit(final VisitImpl original, final ResponseCallback<VisitDetails, ErrorResponse> callback) {
        String url = original.getHref();

        final VisitAPI svc = serviceFactory.createService(url,
                VisitAPI.class);
        svc.getVisit(getUserAuth(url), apiUtil.getEndpoint(url),
                null).enqueue(
                new ErrorParsingCallback<VisitWrapper, SDKErrorImpl>(callback) {
                    @Override
                    public void onResponse(Call<VisitWrapper> call,
                                           Response<VisitWrapper> response) {
                        if (response.isSuccessful()) {
                            VisitImpl visit = response.body().getEntity();
                            visit.setEndReason("MEMBER_END");
                            visit.setVisitCost(original.getVisitCost());
                            callback.onResponse(visit, null);
                        } else {
                            super.onResponse(call, response);
                        }
                    }
                });
    }

    /**
     * Stops the guest poll before reporting. The error arrives as Object and is cast to Throwable
     * for ErrorParsingCallback.
     */
    private void failPolling(VisitStartCallback callback, Object object) {
        cancelVideoParticipantPolling();
        new ErrorParsingCallback<>(callback).onFailure(null, (Throwable) object);
    }

    /**
     * Each of these three statuses ends IVR polling; any other status keeps it running.
     */
    private void handleIvrStatus(String status) {

        if ("IVR_CONNECTED".equals(status) || "IVR_MEMBER_FAILED".equals(status) ||
                "IVR_PROVIDER_FAILED".equals(status)) {
            cancelIvrPolling();
        }
    }

    /**
     * Started builds the guest video intent before polling is canceled. If building throws, the
     * poll's error handler runs failPolling, which stops polling and reports the failure. Ended
     * maps to onDone, Cancelled to onRetry, and any other status keeps polling without a callback.
     */
    private void handleVideoParticipant(Intent intent, final VisitStartCallback callback,
                                        VideoParticipantWrapper participantWrapper) throws VideoPlatformException {
        if (participantWrapper != null) {
            VideoParticipantImpl participant = participantWrapper.getEntity();

            SdkLogger.debug(LOG_TAG,
                    String.format("Received updated video participant from poll. status = %s",
                            participant.getStatus()));

            if ("Started".equals(participant.getStatus())) {

                Intent gvIntent = getSdk().makeGuestVideoVisitIntent(participant, intent);
                cancelVideoParticipantPolling();
                callback.onIntent(gvIntent);

            } else if ("Ended".equals(participant.getStatus())) {
                cancelVideoParticipantPolling();
                callback.onDone();

            } else if ("Cancelled".equals(participant.getStatus())) {
                cancelVideoParticipantPolling();
                callback.onRetry();
            }
        } else {
            SdkLogger.debug(LOG_TAG, "poll - video participant null for some reason");
        }
    }

    /**
     * A null wrapper, a null cost or a null calculation status is ignored, so polling simply
     * continues.
     */
    private void handleVisitCostResult(VisitImpl visit, final ResponseCallback<VisitDetails, ErrorResponse> callback,
                                       VisitCostWrapper costWrapper) {
        if (costWrapper != null) {
            final VisitCostImpl cost = (VisitCostImpl) costWrapper.getEntity();

            if (cost != null && cost.getCalculationStatus() != null) {
                // Only FAILED and FINISHED stop the poll. Any other status falls to the default
                // branch and waits for the next tick, whatever order the cases are written in.
                switch (cost.getCalculationStatus()) {
                    default:
                        SdkLogger.debug(LOG_TAG, "visit cost calc still running");
                        break;

                    case "FAILED":
                        SdkLogger.debug(LOG_TAG, "visit cost calc failed - check app server");
                        cancelVisitCostPolling();
                        // Reported as an error response rather than through onFailure, with reason
                        // COST_CALCULATION_FAILED.
                        SDKErrorImpl error = new SDKErrorImpl();
                        error.setSDKErrorReason("COST_CALCULATION_FAILED");
                        callback.onResponse(null, error);
                        break;

                    case "FINISHED":
                        SdkLogger.debug(LOG_TAG, "visit cost calc finished");
                        cancelVisitCostPolling();
                        visit.setVisitCost(cost);
                        callback.onResponse(visit, null);
                        break;
                }
            }
        }
    }

    /**
     * Example: the last result was CONTACTING_PROVIDER with provider A. The same status with
     * provider B gives differentStatus false, activeStatus true and differentProvider true, so it
     * is processed. The same status with no provider is skipped, because differentProvider is
     * false once matchmakingProvider is set. A repeated status outside the active list is skipped
     * whatever the provider is.
     */
    private boolean shouldProcessStatus(MatchmakingStatus status) {
        final boolean differentStatus = lastMatchmakingStatus == null ||
                !lastMatchmakingStatus.equals(status.getStatus());

        final boolean activeStatus = Arrays.asList(ACTIVE_MATCHMAKING_STATUSES)
                .contains(status.getStatus());

        final boolean differentProvider = matchmakingProvider == null
                || (status.getProvider() != null && !status.getProvider().equals(
                matchmakingProvider));

        return differentStatus || (activeStatus && differentProvider);
    }

    /**
     * Polls the matchmaker until a provider accepts, the list is exhausted or an error occurs. The
     * interval and the per-request retry count come from Android integer resources.
     */
    private void pollMatchmaking(final Pair<VisitImpl, VisitContextImpl> visitPair, final String url,
                                 final MatchmakerRequest request, final VisitCallback callback) {
        int interval = getSdk().getApplicationContext().getResources().getInteger(
                org.melvirio.android.ascn.onlinecare.R.integer.awsdk_matchmaker_poll_interval_ms);
        final long retries = getSdk().getApplicationContext().getResources().getInteger(
                org.melvirio.android.ascn.onlinecare.R.integer.awsdk_matchmaker_poll_retries);

        SdkLogger.debug(LOG_TAG,
                "startMatchmakerPolling starting - interval = " + interval + ". retries = " +
                        retries);

        final VisitAPI svc = serviceFactory.createRxService(url,
                VisitAPI.class);

        matchmakerSubscription = Observable.interval(0L, interval, TimeUnit.MILLISECONDS,
                Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .flatMap(new Function<Long, ObservableSource<MatchmakingStatusWrapper>>() {
                    @Override
                    public ObservableSource<MatchmakingStatusWrapper> apply(Long tick) {

                        SdkLogger.debug(LOG_TAG,
                                "Sending matchmaker poll request");

                        // Each poll request is retried up to the configured count on any error.
                        // After that, the error ends the poll and reaches the error consumer
                        // below.
                        return svc.getMatchmakingStatus(getUserAuth(url), getEndpoint(url), null,
                                request.getPracticeId(), request.getProviderTypes(),
                                request.getOnDemandSpecialtyId())
                                .retry(retries);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<MatchmakingStatusWrapper>() {
                            @Override
                            public void accept(MatchmakingStatusWrapper mmsWrapper) {
                                if (mmsWrapper != null) {

                                    SdkLogger.debug(LOG_TAG,
                                            "Received updated matchmaking status from poll");

                                    MatchmakingStatus status = mmsWrapper.getEntity();
                                    final String mmStatus = status.getStatus();
                                    final ProviderDetails provider = status.getProvider();

                                    // Duplicate results return before the last-status fields are
                                    // updated, so those fields always describe the last result
                                    // that was processed.
                                    if (!shouldProcessStatus(status)) {
                                        return;
                                    }

                                    lastMatchmakingStatus = mmStatus;
                                    matchmakingProvider = provider;

                                    // A provider together with a null status is treated the same
                                    // as PROVIDER_ACCEPTED.
                                    if (provider != null &&
                                            (mmStatus == null ||
                                                    "PROVIDER_ACCEPTED".equals(mmStatus))) {

                                        SdkLogger.debug(LOG_TAG,
                                                "matchmaker - provider accepted - " + provider.getFullName());
                                        cancelMatchmakingPolling();
                                        assignProvider(visitPair, provider, status.isOnDemand());
                                        callback.onVisitPrepared(provider);

                                    } else if ("PROVIDER_LIST_EXHAUSTED".equals(mmStatus)) {

                                        SdkLogger.debug(LOG_TAG,
                                                "matchmaker - provider list exhausted");
                                        cancelMatchmakingPolling();
                                        callback.onCancel();

                                    } else {
                                        SdkLogger.debug(LOG_TAG,
                                                "unhandled matchmaker status: " + mmStatus);
                                    }
                                } else {
                                    SdkLogger.debug(LOG_TAG,
                                            "poll - matchmaking status null for some reason");
                                }
                            }
                        },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Any error ends matchmaking polling before it is classified.
                                cancelMatchmakingPolling();

                                // An HTTP 410 Gone means the server no longer has the matchmaking
                                // request; this is reported through onReady rather than as a
                                // failure.
                                if (throwable instanceof HttpException
                                        && ((HttpException) throwable).code() == 410) {
                                    SdkLogger.debug(LOG_TAG,
                                            "matchmaker request GONE from server");
                                    callback.onReady();
                                } else {
                                    new ErrorParsingCallback<>(callback)
                                            .onFailure(null, throwable);
                                }
                            }
                        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Polls the guest participant's own href with anonymous auth at the visit status interval
     * until handleVideoParticipant sees a final status.
     */
    private void pollVideoParticipant(final VideoParticipantImpl participant, final Intent intent,
                                      final VisitStartCallback callback) {
        int interval = getSdk().getApplicationContext().getResources().getInteger(
                org.melvirio.android.ascn.onlinecare.R.integer.awsdk_visit_status_poll_interval_ms);

        SdkLogger.debug(LOG_TAG, "startGuestConference starting - interval = " + interval);

        final String url = participant.getHref();
        final VisitAPI svc = serviceFactory.createRxService(url, VisitAPI.class);

        videoParticipantSubscription = Observable.interval(0L, interval, TimeUnit.MILLISECONDS,
                Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .flatMap(new Function<Long, ObservableSource<VideoParticipantWrapper>>() {

                    @Override
                    public ObservableSource<VideoParticipantWrapper> apply(Long ticks) {
                        SdkLogger.debug(LOG_TAG,
                                "Sending video participant poll request");

                        // A failed request is reported through onPollFailure and swallowed, so the
                        // poll continues on the next tick.
                        return svc.getVideoParticipant(getAnonymousAuth(), getEndpoint(url))
                                .onErrorResumeNext(mError -> {
                                    SdkLogger.debug(LOG_TAG,
                                            "video participant poll failed, notifying callback. returning empty");
                                    callback.onPollFailure(mError);
                                    return (Observable<VideoParticipantWrapper>) (Observable) Observable.empty();
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        videoParticipantWrapper -> handleVideoParticipant(intent, callback, videoParticipantWrapper),
                        error -> failPolling(callback, error), Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Any earlier cost poll is canceled first, so one instance runs a single cost poll at a time.
     * The callback fires once, with the visit on FINISHED or an error response on FAILED; an error
     * that survives the retries goes to onFailure.
     */
    public void pollVisitCost(final VisitImpl visit,
                              final ResponseCallback<VisitDetails, ErrorResponse> callback) {
        int interval = getSdk().getApplicationContext().getResources().getInteger(
                org.melvirio.android.ascn.onlinecare.R.integer.awsdk_visit_cost_poll_interval_ms);
        final long retries = getSdk().getApplicationContext().getResources().getInteger(
                org.melvirio.android.ascn.onlinecare.R.integer.awsdk_visit_cost_poll_retries);

        SdkLogger.debug(LOG_TAG,
                "startVisitCostPolling starting - interval = " + interval + ". retries = " +
                        retries);

        cancelVisitCostPolling();
        final String url = visit.getLink("cost").getUrl();
        final VisitAPI svc = serviceFactory.createRxService(url, VisitAPI.class);

        visitCostSubscription = Observable.interval(0L, interval, TimeUnit.MILLISECONDS,
                Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .flatMap(tick -> fetchVisitCost(svc, url, retries, tick)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        costWrapper -> handleVisitCostResult(visit, callback, costWrapper),

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                new ErrorParsingCallback<>(callback)
                                        .onFailure(null, throwable);
                            }
                        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());

    }

    /**
     * Follows a started visit until it finishes or a provider connects. Each result is compared
     * with the tracking fields, so every callback reports a change rather than every poll. Results
     * are handled on the main thread, in the order the poll responses arrive.
     */
    private void pollVisitStatus(final VisitImpl visit, final Intent intent,
                                 final GuestVisitCallback callback) {
        int interval = getSdk().getApplicationContext().getResources().getInteger(
                org.melvirio.android.ascn.onlinecare.R.integer.awsdk_visit_status_poll_interval_ms);

        SdkLogger.debug(LOG_TAG, "startVisitStatusPolling starting - interval = " + interval);

        // The cost is captured once when polling starts and set on each polled visit, so every
        // visit passed to callbacks carries the cost known at start.
        final CostEstimate visitCost = visit.getVisitCost();
        final String url = visit.getHref();
        final VisitAPI svc = serviceFactory.createRxService(url, VisitAPI.class);

        visitSubscription = Observable.interval(0L, interval, TimeUnit.MILLISECONDS,
                Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .flatMap(new Function<Long, ObservableSource<VisitWrapper>>() {
                    @Override
                    public ObservableSource<VisitWrapper> apply(Long tick) {

                        SdkLogger.debug(LOG_TAG, "Sending visit poll request");

                        return svc.getVisitRx(getUserAuth(url), getEndpoint(url),
                                lastChatOrdinal, false)
                                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends VisitWrapper>>() {
                                    @Override
                                    public ObservableSource<? extends VisitWrapper> apply(Throwable error) {
                                        SdkLogger.debug(LOG_TAG,
                                                "visit poll failed, notifying callback." +
                                                        " returning empty.");
                                        // A failed request is reported through onPollFailure and
                                        // replaced by an empty stream, so polling continues on the
                                        // next tick.
                                        callback.onPollFailure(error);
                                        return (ObservableSource<? extends VisitWrapper>) (ObservableSource) Observable.empty();
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<VisitWrapper>() {
                            @Override
                            public void accept(VisitWrapper visitWrapper) throws VideoPlatformException {
                                if (visitWrapper != null) {
                                    SdkLogger.debug(LOG_TAG,
                                            "Received updated visit from poll");

                                    VisitImpl newVisit = visitWrapper.getEntity();
                                    // The polled visit takes data from the caller's visit through
                                    // copyFrom before any checks run on it.
                                    newVisit.copyFrom(visit);
                                    newVisit.setVisitCost(visitCost);

                                    // A finished visit ends polling. A new manual transfer is
                                    // recorded on the caller's visit before onMessage, so the
                                    // caller can pass that visit to acceptDeclineAndTransfer.
                                    if (newVisit.isFinished()) {
                                        SdkLogger.debug(LOG_TAG,
                                                String.format(
                                                        "disposition resolved - calling back - " +
                                                                "end reason = %s",
                                                        newVisit.getEndReason()));

                                        ProviderImpl manualTransfer =
                                                newVisit.getProviderForManualTransfer();
                                        // A manual transfer is skipped only when it names the same
                                        // provider as the last offered transfer.
                                        if (manualTransfer != null && !manualTransfer.equals(lastTransferProvider)) {
                                            final VisitTransferImpl manualTransferObj = new VisitTransferImpl();
                                            manualTransferObj.setProvider(manualTransfer);
                                            manualTransferObj.setQuick(newVisit.isProviderForManualTransferEligibleForQuickTransfer());
                                            visit.setDeclineAndTransfer(manualTransferObj);
                                            // The callback and intent are saved here for
                                            // acceptTransfer's later restart of status polling.
                                            visitCallback = callback;
                                            pendingIntent = intent;
                                            SdkLogger.debug(LOG_TAG,
                                                    "Found manual transfer to provider - " + manualTransfer.getFullName());
                                        } else if (manualTransfer != null) {
                                            SdkLogger.debug(LOG_TAG,
                                                    "Manual transfer to provider is equal to last transfer - " + manualTransfer.getFullName());
                                        }

                                        callback.onMessage(newVisit.getEndReason());
                                        // Cancels after onMessage, which also resets
                                        // lastTransferProvider and the chat, waiting-room and
                                        // suggestion fields for the next visit.
                                        cancelVisitPolling();

                                    } else if (newVisit.isProviderConnected()) {

                                        if ("VIDEO".equals(
                                                newVisit.getModality().getModalityType())) {
                                            SdkLogger.debug(LOG_TAG,
                                                    "provider connected - video visit");


                                        } else if ("CHAT".equals(
                                                newVisit.getModality().getModalityType())) {
                                            SdkLogger.debug(LOG_TAG,
                                                    "provider connected - chat visit");

                                        } else {
                                            // phone visits keep polling after the provider connects
                                            if ("PHONE".equals(newVisit.getModality().getModalityType())
                                                    && !phoneVisitConnected) {
                                                SdkLogger.debug(LOG_TAG,
                                                        "provider connected - phone visit");
                                                visitCallback = null;
                                                pendingIntent = null;
                                                callback.onIntent(intent);
                                                phoneVisitConnected = true;
                                            }
                                            return;
                                        }

                                        // If building the intent throws a VideoPlatformException,
                                        // the error consumer below receives it and the
                                        // subscription ends.
                                        Intent gvIntent = getSdk().makeConsumerVisitIntent(newVisit, intent);
                                        visitCallback = null;
                                        pendingIntent = null;
                                        callback.onIntent(gvIntent);
                                        cancelVisitPolling();

                                    } else {

                                        // Example: after a reset the first count, say 3, is
                                        // reported; a repeated 3 is not; a change to 2 is
                                        // reported. Objects.equals also treats a change to or from
                                        // null as a change.
                                        Integer paCount = newVisit.getPatientsAheadOfYou();
                                        if (patientsAhead == null || !Objects.equals(patientsAhead,
                                                paCount)) {
                                            SdkLogger.debug(LOG_TAG,
                                                    "waiting room count changed to " + paCount +
                                                            " - calling back");
                                            callback.onStatus(paCount);
                                            patientsAhead = paCount;
                                        }

                                        boolean findFirstAvailableAcceptedByPatient =
                                                newVisit.isPossibleFirstAvailableTransferAcceptedByMember();

                                        boolean isSuggestion = newVisit.isSuggestedProviderForAskMeTransfer();
                                        SdkLogger.debug(LOG_TAG, "FFA - " +
                                                "accepted by Member:" + findFirstAvailableAcceptedByPatient + " isSuggested: " + isSuggestion + " Suggest Cache: " + suggestionTriggered);
                                        // The flag stays true only while the visit still reports
                                        // an ask-me suggestion, so a cleared suggestion allows
                                        // onStart again later.
                                        suggestionTriggered = suggestionTriggered && isSuggestion;

                                        ProviderImpl transferProvider = newVisit.getSuggestedProviderForTransfer();

                                        // A new suggested provider is recorded and raised through
                                        // onEnd; a provider equal to the last offered one is only
                                        // logged.
                                        if (transferProvider != null) {

                                            if (lastTransferProvider != null &&
                                                    lastTransferProvider.equals(transferProvider)) {
                                                SdkLogger.debug(LOG_TAG,
                                                        "Suggested transfer to provider is " +
                                                                "equal to last transfer- " + transferProvider
                                                                .getFullName());
                                            } else {
                                                lastTransferProvider = transferProvider;
                                                final VisitTransferImpl suggestedTransfer = new
                                                        VisitTransferImpl();
                                                suggestedTransfer.setProvider(transferProvider);
                                                suggestedTransfer
                                                        .setQuick(newVisit.isSuggestedProviderEligibleForQuickTransfer());
                                                // Set on the caller's visit, so declineTransfer and
                                                // acceptSuggestedTransfer find it there.
                                                visit.setSuggestedTransfer(suggestedTransfer);
                                                visitCallback = callback;
                                                pendingIntent = intent;
                                                SdkLogger.debug(LOG_TAG,
                                                        "Found suggested transfer to provider - "
                                                                + transferProvider.getFullName());
                                                callback.onEnd();
                                            }

                                        } else if (newVisit.isSuggestedProviderForAskMeTransfer()
                                                && !suggestionTriggered
                                                && !newVisit.isPossibleFirstAvailableTransferAcceptedByMember()) {
                                            SdkLogger.debug(LOG_TAG,
                                                    "FFA - suggestion triggered.");
                                            suggestionTriggered = true;
                                            visit.setSuggestedTransferType(newVisit
                                                    .getSuggestedTransferType());
                                            callback.onStart();
                                        } else if (lastTransferProvider != null) {
                                            lastTransferProvider = null;
                                            SdkLogger.debug(LOG_TAG,
                                                    "Resetting last polled Provider");
                                        }

                                        // Example: with lastChatOrdinal 4, a report whose last
                                        // ordinal is 4 is skipped; one ending at 6 calls onChat,
                                        // and 6 is sent with the next poll.
                                        if (newVisit.getChatReport() != null &&
                                                !newVisit.getChatReport().getChatItems().isEmpty() &&
                                                (lastChatOrdinal == null || !lastChatOrdinal
                                                        .equals(newVisit.getChatReport()
                                                                .getLastOrdinal()))) {

                                            lastChatOrdinal = newVisit.getChatReport()
                                                    .getLastOrdinal();
                                            SdkLogger.debug(LOG_TAG,
                                                    "found chat report.  last ordinal =  " +
                                                            lastChatOrdinal);

                                            callback.onChat(newVisit.getChatReport());
                                        }

                                        // Disposition changes are only logged and stored; no
                                        // callback is made for them.
                                        String disposition = newVisit.getDisposition();
                                        if (lastDisposition == null ||
                                                !lastDisposition.equals(disposition)) {
                                            SdkLogger.debug(LOG_TAG, "disposition changed to " + disposition);
                                            lastDisposition = disposition;
                                        }
                                    }
                                } else {
                                    SdkLogger.debug(LOG_TAG,
                                            "poll - visit null for some reason");
                                }
                            }
                        },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Reached for errors the per-request handler does not absorb, such
                                // as exceptions thrown in the result consumer above; the
                                // subscription ends after it.
                                new ErrorParsingCallback<>(callback)
                                        .onFailure(null, throwable);
                            }
                        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * All ids except the consumer's are optional and are sent as null when absent. A successful
     * context is filled in with local data first. super.onResponse then runs for both outcomes, so
     * the parent callback delivers the result after these changes.
     */
    private void requestVisitContext(String consumerId, final String callbackNumber,
                                     final VisitConsumer consumer,
                                     final Provider provider, final CategoryItem specialty,
                                     final Appointment appointment,
                                     final ResponseCallback<IntakeForm, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "getVisitContext (internal) starting");
        String url = getSdk().getBaseLink("visitConfiguration").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth));

        final VisitAPI svc = serviceFactory.createService(url,
                VisitAPI.class);
        svc.getVisitContext(userAuth, getEndpoint(url), consumerId,
                provider != null ? ((AbsIdEntity) provider).getId().getEncryptedId() : null,
                specialty != null ? ((AbsIdEntity) specialty).getId().getEncryptedId() :
                        null,
                appointment != null ? ((AbsIdEntity) appointment).getId().getEncryptedId() : null,
                getSdk().getIgnorePropagation()).enqueue(
                new ErrorParsingCallback<VisitContextWrapper, SDKErrorImpl>(callback) {
                    @Override
                    public void onResponse(Call<VisitContextWrapper> call,
                                           Response<VisitContextWrapper> response) {
                        if (response.isSuccessful()) {
                            VisitContextImpl visitContext = response.body().getEntity();
                            visitContext.setVisitConsumer(consumer);
                            visitContext.setCallbackNumber(callbackNumber);
                            if (appointment != null) {
                                // An appointment contributes its cost's proposed coupon code,
                                // which retrieveTransferVisit and applyCouponToTransfer later read
                                // for transfers.
                                visitContext.setProposedCouponCode(appointment.getCost().getProposedCouponCode());
                            }

                            if (provider != null) {
                                visitContext.setProviderName(provider.getFullName());
                            }

                            visitContext.setMultipleVideoParticipantsEnabled(
                                    getSdk().getConfiguration().isMultipleVideoParticipantsEnabled());
                            // Records whether the context came from a specialty lookup, whatever
                            // the server returned.
                            visitContext.setHasOnDemandSpecialty(specialty != null);
                        }
                        super.onResponse(call, response);
                    }
                });
    }

    /**
     * The consumer's phone number becomes the context's callback number, and the consumer is
     * wrapped as a VisitConsumer for later matchmaker links.
     */
    private void requestVisitContextForConsumer(ConsumerMember consumer, Provider provider,
                                                CategoryItem specialty,
                                                Appointment appointment,
                                                final ResponseCallback<IntakeForm, ErrorResponse> callback) {
        ConsumerImpl consumerImpl = (ConsumerImpl) consumer;
        requestVisitContext(consumerImpl.getId().getEncryptedId(), consumer.getPhone(), new
                VisitConsumer(consumerImpl), provider, specialty, appointment, callback);
    }

    /**
     * Requests a callback call for the visit. With isRetry true, RetryIvrValidator requires the
     * member to have initiated IVR already; the third argument is sent as false in every case.
     */
    public void initiateIvr(VisitDetails visit, boolean isRetry,
                            ResponseCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "initiate IVR started. isRetry: " + isRetry);
        String url = ((VisitImpl) visit).getLink("callback").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) visit, "callback"),
                new RetryIvrValidator(visit, isRetry));
        serviceFactory.createRxService(url, VisitAPI.class).initiateIVRInternal(userAuth,
                getEndpoint(url), false, isRetry).enqueue(new ErrorParsingCallback<>(callback));
    }

    /**
     * Builds the transfer visit from the prepared context. No cost change goes to onTransferred. A
     * changed cost with an applicable proposed coupon goes through applyCouponToTransfer. Any
     * other cost change returns the context through onLoaded.
     */
    private void retrieveTransferVisit(final IntakeForm visitContext,
                                       final VisitTransferCallback visitTransfer) {
        SdkLogger.debug(LOG_TAG, "Retrieving transfer visit");
        buildVisit(visitContext,
                new ValidatingCallback<VisitDetails, ErrorResponse>() {
                    @Override
                    public void onResponse(VisitDetails visitDetails, ErrorResponse errorResponse) {
                        if (visitDetails != null) {

                            ((VisitImpl) visitDetails).setTransferredFrom(
                                    ((VisitContextImpl) visitContext).getTransferFromEngagementId());

                            if (!visitDetails.getVisitCost().hasCostChangedWithVisitTransfer()) {
                                SdkLogger.debug(LOG_TAG, "No cost change. Calling " +
                                        "onStartNewVisit");
                                visitTransfer.onTransferred(visitDetails);
                            } else if (visitDetails.getVisitCost().canApplyCouponCode() &&
                                    !TextUtils.isEmpty(visitContext.getProposedCouponCode())) {
                                applyCouponToTransfer(visitContext,
                                        visitDetails, visitTransfer);
                            } else {
                                SdkLogger.debug(LOG_TAG, "Visit cost has changed. " +
                                        "Returning visitContext");
                                visitTransfer.onLoaded(visitContext);
                            }
                        } else {
                            SdkLogger.debug(LOG_TAG, "No transfer visit returned");
                            visitTransfer.onResponse(null, errorResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        SdkLogger.debug(LOG_TAG, "Transfer visit failed");
                        visitTransfer.onFailure(t);
                    }

                    @Override
                    public void onValidationFailure(Map<String, String> errors) {
                        SdkLogger.debug(LOG_TAG, "Transfer visit failed due to validation");
                        visitTransfer.onValidationFailure(errors);
                    }
                });
    }

    /**
     * Transfer type 20 reads the visit's suggested transfer and any other type its
     * decline-and-transfer. A context is then requested for the same consumer and callback number
     * with that transfer's provider.
     */
    private void retrieveTransferVisitContext(final VisitDetails visit, final VisitTransferCallback
            visitTransfer, int transferType) {
        SdkLogger.debug(LOG_TAG, "Retrieving transfer visit context");
        final ProviderTransfer transfer;
        if (transferType == 20) {
            transfer = visit.getSuggestedTransfer();
        } else {
            transfer = visit.getDeclineAndTransfer();
        }

        VisitConsumer ourConsumer = ((VisitImpl) visit).getVisitConsumer();

        requestVisitContext(
                ourConsumer.getId().getEncryptedId(), ((VisitImpl) visit).getCallbackNumber(),
                ourConsumer,
                transfer.getProvider(), null, null,
                new ResponseCallback<IntakeForm, ErrorResponse>() {
                    @Override
                    public void onResponse(IntakeForm visitContext, ErrorResponse errorResponse) {
                        if (visitContext != null) {
                            VisitContextImpl visitContextImpl = (VisitContextImpl) visitContext;
                            VisitImpl visitImpl = (VisitImpl) visit;
                            visitContextImpl.setOriginalVisitId(visitImpl.getId());
                            // Carries the original visit's coupon code forward so it can be
                            // applied again if the transfer changes the cost.
                            visitContextImpl.setProposedCouponCode(visitImpl.getVisitCost().getCouponCode());
                            if (transfer.isQuick()) {
                                SdkLogger.debug(LOG_TAG, "Attempting quick transfer");
                                visitContextImpl.setOriginalVisit(visitImpl);
                                visitContextImpl.setQuickTransfer(true);
                                // A quick transfer accepts every legal text on the user's behalf,
                                // so validateVisitContext passes and the visit can be built
                                // without user input.
                                for (Disclaimer disclaimer : visitContext.getLegalTexts()) {
                                    disclaimer.setAccepted(true);
                                }
                                retrieveTransferVisit(visitContext, visitTransfer);

                            } else {
                                SdkLogger.debug(LOG_TAG, "Sending new visit context");
                                // A transfer that is not quick returns the context for the user to
                                // complete and submit through buildVisit.
                                visitTransfer.onLoaded(visitContext);
                            }
                        } else {
                            SdkLogger.debug(LOG_TAG, "Visit context missing");
                            visitTransfer.onResponse(null, errorResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        SdkLogger.debug(LOG_TAG, "Failed to retrieve visit context");
                        visitTransfer.onFailure(t);
                    }
                });
    }

    /**
     * The matchmaking start time is recorded on whichever side of the pair is set, before
     * validation runs. An empty on-demand specialty id fails under the matching "visit." or
     * "visitContext." path.
     */
    private void startMatchmakingRequest(final Pair<VisitImpl, VisitContextImpl> visitPair,
                                         VisitConsumer ourConsumer, final MatchmakerRequest request,
                                         final VisitCallback callback) {

        String errorPath = "";
        VisitImpl visitImpl = visitPair.first;
        VisitContextImpl visitContext = visitPair.second;

        if (visitImpl != null) {
            visitImpl.setMatchmakingStartTime(new Date());
            errorPath = "visit.onDemandSpecialty";
        } else if (visitContext != null) {
            visitContext.setMatchmakingStartTime(new Date());
            errorPath = "visitContext.onDemandSpecialty";
        }

        final String url = ourConsumer.getLink("matchmaker").getUrl();

        String userAuth = getUserAuth(url);
        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(ourConsumer, "matchmaker"),
                new ValidationUtils.NamedBooleanCheck(errorPath,
                        !TextUtils.isEmpty(request.getOnDemandSpecialtyId())));

        final VisitAPI svc = serviceFactory.createService(url, VisitAPI.class);

        svc.startMatchmaking(userAuth, getEndpoint(url), request).enqueue(
                new ErrorParsingCallback<MatchmakingStatusWrapper, SDKErrorImpl>(callback) {
                    @Override
                    public void onResponse(Call<MatchmakingStatusWrapper> call,
                                           Response<MatchmakingStatusWrapper> response) {

                        if (response.isSuccessful()) {

                            MatchmakingStatusWrapper mmsWrapper = response.body();

                            // A response with a body is treated as an immediate match. An empty
                            // successful body, which Retrofit gives as null, starts polling
                            // instead.
                            if (mmsWrapper != null) {
                                MatchmakingStatus status = mmsWrapper.getEntity();
                                ProviderDetails provider = status.getProvider();

                                SdkLogger.debug(LOG_TAG, "startMatchmaking - found provider right away - " +
                                        provider.getFullName());
                                assignProvider(visitPair, provider, status.isOnDemand());
                                callback.onVisitPrepared(provider);
                            } else {
                                SdkLogger.debug(LOG_TAG, "startMatchmaking call success, starting polling");
                                pollMatchmaking(visitPair, url, request, callback);
                            }
                        } else {
                            super.onResponse(call, response);
                        }
                    }
                });
    }

    /**
     * Collects every local error before reporting. An address is optional but checked when given,
     * a visit needing payment must have a method, and when multiple video participants are enabled
     * the invited emails may not exceed the configured maximum, for example 4 emails against a
     * maximum of 3 adds inviteEmails FIELD_INVALID_VALUE.
     */
    private void startVisitInternal(final VisitImpl visit, final PaymentMethod method,
                                    final Address address, final Intent intent,
                                    final GuestVisitCallback callback) {
        SdkLogger.debug(LOG_TAG, "startVisitInternal starting");

        String url = visit.getLink("startVisit").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(visit, "startVisit"));

        final Map<String, String> errors = new HashMap<>();

        if (address != null) {
            ValidationUtils.checkAddress(getSdk().getConfiguration().isConsumerAddressRequired(),
                    false, address, getSdk().getConfiguration().isMultiCountry(), errors,
                    "visit.location");
        }

        if (visit.requiresPaymentMethod() && method == null) {
            errors.put("visitPaymentMethod", "MISSING_PREREQ");
        }

        Set<String> inviteEmails = visit.getInvitedGuestEmails();

        if (getSdk().getConfiguration().isMultipleVideoParticipantsEnabled()) {
            if (inviteEmails != null && inviteEmails.size() > getSdk().getConfiguration().getMaxVideoInvites()) {
                errors.put("inviteEmails", "FIELD_INVALID_VALUE");
            }
        }

        if (!errors.isEmpty()) {
            logRequest("startVisitInternal", errors);
            callback.onValidationFailure(errors);
            return;
        }

        final VisitAPI svc = serviceFactory.createService(url, VisitAPI.class);

        DeviceInfo info = new DeviceInfo(getSdk().getApplicationContext());

        // The first-available search window is formatted in the device's default time zone; a
        // missing bound is sent as null.
        Date earliestTime = visit.getFirstAvailableSearchStartTime();
        String earliest = earliestTime == null ? null : ValidationUtils.formatDateInZone(earliestTime, TimeZone.getDefault());
        Date latestTime = visit.getFirstAvailableSearchEndTime();
        String latest = latestTime == null ? null : ValidationUtils.formatDateInZone(latestTime, TimeZone.getDefault());

        // && binds tighter than ||, so this is true either for a first-available visit with ask-me
        // enabled, or for any visit whose suggested transfer type is ASK_ME_TRANSFER.
        boolean isFirstAvailableOrAskMe = visit.isFirstAvailableVisit() && visit.isAskMeEnabled()
                || "ASK_ME_TRANSFER".equals(visit.getSuggestedTransferType());
        // Each address field is sent as null when no address was given. The assigned provider must
        // be set, because its id is read unconditionally.
        svc.startVisit(userAuth, getEndpoint(url),
                ((AbsIdEntity) visit.getConsumer()).getId().getEncryptedId(),
                visit.getId().getEncryptedId(),
                address != null ? address.getAddress1() : null,
                address != null ? address.getAddress2() : null,
                address != null ? address.getCity() : null,
                address != null ? address.getState().getCode() : null,
                address != null ? address.getZipCode() : null,
                info.getModel(), info.getOsVersion(), info.getAppVersion(),
                info.getNetworkClass(), isFirstAvailableOrAskMe, inviteEmails,
                ((AbsIdEntity) visit.getAssignedProvider()).getId().getEncryptedId(),
                earliest, latest, visit.getVisitType(), "PEXIP").enqueue(
                new ErrorParsingCallback<Void, SDKErrorImpl>(callback) {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            SdkLogger.debug(LOG_TAG, "startVisit success, starting polling");
                            // Status polling starts only after the server accepts the start. A
                            // remote log entry then records the visit's encrypted id.
                            pollVisitStatus(visit, intent, callback);
                            getSdk().remoteLog("starting video visit",
                                    visit.getId().getEncryptedId(),
                                    "engagement");
                        } else {
                            super.onResponse(call, response);
                        }
                    }
                });
    }

    /**
     * Calls onError with the polled status and retry count whenever the status is non-null and
     * differs from the callbackNumber field.
     */
    private void updateCallbackNumber(EnrollmentCallback callback, String status, int count) {
        if (status != null && !status.equals(callbackNumber)) {
            callback.onError(status, count);
        }
    }

    /**
     * Used by buildVisit when the form already has an appointment. It validates the same way as
     * createVisit but sends an update, and the callback still waits for cost polling to finish.
     */
    private void updateVisit(IntakeForm intakeForm,
                             final ValidatingCallback<VisitDetails, ErrorResponse> callback) {
        SdkLogger.debug(LOG_TAG, "updateVisit starting");
        String url = getSdk().getBaseLink("buildVisit").getUrl();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth));

        Map<String, String> errors = new HashMap<>();
        validateVisitContext(intakeForm, errors);
        if (!errors.isEmpty()) {
            callback.onValidationFailure(errors);
            return;
        }

        final VisitAPI svc = serviceFactory.createService(url, VisitAPI.class);
        final VisitContextImpl visitContext = (VisitContextImpl) intakeForm;

        VisitRequest request = visitContext.getVisitRequest();
        request.setIgnorePropagation(getSdk().getIgnorePropagation());

        svc.updateVisit(userAuth, getEndpoint(url), request).enqueue(
                new ErrorParsingCallback<VisitWrapper, SDKErrorImpl>(callback) {
                    @Override
                    public void onResponse(Call<VisitWrapper> call,
                                           Response<VisitWrapper> response) {
                        if (response.isSuccessful()) {
                            VisitImpl visit = response.body().getEntity();
                            visit.setVisitContext(visitContext);
                            pollVisitCost(visit, callback);
                        } else {
                            super.onResponse(call, response);
                        }
                    }
                });
    }

    /**
     * A speed pass must carry a previous engagement id; otherwise "speedPass" is marked
     * FIELD_REQUIRED. The result is logged whether or not errors were found.
     */
    private void validateSpeedPass(ProviderSelection selection, Map<String, String> errors) {
        if (TextUtils.isEmpty(((SpeedPassImpl) selection).getVisitRequest().getPreviousEngagementId())) {
            errors.put("speedPass", "FIELD_REQUIRED");
        }
        logRequest("validateSpeedPass", errors);
    }

    /**
     * Valid for ratings from 0 to 5 inclusive. The rating is also kept so the message can show the
     * rejected value, for example "providerRating of 7 is not between 0 and 5". sendRatings passes
     * only non-null values.
     */
    public static class ProviderRatingValidator extends ValidationUtils.NamedBooleanCheck {
        private final int rating;

        public ProviderRatingValidator(String pathName, Integer rating) {
            super(pathName, rating != null && rating >= 0 && rating <= 5);
            this.rating = rating;
        }

        @Override
        public String getMessage() {
            return this.fieldName + " of " + this.rating + " is not between 0 and 5";
        }
    }

    /**
     * Passes only when the visit's suggested transfer type is ASK_ME_TRANSFER, which the status
     * poll copies onto the visit when it raises onStart.
     */
    public static class FindFirstAvailableValidator extends ValidationUtils.BooleanCheck {
        public FindFirstAvailableValidator(VisitDetails visit) {
            super(visit != null && "ASK_ME_TRANSFER"
                    .equals(((VisitImpl) visit).getSuggestedTransferType()));
        }

        @Override
        public String getMessage() {
            return "Cannot decline Find First Available Suggestion. No suggestion prompted.";
        }
    }

    /**
     * lastChatOrdinal is non-null only after the status poll has delivered a chat report, so chat
     * messages are rejected before that.
     */
    public static class ChatInitiatedValidator extends ValidationUtils.BooleanCheck {
        public ChatInitiatedValidator(Long lastChatOrdinal) {
            super(lastChatOrdinal != null);
        }

        @Override
        public String getMessage() {
            return "visit chat has not been initiated";
        }
    }

    /**
     * Passes only when the visit has a cost that reports coupons can be applied; a null visit or
     * cost fails.
     */
    public static class CouponApplicableValidator extends ValidationUtils.BooleanCheck {

        public CouponApplicableValidator(VisitDetails visit) {
            super(visit != null && visit.getVisitCost() != null && visit.getVisitCost().canApplyCouponCode());
        }

        @Override
        public String getMessage() {
            return "this visit does not allow coupons to be applied";
        }
    }

    /**
     * Passes only when the visit has a cost and no coupon code on it yet; a null visit or cost
     * fails.
     */
    public static class NoExistingCouponValidator extends ValidationUtils.BooleanCheck {

        public NoExistingCouponValidator(VisitDetails visit) {
            super(visit != null && visit.getVisitCost() != null && TextUtils.isEmpty(visit.getVisitCost().getCouponCode()));
        }

        @Override
        public String getMessage() {
            return "the visit already has a coupon code";
        }
    }

    /**
     * Example: isRetry false is always valid. isRetry true is valid only when the visit reports a
     * member-initiated IVR, a flag that monitorIVRStatus keeps up to date.
     */
    public static class RetryIvrValidator extends ValidationUtils.Validation<Boolean> {

        private VisitDetails visit;

        public RetryIvrValidator(VisitDetails visit, Boolean isRetry) {
            super(isRetry);
            this.visit = visit;
        }

        @Override
        public String getMessage() {
            return "Cannot retry IVR if the member has not initiated IVR";
        }

        @Override
        public boolean isValid() {
            return !value || visit.getHasConsumerInitiatedIVR();
        }
    }

    /**
     * Passes only when the visit carries a suggested transfer, which the status poll sets when it
     * raises onEnd.
     */
    public static class SuggestedTransferValidator extends ValidationUtils.BooleanCheck {
        public SuggestedTransferValidator(VisitDetails visit) {
            super(visit != null && visit.getSuggestedTransfer() != null);
        }

        @Override
        public String getMessage() {
            return "the visit transfer cannot be declined";
        }
    }

    /**
     * Transfer type 20 checks the suggested transfer and any other value checks the
     * decline-and-transfer; the matching object must be non-null.
     */
    public static class TransferableValidator extends ValidationUtils.BooleanCheck {
        public TransferableValidator(VisitDetails visit, int transferType) {
            super(visit != null && (transferType == 20
                    ? visit.getSuggestedTransfer() : visit.getDeclineAndTransfer()) != null);
        }

        @Override
        public String getMessage() {
            return "the visit is not transferable";
        }
    }

    /**
     * Passes only when the launch feature set includes VIDEO_INVITATION, the precondition for
     * joining a conference as a guest.
     */
    public static class VideoInvitationValidator extends ValidationUtils.Validation<FeatureSet> {
        public VideoInvitationValidator(FeatureSet featureSet) {
            super(featureSet);
        }

        @Override
        public String getMessage() {
            return "no invitation found";
        }

        @Override
        public boolean isValid() {
            return value.hasFeature("VIDEO_INVITATION");
        }
    }
}
