package app.api.service;

import android.content.Intent;

import app.consumer.ConsumerMember;
import app.model.Address;
import app.model.ErrorResponse;
import app.model.FeatureSet;
import app.model.provider.Provider;
import app.model.scheduling.CategoryItem;
import app.visit.Appointment;
import app.visit.ChatHistory;
import app.visit.FeedbackQuestion;
import app.visit.IntakeForm;
import app.visit.ProviderSelection;
import app.visit.VisitDetails;
import app.visit.VisitFeedback;

import java.util.Set;

/**
 * Deals with generalized visit operations.
 */
public interface VisitService {

    /**
     * Builds {@link VisitDetails} from a {@link ProviderSelection}.
     *
     * @param selection the provider selection
     * @param callback the callback that is called when the result is ready
     */
    void buildVisit(ProviderSelection selection, ValidatingCallback<VisitDetails, ErrorResponse> callback);

    /**
     * Builds {@link VisitDetails} from an {@link IntakeForm}.
     *
     * @param intakeForm the intakeForm
     * @param callback the callback that is called when the result is ready
     */
    void buildVisit(IntakeForm intakeForm, ValidatingCallback<VisitDetails, ErrorResponse> callback);

    /**
     * Starts a guest conference
     *
     * @param features       the features
     * @param sessionId      the session id
     * @param accessCode     the access code
     * @param resultIntent the user action intent
     * @param callback the response callback
     */
    void startGuestConference(FeatureSet features, String sessionId, String accessCode,
            Intent resultIntent, VisitStartCallback callback);

    /**
     * Abandons the guest conference.
     */
    void abandonGuestConference();

    /**
     * Sends the feedback for a visit.
     *
     * @param details the visit details
     * @param feedback the feedback
     * @param callback the callback that is called when the result is ready
     */
    void sendVisitFeedback(VisitDetails details, FeedbackQuestion feedback,
            ValidatingCallback<Void, ErrorResponse> callback);

    /**
     * Sets up waiting room alerts for a visit.
     *
     * @param details the visit details
     * @param phoneNumber a phone number to send a text message to
     * @param sendText true to send the alert via text
     * @param sendEmail true to send the alert via email
     * @param callback the callback that is called when the result is ready
     */
    void setupWaitingRoomAlerts(VisitDetails details, String phoneNumber, boolean sendText, boolean sendEmail,
            ValidatingCallback<Void, ErrorResponse> callback);

    /**
     * Gets the summary of a visit.
     *
     * @param details the visit for which the summary is being retrieved
     * @param callback the callback that is called when the result is ready
     */
    void getVisitSummary(VisitDetails details, ResponseCallback<VisitFeedback, ErrorResponse> callback);

    /**
     * Sends application and provider ratings.
     *
     * @param details the visit for which the ratings are being submitted
     * @param appRating the rating for the application
     * @param providerRating the rating for the provider
     * @param callback the callback that is called when the result is ready
     */
    void sendRatings(VisitDetails details, Integer appRating, Integer providerRating,
            ResponseCallback<Void, ErrorResponse> callback);

    /**
     * Sends the visit summary report.
     *
     * @param details the visit details
     * @param emailAddress the email addresses to send to
     * @param sendCopy the send copy flag
     * @param callback the callback that is called when the result is ready
     */
    void sendVisitSummaryReport(VisitDetails details, Set<String> emailAddress, boolean sendCopy,
            ValidatingCallback<Void, ErrorResponse> callback);

    /**
     * Cancels an active visit.
     *
     * @param details a VisitDetails
     * @param callback a callback to get notified of a successful or failed visit cancellation.
     */
    void cancelVisit(VisitDetails details, ResponseCallback<Void, ErrorResponse> callback);

    /**
     * The three accept methods share VisitTransferCallback, which reports progress through
     * onLoaded, onTransferred, onAccepted and onDeclined.
     */
    void acceptDeclineAndTransfer(VisitDetails details, VisitTransferCallback callback);

    void acceptPostVisitTransfer(VisitDetails details, VisitTransferCallback callback);

    void acceptSuggestedTransfer(VisitDetails details, VisitTransferCallback callback);

    /**
     * Unlike the accept variants, this uses a plain ResponseCallback; the declined flag is passed
     * through as given.
     */
    void declineTransfer(VisitDetails details, boolean declined, ResponseCallback<Void, ErrorResponse> callback);

    /**
     * Three overloads yield an IntakeForm from a consumer with a provider, from an appointment, or
     * from a consumer with a specialty category. The result can be passed to
     * buildVisit(IntakeForm, ...).
     */
    void getVisitContext(ConsumerMember consumer, Provider provider, ResponseCallback<IntakeForm, ErrorResponse> callback);

    void getVisitContext(Appointment appointment, ResponseCallback<IntakeForm, ErrorResponse> callback);

    void getVisitContext(ConsumerMember consumer, CategoryItem specialty,
            ResponseCallback<IntakeForm, ErrorResponse> callback);

    /**
     * The running visit, including its chat messages, status changes and end, is reported through
     * the GuestVisitCallback.
     */
    void startVisit(VisitDetails visitDetails, Address address, Intent action, GuestVisitCallback callback);

    /**
     * The updated ChatHistory is delivered through the callback.
     */
    void addChatMessage(VisitDetails visitDetails, String message,
            ResponseCallback<ChatHistory, ErrorResponse> callback);

    /**
     * Delivers a ProviderSelection, which buildVisit(ProviderSelection, ...) accepts.
     */
    void getSpeedPassEligibleEngagement(ConsumerMember consumer, CategoryItem requestedCategory,
            Provider provider, ResponseCallback<ProviderSelection, ErrorResponse> callback);

    /**
     * Takes no arguments and returns nothing, so no callback reports its outcome.
     */
    void abandonCurrentVisit();

    /**
     * The coupon outcome arrives only through the callback; the method itself returns nothing.
     */
    void applyCouponCode(VisitDetails visitDetails, String couponCode, ResponseCallback<Void, ErrorResponse> callback);

    /**
     * Starts matchmaking for a visit.
     *
     * @param visit the visit details
     * @param callback the callback that is called during matchmaking
     */
    void startMatchmaking(VisitDetails visit, VisitCallback callback);
}
