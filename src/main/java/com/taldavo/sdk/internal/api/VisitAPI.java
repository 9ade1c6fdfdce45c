package com.taldavo.sdk.internal.api;

import com.taldavo.sdk.internal.entity.matchmaker.MatchmakerRequest;
import com.taldavo.sdk.internal.entity.tytoLiveStream.DevicePairingCodeRequest;
import com.taldavo.sdk.internal.entity.tytoLiveStream.DeviceResponseWrapper;
import com.taldavo.sdk.internal.entity.visit.VisitRequest;
import com.taldavo.sdk.internal.entity.wrapper.ChatReportWrapper;
import com.taldavo.sdk.internal.entity.wrapper.GuestInvitesWrapper;
import com.taldavo.sdk.internal.entity.wrapper.MatchmakingStatusWrapper;
import com.taldavo.sdk.internal.entity.wrapper.SpeedPassWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VideoInvitationWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VideoParticipantWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitContextWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitCostWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitListWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitSummaryWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import app.model.provider.ProviderSpecialty;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

/**
 * Retrofit API interface for Visit operations
 */
@SuppressWarnings("EmptyMethod")
public interface VisitAPI {

    /**
     * Create a visit request
     *
     * @param request the visit request
     * @return a wrapper containing a visit
     */
    @POST
    @Headers("Accept: application/json")
    Call<VisitWrapper> createVisit(@Header("Authorization") String authorization, @Url String url,
            @Body VisitRequest request);

    /**
     * Update a scheduled visit request
     *
     * @param request the visit request with update values
     * @return a wrapper containing a visit
     */
    @PUT
    @Headers("Accept: application/json")
    Call<VisitWrapper> updateVisit(@Header("Authorization") String authorization, @Url String url,
            @Body VisitRequest request);

    /**
     * Find the consumer's currently active visit
     *
     * @return a wrapper containing a visit
     */
    @GET
    @Headers("Accept: application/json")
    Call<VisitWrapper> findActiveVisit(@Header("Authorization") String authorization, @Url String url);

    /**
     * Retrieve a visit
     *
     * @param ordinal the unique ordinal for a visit
     * @return a wrapper containing a visit
     */
    @GET
    @Headers("Accept: application/json")
    Call<VisitWrapper> getVisit(@Header("Authorization") String authorization, @Url String url,
            @Query("ordinal") Long ordinal);

    /**
     * Search for a visit given a start and end time, and a list of disposition strings.
     *
     * @param startDate   the start date
     * @param endDate     the end date
     * @param sourceId    the source ID
     * @param pageSize    results per page
     * @param disposition the disposition
     * @return a list of visits
     */
    @GET
    @Headers("Accept: application/json")
    Call<VisitListWrapper> searchVisits(@Header("Authorization") String authorization, @Url String url,
            @Query("startDate") String startDate, @Query("endDate") String endDate,
            @Query("sourceId") String sourceId, @Query("pageSize") Integer pageSize,
            @Query("disposition") Set<String> disposition);

    /**
     * Retrieve the context around a visit
     *
     * @param memberId            the member ID
     * @param providerId          the provider identifier
     * @param onDemandSpecialtyId the on demand specialty ID
     * @param engagementId        the engagement ID
     * @param ignorePropagation   whether or not to honor reason propagation check
     * @return a wrapper
     */
    @GET
    @Headers("Accept: application/json")
    Call<VisitContextWrapper> getVisitContext(@Header("Authorization") String authorization, @Url String url,
                                                  @Query("memberId") String memberId, @Query("providerId") String providerId,
                                                  @Query("onDemandSpecialtyId") String onDemandSpecialtyId, @Query("engagementId") String engagementId,
                                                  @Query("ignorePropagation") boolean ignorePropagation);

    /**
     * Get the cost of a visit
     *
     * @return a wrapper containing a visit cost
     */
    @GET
    @Headers("Accept: application/json")
    Observable<VisitCostWrapper> getVisitCost(@Header("Authorization") String authorization, @Url String url);

    /**
     * Start a visit
     *
     * @param insuranceAccountId the account ID
     * @param reasonId           the engagement ID
     * @param addressLine1       the address to start secure chat/video at
     * @param addressLine2       the secondary address field
     * @param city               the address city
     * @param addressState       the address state
     * @param postalCode         the address postal code
     * @param patientDeviceModel the patient's device model
     * @param patientOS          the patient's OS
     * @param patientBandwidth   the patient's connection type
     * @param matchmakerCall     whether or not this is a matchmaking visit
     * @param groupVisit         the email addresses of guests to invite
     * @param providerId         an optional provider identifier
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> startVisit(@Header("Authorization") String authorization, @Url String url,
                                @Field("accountId") String insuranceAccountId,
                                @Field("engagementId") String reasonId,
                                @Field("locationAddress1") String addressLine1,
                                @Field("locationAddress2") String addressLine2,
                                @Field("locationCity") String city,
                                @Field("locationAddressState") String addressState,
                                @Field("locationZipCode") String postalCode,
                                @Field("deviceModel") String patientDeviceModel,
                                @Field("deviceOS") String patientOS,
                                @Field("connectionType") String patientBandwidth,
                                @Field("networkType") String networkType,
                                @Field("isMatchmakingVisit") boolean matchmakerCall,
                                @Field("inviteEmails") Set<String> groupVisit,
                                @Field("providerId") String providerId,
                                @Field("firstAvailableSearchStartTime") String searchStartTime,
                                @Field("firstAvailableSearchEndTime") String searchEndTime,
                                @Field("providerSearchType") String providerSearchType,
                                @Field("preferredVendor") String preferredVendor
    );

    /**
     * Send video metrics to the server
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> sendVideoMetrics(@Header("Authorization") String authorization, @Url String url,
                                      @Field("isJoined") boolean videoJoined,
                                      @Field("isSignedIn") boolean videoSignedIn,
                                      @Field("videoFailureReason") String videoFailureReason,
                                      @Field("manualRetryCount") int visitSize,
                                      @Field("autoRetryCount") int visitTimeout,
                                      @Field("videoPlatform") String connectAttempt,
                                      @Field("isEndRequested") boolean isEndRequested
    );

    /**
     * Update a consumer's connection status for a visit
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<VisitWrapper> updateVisitConnectionStatus(@Header("Authorization") String authorization, @Url String url,
                                                       @Field("accountId") String engagementId,
                                                       @Field("connected") String usingPatientConnector,
                                                       @Field("vendorId") String usingvendorId);

    /**
     * Cancel a visit
     *
     * @param videoFailed whether or not the video failed
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> cancelVisit(@Header("Authorization") String authorization, @Url String url,
                                  @Field("videoFailed") boolean videoFailed);

    /**
     * End a visit
     */
    @PUT
    @Headers("Accept: application/json")
    Call<Void> endVisit(@Header("Authorization") String authorization, @Url String url);


    /**
     * Set up the waiting room alerts for a visit
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> setupWaitingRoomAlerts(@Header("Authorization") String authorization, @Url String url,
                                  @Field("providerReadyAlert") boolean providerReadyAlert, @Field("movedUpInQueueAlert") boolean movedUpInQueueAlert,
                                  @Field("phoneNumber") String phoneNumber);

    /**
     * Extend a visit
     *
     * @param accepted whether or not the extension is accepted
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> extendVisit(@Header("Authorization") String authorization, @Url String url,
                                 @Field("accepted") boolean accepted);

    /**
     * Accept a transfer visit suggestion
     */
    @PUT
    @Headers("Accept: application/json")
    Call<VisitWrapper> acceptTransferVisitSuggestion(@Header("Authorization") String authorization, @Url String url);


    /**
     * Accept a find first available transfer visit suggestion
     *
     * @param message  suggested reason message
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> acceptFindFirstAvailableTransferVisitSuggestion(@Header("Authorization") String authorization, @Url String url,
                                                                                    @Field("message") String message);

    /**
     * Decline a transfer visit suggestion
     *
     * @param isDontSuggestAgain whether or not to suggest transfer visits in the future
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> declineTransferVisitSuggestion(@Header("Authorization") String authorization, @Url String url,
                                                @Field("dontSuggestTransferAgain") boolean isDontSuggestAgain);

    /**
     * Decline an end visit suggestion
     */
    @PUT
    @Headers("Accept: application/json")
    Call<Void> declineEndVisitSuggestion(@Header("Authorization") String authorization, @Url String url);

    /**
     * Get the status of the matchmaking service
     *
     * @return wrapper
     */
    @GET
    @Headers("Accept: application/vnd.amwell-v3+json")
    Observable<MatchmakingStatusWrapper>
    getMatchmakingStatus(@Header("Authorization") String authorization, @Url String url,
            @Query("languageSpoken") String languageSpoken,
            @Query("practiceId") String practiceId,
            @Query("providerTypes") Set<ProviderSpecialty> providerTypes,
            @Query("onDemandSpecialtyId") String interpreterId);

    /**
     * Start matchmaking
     *
     * @param matchmakerRequest request
     * @return wrapper
     */
    @POST
    @Headers("Accept: application/vnd.amwell-v3+json")
    Call<MatchmakingStatusWrapper> startMatchmaking(@Header("Authorization") String authorization, @Url String url,
                                                         @Body MatchmakerRequest matchmakerRequest);

    /**
     * Invite a visit guest by email
     *
     * @param email the email address to invite
     * @return an invite wrapper
     */
    @POST
    @FormUrlEncoded
    @Headers("Accept: application/json")
    Call<VideoInvitationWrapper> inviteVideoGuest(@Header("Authorization") String authorization, @Url String url,
            @Field("email") String email);

    /**
     * Invite multiple visit guests by email
     *
     * @param emails a list of email addresses to invite
     * @return an invite wrapper
     */
    @POST
    @FormUrlEncoded
    @Headers("Accept: application/json")
    Call<VideoInvitationWrapper> inviteVideoGuests(@Header("Authorization") String authorization, @Url String url,
            @Field("emails") List<String> emails);

    /**
     * Request a device pairing code
     *
     * @param request the device pairing code request
     * @return a device pairing code object
     */
    @POST
    @Headers("Content-Type: application/json")
    Call<DeviceResponseWrapper> getDevicePairingCode(@Header("Authorization") String authorization,
                                                          @Url String url, @Body DevicePairingCodeRequest request);

    /**
     * Get the device pairing status
     *
     * @return a device pairing status object
     */
    @GET
    @Headers("Content-Type: application/json")
    Call<DeviceResponseWrapper> getDevicePairingStatus(@Header("Authorization") String authorization, @Url String url);

    /**
     * Get the speed pass eligible engagement
     *
     * @return wrapper
     */
    @GET
    @Headers("Accept: application/json")
    Call<SpeedPassWrapper>
    getSpeedPassEligibleEngagement(@Header("Authorization") String authorization, @Url String url,
            @Query("onDemandSpecialtyId") String reasonId,
            @Query("providerId") String providerId);

    /**
     * Request a call with the initiate visit ivr service
     *
     * @param insuranceAccountId the member ID
     * @param providerId the provider ID
     * @param phoneNumber the phone number
     */
    @FormUrlEncoded
    @POST
    @Headers("Accept: application/json")
    Call<Void> initiateIVRRequestCall(@Header("Authorization") String authorization, @Url String url,
            @Field("memberId") String insuranceAccountId,
            @Field("providerId") String providerId,
            @Field("phoneNumber") String phoneNumber);

    /**
     * Send feedback terms
     *
     * @param question    the question associated with this feedback
     * @param answerIndex the answer associated with this feedback
     */
    @PUT
    @FormUrlEncoded
    @Headers("Accept: application/json")
    Call<Void> sendVisitFeedback(@Header("Authorization") String authorization, @Url String url,
            @Field("feedbackQuestion") String question,
            @Field("feedbackAnswer") String answerIndex);

    /**
     * Initiate an IVR call
     *
     * @param isCallingProvider whether or not the call is for a provider
     * @param isCallingPatient  whether or not this is a retry
     */
    @GET
    @Headers("Accept: application/json")
    Call<Void> initiateIVRInternal(@Header("Authorization") String authorization, @Url String url,
            @SuppressWarnings({"unused"}) @Query("isProvider") boolean isCallingProvider,
            @SuppressWarnings({"unused"}) @Query("isRetry") boolean isCallingPatient);

    /**
     * Stop an IVR call
     */
    @PUT
    @Headers("Accept: application/json")
    Call<Void> cancelIVR(@Header("Authorization") String authorization, @Url String url);
    
    /**
     * Get a summary of a visit
     *
     * @return a wrapper containing a visit summary
     */
    @GET
    @Headers("Accept: application/json")
    Call<VisitSummaryWrapper> getVisitSummary(@Header("Authorization") String authorization, @Url String url);

    /**
     * Retrieve a visit
     * @param ordinal the unique ordinal for a visit
     * @param subscribeToChatMessages whether or not to always retrieve the chat messages
     * @return a wrapper containing a visit
     */
    @GET
    @Headers("Accept: application/json")
    Observable<VisitWrapper>
    getVisitRx(@Header("Authorization") String authorization, @Url String url,
            @Query("ordinal") Long ordinal,
            @Query("alwaysRetrieveChatMessages") boolean subscribeToChatMessages);

    /**
     * Send a summary report to specified emails and fax numbers
     *
     * @param emails the email addresses to send this report to
     * @param fax the fax numbers to send this report to
     * @param browserPromptAccepted whether or not the HIPAA notice was accepted
     */
    @PUT
    @FormUrlEncoded
    @SuppressWarnings({"unchecked"})
    Call<Void> sendVisitSummaryReport(@Header("Authorization") String authorization, @Url String url,
            @Field("emails") Set<String> emails,
            @Field("faxNumbers") Set<String> fax, @Field("hipaaNoticeAccepted") boolean browserPromptAccepted);

    /**
     * Get the video participant
     * @return a wrapper containing a Video Participant
     */
    @GET
    @Headers("Accept: application/json")
    Observable<VideoParticipantWrapper> getVideoParticipant(@Header("Authorization") String authorization, @Url String url);

    /**
     * Create a new video participant
     * @param apiKey the participant ID
     * @param sessionId the participant's email
     * @param displayName the participant's name
     * @return a wrapper containing a Video Participant
     */
    @POST
    @Headers("Accept: application/json")
    @FormUrlEncoded
    Call<VideoParticipantWrapper> createVideoParticipant(@Header("Authorization") String authorization, @Url String url,
            @Field("id") String apiKey,
            @Field("email") String sessionId, @Field("name") String displayName);

    /**
     * Update a video participant's connection status
     * @param token the connection status
     * @return a wrapper containing a Video Participant
     */
    @PUT
    @Headers("Accept: application/json")
    @FormUrlEncoded
    Call<VideoParticipantWrapper> updateVideoParticipantConnectionStatus(@Header("Authorization") String authorization, @Url String url,
                                                                      @Field("connected") String token);

    /**
     * Apply a coupon code to a visit
     * @param couponCode the coupon code
     * @return a wrapper containing the visit cost
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT
    Call<VisitCostWrapper> applyCouponCode(@Header("Authorization") String authorization, @Url String url,
            @Field("couponCode") String couponCode);

    /**
     * Add a message to a visit
     * @param message the message
     * @return a chat report wrapper
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT
    Call<ChatReportWrapper> addChatMessage(@Header("Authorization") String authorization, @Url String url,
            @Field("message") String message,
            @Field("ordinal") long ordinal);

    /**
     * Get the guest invites
     *
     * @return a guest invites wrapper
     */
    @POST
    @Headers("Accept: application/json")
    Call<GuestInvitesWrapper> getGuestInvites(@Header("Authorization") String authorization, @Url String url);

    /**
     * Apply consumer ratings to an engagement
     * @param providerRating the provider's rating
     * @param engagementRating the engagement's rating
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @PUT
    Call<Void> applyConsumerRatings(@Header("Authorization") String authorization, @Url String url,
            @Field("providerRating") Integer providerRating,
            @Field("engagementRating") Integer engagementRating);

    /**
     * Cancel matchmaking
     */
    @Headers("Accept: application/json")
    @DELETE
    Call<Void> cancelMatchmaking(@Header("Authorization") String authorization, @Url String url);
}
