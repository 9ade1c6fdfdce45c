package com.taldavo.sdk.internal.api;

import com.taldavo.sdk.internal.entity.consumer.RecoverEmailResponseImpl;
import com.taldavo.sdk.internal.entity.AddressImpl;
import com.taldavo.sdk.internal.entity.billing.CreatePaymentRequestImpl;
import com.taldavo.sdk.internal.entity.billing.PaymentMethodImpl;
import com.taldavo.sdk.internal.entity.consumer.AppointmentReadinessImpl;
import com.taldavo.sdk.internal.entity.consumer.AppointmentReadinessRequest;
import com.taldavo.sdk.internal.entity.consumer.AppointmentUpdateRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerUpdateImpl;
import com.taldavo.sdk.internal.entity.consumer.DependentUpdateImpl;
import com.taldavo.sdk.internal.entity.consumer.DeviceIntegrationRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.search.DocumentRecordSearchRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.search.PostVisitFollowUpSearchRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.search.VisitReportSearchRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.tracker.TrackersRequestImpl;
import com.taldavo.sdk.internal.entity.enrollment.CompleteEnrollmentImpl;
import com.taldavo.sdk.internal.entity.enrollment.ConsumerEnrollmentImpl;
import com.taldavo.sdk.internal.entity.enrollment.DependentEnrollmentImpl;
import com.taldavo.sdk.internal.entity.pharmacy.PharmacyImpl;
import com.taldavo.sdk.internal.entity.wrapper.AppointmentWrapper;
import com.taldavo.sdk.internal.entity.wrapper.AppointmentsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.AuthenticationWrapper;
import com.taldavo.sdk.internal.entity.wrapper.ConsumerWrapper;
import com.taldavo.sdk.internal.entity.wrapper.DependentListWrapper;
import com.taldavo.sdk.internal.entity.wrapper.DependentWrapper;
import com.taldavo.sdk.internal.entity.wrapper.EligibilityCheckWrapper;
import com.taldavo.sdk.internal.entity.wrapper.MessageDetailWrapper;
import com.taldavo.sdk.internal.entity.wrapper.PharmaciesWrapper;
import com.taldavo.sdk.internal.entity.wrapper.SubscriptionWrapper;

import app.api.model.account.SortableAccount;
import app.api.model.health.Allergy;
import app.api.model.health.Condition;
import app.api.model.health.MedicationRecord;
import app.consumer.ConsumerExtra;
import app.consumer.ConsumerForm;
import app.consumer.ConsumerMember;
import app.consumer.ConsumerStatus;
import app.consumer.EmailVerification;
import app.consumer.RequestContext;
import app.model.InternalMarker;
import app.model.provider.ProviderDetails;
import app.visit.VisitPayment;
import app.visit.VisitSummary;
import app.visit.VitalSigns;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.List;
import java.util.Set;

/**
 * Retrofit interface for the consumer API: enrollment, profile, dependents, health history,
 * appointments, visit reports, pharmacy, insurance and payment. Every call takes the
 * Authorization value and the endpoint of a link (base, consumer or entity link) chosen by the
 * caller. Retrofit leaves out query parameters, fields and parts passed as null.
 */
@SuppressWarnings("EmptyMethod")
public interface ConsumerAPI {

    /*
     * enrollment and authentication
     */

    /**
     * Enroll a new consumer (base link enrollMember, anonymous auth)
     *
     * @param enrollment the enrollment details
     * @return a wrapper containing the enrolled consumer
     */
    @POST
    @Headers("Accept: application/json")
    Call<ConsumerWrapper> enrollConsumer(@Header("Authorization") String authorization, @Url String url,
            @Body ConsumerEnrollmentImpl enrollment);

    /**
     * Complete the enrollment of a partially enrolled consumer (authentication link completeEnrollment)
     *
     * @param enrollment the credentials and device details
     * @return a wrapper containing the new authentication
     */
    @POST
    @Headers("Accept: application/json")
    Call<AuthenticationWrapper> completeEnrollment(@Header("Authorization") String authorization, @Url String url,
            @Body CompleteEnrollmentImpl enrollment);

    /**
     * Accept the outstanding disclaimer (authentication link outstandingDisclaimer)
     *
     * @param accepted whether or not the disclaimer is accepted
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> acceptOutstandingDisclaimer(@Header("Authorization") String authorization, @Url String url,
            @Field("accepted") boolean accepted);

    /**
     * Check whether a consumer exists for an email (base link memberSearch). A 404 means no such
     * consumer.
     *
     * @param email the email address to look up
     */
    @GET
    @Headers("Accept: application/json")
    Call<Void> checkExists(@Header("Authorization") String authorization, @Url String url,
            @Query("email") String email);

    /**
     * Recover the email address of an account (base link recoverEmail)
     *
     * @param lastName the consumer's last name
     * @param dob      the consumer's date of birth, yyyy-MM-dd
     * @return the recovery status and the masked email
     */
    @FormUrlEncoded
    @POST
    @Headers("Accept: application/json")
    Call<RecoverEmailResponseImpl> recoverEmail(@Header("Authorization") String authorization, @Url String url,
            @Field("lastName") String lastName, @Field("dob") String dob);

    /**
     * Request a password reset (base link resetPassword)
     *
     * @param email    the consumer's email
     * @param lastName the consumer's last name
     * @param dob      the consumer's date of birth, yyyy-MM-dd
     */
    @FormUrlEncoded
    @POST
    @Headers("Accept: application/json")
    Call<Void> resetPassword(@Header("Authorization") String authorization, @Url String url,
            @Field("email") String email, @Field("lastName") String lastName, @Field("dob") String dob);

    /*
     * consumer
     */

    /**
     * Retrieve the consumer (authentication link memberDetails, or the consumer's href)
     *
     * @return the consumer
     */
    @GET
    @Headers("Accept: application/json")
    Call<ConsumerImpl> getConsumerDetails(@Header("Authorization") String authorization, @Url String url);

    /**
     * Update the consumer (consumer href)
     *
     * @param update the consumer update
     * @return a wrapper containing the updated consumer
     */
    @PUT
    @Headers("Accept: application/json")
    Call<ConsumerWrapper> updateConsumer(@Header("Authorization") String authorization, @Url String url,
            @Body ConsumerUpdateImpl update);

    /**
     * Set the consumer's legal residence (consumer link legalResidence)
     *
     * @param stateCode the code of the state
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> setLegalResidence(@Header("Authorization") String authorization, @Url String url,
            @Field("legalResidence") String stateCode);

    /**
     * Set the consumer's service key (consumer link serviceKey)
     *
     * @param serviceKey the service key
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> valraTo(@Header("Authorization") String authorization, @Url String url,
            @Field("serviceKey") String serviceKey);

    /**
     * Get the consumer's notification counts (consumer link notifications)
     *
     * @return the notifications
     */
    @GET
    @Headers("Accept: application/json")
    Call<ConsumerExtra> getNotifications(@Header("Authorization") String authorization, @Url String url);

    /**
     * Get the consumer's health summary (consumer link healthSummary)
     *
     * @return the health summary
     */
    @GET
    @Headers("Accept: application/json")
    Call<ConsumerStatus> getHealthSummary(@Header("Authorization") String authorization, @Url String url);

    /**
     * Get the providers the consumer has seen (consumer link pastProviders)
     *
     * @param limit the maximum number of providers
     * @return a list of providers
     */
    @GET
    @Headers("Accept: application/json")
    Call<List<ProviderDetails>> getPastProviders(@Header("Authorization") String authorization, @Url String url,
            @Query("limit") Integer limit);

    /**
     * Send exam device data (consumer link deviceIntegrationData)
     *
     * @param request the visit id and exam data entries
     */
    @POST
    @Headers("Accept: application/json")
    Call<Object> addDeviceIntegration(@Header("Authorization") String authorization, @Url String url,
            @Body DeviceIntegrationRequestImpl request);

    /**
     * Get a secure message by id (consumer link secureMessageDeepLink)
     *
     * @param messageId   the message id
     * @param messageType the mailbox of the message
     * @return a wrapper holding the message detail
     */
    @GET
    @Headers("Accept: application/json")
    Call<MessageDetailWrapper> getMessageDetail(@Header("Authorization") String authorization, @Url String url,
            @Query("messageId") String messageId, @Query("messageType") String messageType);

    /*
     * trackers
     */

    /**
     * Add tracker entries (consumer link trackers)
     *
     * @param request the tracker entries
     */
    @POST
    @Headers("Accept: application/json")
    Call<Void> addTrackers(@Header("Authorization") String authorization, @Url String url,
            @Body TrackersRequestImpl request);

    /**
     * Search tracker entries (consumer link trackers)
     *
     * @param uuid      the tracker template uuid
     * @param startDate the first day
     * @param endDate   the last day
     * @param timeZone  the id of the time zone of both days
     * @return a list of trackers
     */
    @GET
    @Headers("Accept: application/json")
    Call<List<Object>> searchTrackers(@Header("Authorization") String authorization, @Url String url,
            @Query("uuid") String uuid, @Query("startDate") String startDate, @Query("endDate") String endDate,
            @Query("canonicalTimeZone") String timeZone);

    /**
     * Delete tracker entries (consumer link trackers)
     *
     * @param uuid      the tracker template uuid
     * @param startDate the first day
     * @param endDate   the last day
     * @param timeZone  the id of the time zone of both days
     */
    @DELETE
    @Headers("Accept: application/json")
    Call<Void> deleteTrackers(@Header("Authorization") String authorization, @Url String url,
            @Query("uuid") String uuid, @Query("startDate") String startDate, @Query("endDate") String endDate,
            @Query("canonicalTimeZone") String timeZone);

    /**
     * Search tracker templates (base link trackerTemplateSearch)
     *
     * @param query the search text
     * @return a list of tracker templates
     */
    @GET
    @Headers("Accept: application/json")
    Call<List<SortableAccount>> searchTrackerTemplates(@Header("Authorization") String authorization, @Url String url,
            @Query("query") String query);

    /*
     * health documents, visit reports and follow-ups
     */

    /**
     * Get the consumer's health documents (consumer link healthDocumentRecords)
     *
     * @param sortOrder the sort order
     * @return a list of document records
     */
    @GET
    @Headers("Accept: application/json")
    Call<List<ConsumerForm>> getDocumentRecords(@Header("Authorization") String authorization, @Url String url,
            @Query("sortOrder") InternalMarker sortOrder);

    /**
     * Upload a health document as a multipart request (consumer link addHealthDocumentRecord)
     *
     * @param name    the file name
     * @param file    the file contents
     * @param visitId the encrypted id of the visit, or null
     * @param comment the comment, or null
     * @return the document record
     */
    @Multipart
    @POST
    @Headers("Accept: application/json")
    Call<ConsumerForm> addDocumentRecord(@Header("Authorization") String authorization, @Url String url,
            @Part("name") RequestBody name, @Part("file") RequestBody file,
            @Part("visitId") RequestBody visitId, @Part("comment") RequestBody comment);

    /**
     * Remove a health document (document record href)
     */
    @DELETE
    @Headers("Accept: application/json")
    Call<Void> removeDocumentRecord(@Header("Authorization") String authorization, @Url String url);

    /**
     * Search health documents (consumer link healthDocumentRecordList)
     *
     * @param request the search request
     * @return a page of document records
     */
    @POST
    @Headers("Accept: application/json")
    Call<Object> searchDocumentRecords(@Header("Authorization") String authorization, @Url String url,
            @Body DocumentRecordSearchRequestImpl request);

    /**
     * Search post visit follow-up items (consumer link postVisitFollowUpItems)
     *
     * @param request the search request
     * @return a page of follow-up items
     */
    @POST
    @Headers("Accept: application/json")
    Call<Object> searchPostVisitFollowUps(@Header("Authorization") String authorization, @Url String url,
            @Body PostVisitFollowUpSearchRequestImpl request);

    /**
     * Get the consumer's visit reports (consumer link visitReports)
     *
     * @param startDate   the date to start from, or null
     * @param reversed    whether or not to reverse the order
     * @param disposition the report statuses
     * @return a list of visit reports
     */
    @GET
    @Headers("Accept: application/json")
    Call<List<VisitSummary>> getVisitReports(@Header("Authorization") String authorization, @Url String url,
            @Query("startDate") String startDate, @Query("reversed") Boolean reversed,
            @Query("disposition") Set<String> disposition);

    /**
     * Search visit reports (consumer link visitReportList)
     *
     * @param request the search request
     * @return a page of visit reports
     */
    @POST
    @Headers("Accept: application/json")
    Call<Object> searchVisitReports(@Header("Authorization") String authorization, @Url String url,
            @Body VisitReportSearchRequestImpl request);

    /**
     * Get the detail of a visit report (report link data)
     *
     * @return the visit report detail
     */
    @GET
    @Headers("Accept: application/json")
    Call<VisitPayment> getVisitReportDetail(@Header("Authorization") String authorization, @Url String url);

    /**
     * Get the detail of a visit report by visit id (consumer link visitReportDataDeepLink)
     *
     * @param visitId the visit id
     * @return the visit report detail
     */
    @GET
    @Headers("Accept: application/json")
    Call<VisitPayment> getVisitReportDetail(@Header("Authorization") String authorization, @Url String url,
            @Query("visitId") String visitId);

    /**
     * Download a visit report. Like ConfigurationAPI.getAttachment, there is no Accept header and the
     * body is returned as ResponseBody.
     */
    @GET
    Call<ResponseBody> getVisitReportAttachment(@Header("Authorization") String authorization, @Url String url);

    /**
     * Download a visit report by visit id (consumer link visitReportPdfDeepLink)
     *
     * @param visitId the visit id
     */
    @GET
    Call<ResponseBody> getVisitReportAttachment(@Header("Authorization") String authorization, @Url String url,
            @Query("visitId") String visitId);

    /*
     * dependents and proxy access
     */

    /**
     * Get the consumer's dependents (consumer link dependents)
     *
     * @return a wrapper holding the dependents
     */
    @GET
    @Headers("Accept: application/json")
    Call<DependentListWrapper> getDependents(@Header("Authorization") String authorization, @Url String url);

    /**
     * Enroll a dependent (base link enrollDependent)
     *
     * @param enrollment the dependent enrollment
     * @return a wrapper containing the dependent
     */
    @POST
    @Headers("Accept: application/json")
    Call<DependentWrapper> enrollDependent(@Header("Authorization") String authorization, @Url String url,
            @Body DependentEnrollmentImpl enrollment);

    /**
     * Update a dependent (dependent href)
     *
     * @param update the dependent update
     * @return a wrapper containing the dependent
     */
    @PUT
    @Headers("Accept: application/json")
    Call<DependentWrapper> updateDependent(@Header("Authorization") String authorization, @Url String url,
            @Body DependentUpdateImpl update);

    /**
     * Get the pending proxy access requests (consumer link meldeVoNotification)
     *
     * @return the requests
     */
    @GET
    @Headers("Accept: application/json")
    Call<RequestContext> getMeldeVoRequests(@Header("Authorization") String authorization, @Url String url);

    /**
     * Request proxy access to a dependent (dependent link requestMeldeVo)
     *
     * @param dependentId the encrypted id of the dependent
     * @param note        a note for the guardian
     * @return a list of consumers
     */
    @FormUrlEncoded
    @POST
    @Headers("Accept: application/json")
    Call<List<ConsumerMember>> requestMeldeVo(@Header("Authorization") String authorization, @Url String url,
            @Field("dependentId") String dependentId, @Field("note") String note);

    /**
     * Accept a proxy access request (request link acceptMeldeVoRequest)
     *
     * @param dependentIds the encrypted ids of the dependents
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> acceptMeldeVoRequest(@Header("Authorization") String authorization, @Url String url,
            @Field("dependentIds") List<String> dependentIds);

    /**
     * Decline a proxy access request (request link declineMeldeVoRequest)
     */
    @PUT
    @Headers("Accept: application/json")
    Call<Void> declineMeldeVoRequest(@Header("Authorization") String authorization, @Url String url);

    /*
     * health history
     */

    /**
     * Get the consumer's allergies (consumer link allergies)
     */
    @GET
    @Headers("Accept: application/json")
    Call<List<Allergy>> getAllergies(@Header("Authorization") String authorization, @Url String url);

    /**
     * Replace the consumer's current allergies (consumer link allergies)
     *
     * @param allergies the item ids of the current allergies
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> updateAllergies(@Header("Authorization") String authorization, @Url String url,
            @Field("allergies") List<String> allergies);

    /**
     * Get the consumer's conditions (consumer link conditions)
     */
    @GET
    @Headers("Accept: application/json")
    Call<List<Condition>> getConditions(@Header("Authorization") String authorization, @Url String url);

    /**
     * Replace the consumer's current conditions (consumer link conditions)
     *
     * @param conditions the item ids of the current conditions
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> updateConditions(@Header("Authorization") String authorization, @Url String url,
            @Field("conditions") List<String> conditions);

    /**
     * Get the consumer's medications (consumer link medications)
     */
    @GET
    @Headers("Accept: application/json")
    Call<List<MedicationRecord>> getMedications(@Header("Authorization") String authorization, @Url String url);

    /**
     * Replace the consumer's medications (consumer link medications)
     *
     * @param medications the encrypted ids of the medications
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> updateMedications(@Header("Authorization") String authorization, @Url String url,
            @Field("medications") List<String> medications);

    /**
     * Get the consumer's vitals (consumer link vitals)
     *
     * @param visitId the visit id, or null
     * @return the vitals
     */
    @GET
    @Headers("Accept: application/json")
    Call<VitalSigns> getVitals(@Header("Authorization") String authorization, @Url String url,
            @Query("visitId") String visitId);

    /**
     * Update the consumer's vitals (consumer link vitals)
     *
     * @param visitId the visit id, or null
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> updateVitals(@Header("Authorization") String authorization, @Url String url,
            @Field("visitId") String visitId,
            @Field("systolic") Integer systolic,
            @Field("diastolic") Integer diastolic,
            @Field("temperature") Double temperature,
            @Field("weight") Double weight);

    /*
     * appointments
     */

    /**
     * Get the consumer's appointments (consumer link appointments)
     *
     * @param startDate the date to start from, or null
     * @return a wrapper holding the appointments
     */
    @GET
    @Headers("Accept: application/json")
    Call<AppointmentsWrapper> getAppointments(@Header("Authorization") String authorization, @Url String url,
            @Query("startDate") String startDate);

    /**
     * Find an appointment (consumer link appointmentDeepLink)
     *
     * @param engagementId the appointment key
     * @param checkIn      whether or not to check in
     * @return a wrapper containing the appointment
     */
    @GET
    @Headers("Accept: application/json")
    Call<AppointmentWrapper> findAppointment(@Header("Authorization") String authorization, @Url String url,
            @Query("engagementId") String engagementId, @Query("checkIn") boolean checkIn);

    /**
     * Find an appointment by its source id (consumer link appointmentDeepLink)
     *
     * @param sourceId the source id
     * @param checkIn  whether or not to check in
     * @return a wrapper containing the appointment
     */
    @GET
    @Headers("Accept: application/json")
    Call<AppointmentWrapper> findAppointmentBySourceId(@Header("Authorization") String authorization, @Url String url,
            @Query("sourceId") String sourceId, @Query("checkIn") boolean checkIn);

    /**
     * Get the appointment of a launch link (base link telehealthAppointment)
     *
     * @param engagementId the engagement id of the launch link
     * @param checkIn      whether or not to check in
     * @return a wrapper containing the appointment
     */
    @GET
    @Headers("Accept: application/json")
    Call<AppointmentWrapper> getAppointment(@Header("Authorization") String authorization, @Url String url,
            @Query("engagementId") String engagementId, @Query("checkIn") boolean checkIn);

    /**
     * Update an appointment (appointment href)
     *
     * @param request the appointment update
     * @return a wrapper containing the appointment
     */
    @PUT
    @Headers("Accept: application/json")
    Call<AppointmentWrapper> updateAppointment(@Header("Authorization") String authorization, @Url String url,
            @Body AppointmentUpdateRequestImpl request);

    /**
     * Cancel an appointment (appointment link cancelAppt)
     *
     * @param cancelReason an optional reason
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> cancelAppointment(@Header("Authorization") String authorization, @Url String url,
            @Field("cancelReason") String cancelReason);

    /**
     * Schedule an appointment (consumer link scheduleAppointment)
     *
     * @param providerId      the encrypted id of the provider
     * @param memberId        the encrypted id of the consumer (the parent for a dependent)
     * @param practiceId      the encrypted id of the practice
     * @param appointmentDate the start time
     * @param reason          the reason for the visit
     * @param memberProxyId   the encrypted id of the dependent, or null
     * @param contact         the contact value, or null
     * @param serviceAddress  the service address value, or null
     * @param notifyMember    whether or not the consumer is notified
     * @param visitId         the encrypted id of a previous visit, or null
     */
    @FormUrlEncoded
    @POST
    @Headers("Accept: application/json")
    Call<Void> scheduleAppointment(@Header("Authorization") String authorization, @Url String url,
            @Field("providerId") String providerId,
            @Field("memberId") String memberId,
            @Field("practiceId") String practiceId,
            @Field("appointmentDate") String appointmentDate,
            @Field("reason") String reason,
            @Field("memberProxyId") String memberProxyId,
            @Field("contact") String contact,
            @Field("serviceAddress") String serviceAddress,
            @Field("notifyMember") boolean notifyMember,
            @Field("visitId") String visitId);

    /**
     * Get the consumer's appointment readiness (consumer link appointmentReadiness)
     *
     * @return the appointment readiness
     */
    @GET
    @Headers("Accept: application/json")
    Call<AppointmentReadinessImpl> getAppointmentReadiness(@Header("Authorization") String authorization, @Url String url);

    /**
     * Update the consumer's appointment readiness (consumer link appointmentReadiness)
     *
     * @param request the tech check results
     * @return the appointment readiness
     */
    @PUT
    @Headers("Accept: application/json")
    Call<AppointmentReadinessImpl> updateAppointmentReadiness(@Header("Authorization") String authorization, @Url String url,
            @Body AppointmentReadinessRequest request);

    /*
     * pharmacy and shipping
     */

    /**
     * Get the consumer's pharmacies (consumer link pharmacies)
     *
     * @return a wrapper holding the pharmacies
     */
    @GET
    @Headers("Accept: application/json")
    Call<PharmaciesWrapper> getConsumerPharmacies(@Header("Authorization") String authorization, @Url String url);

    /**
     * Get the consumer's pharmacy (consumer link pharmacy)
     *
     * @return the pharmacy
     */
    @GET
    @Headers("Accept: application/json")
    Call<PharmacyImpl> getConsumerPharmacy(@Header("Authorization") String authorization, @Url String url);

    /**
     * Set the consumer's pharmacy (consumer link pharmacy)
     *
     * @param pharmacyId the encrypted id of the pharmacy
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<Void> updateConsumerPharmacy(@Header("Authorization") String authorization, @Url String url,
            @Field("pharmacyId") String pharmacyId);

    /**
     * Get the consumer's shipping address (consumer link shipping)
     *
     * @return the address
     */
    @GET
    @Headers("Accept: application/json")
    Call<AddressImpl> getShippingAddress(@Header("Authorization") String authorization, @Url String url);

    /**
     * Update the consumer's shipping address (consumer link shipping)
     *
     * @param state the state code
     * @return the address
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<AddressImpl> updateShippingAddress(@Header("Authorization") String authorization, @Url String url,
            @Field("address1") String address1, @Field("address2") String address2,
            @Field("city") String city, @Field("state") String state, @Field("zipCode") String zipCode);

    /*
     * insurance
     */

    /**
     * Get the consumer's insurance subscription (consumer link insurance)
     *
     * @return a wrapper containing the subscription
     */
    @GET
    @Headers("Accept: application/json")
    Call<SubscriptionWrapper> getInsuranceSubscription(@Header("Authorization") String authorization, @Url String url);

    /**
     * Update the consumer's insurance subscription (consumer link insurance). The response may
     * carry an eligibility response whose status link is then polled.
     *
     * @param eligibilityRequestId null, or the id of a completed eligibility check
     * @param ignoreEligibilityChecks "true" or "false"
     * @return a wrapper containing the subscription
     */
    @FormUrlEncoded
    @PUT
    @Headers("Accept: application/json")
    Call<SubscriptionWrapper> updateInsuranceSubscription(@Header("Authorization") String authorization, @Url String url,
            @Field("memberId") String memberId,
            @Field("healthPlanId") String healthPlanId,
            @Field("subscriberId") String subscriberId,
            @Field("subscriberSuffix") String subscriberSuffix,
            @Field("primarySubscriberFirstName") String primarySubscriberFirstName,
            @Field("primarySubscriberLastName") String primarySubscriberLastName,
            @Field("primarySubscriberDateOfBirth") String primarySubscriberDateOfBirth,
            @Field("relationshipToSubscriberCode") String relationshipToSubscriberCode,
            @Field("eligibilityRequestId") String eligibilityRequestId,
            @Field("ignoreEligibilityChecks") String ignoreEligibilityChecks,
            @Field("firstName") String firstName,
            @Field("lastName") String lastName,
            @Field("middleInitial") String middleInitial,
            @Field("gender") String gender,
            @Field("dob") String dob);

    /**
     * Poll the status of an eligibility check (eligibility response link status)
     *
     * @return a wrapper containing the eligibility check
     */
    @GET
    @Headers("Accept: application/json")
    Observable<EligibilityCheckWrapper> checkEligibilityStatus(@Header("Authorization") String authorization, @Url String url);

    /*
     * payment
     */

    /**
     * Get the consumer's payment method (consumer or visit consumer link payment)
     *
     * @return the payment method
     */
    @GET
    @Headers("Accept: application/json")
    Call<PaymentMethodImpl> getPaymentMethod(@Header("Authorization") String authorization, @Url String url);

    /**
     * Update the consumer's payment method (the payment request's link)
     *
     * @param request the card and billing details
     * @return the payment method
     */
    @PUT
    @Headers("Accept: application/json")
    Call<PaymentMethodImpl> updatePaymentMethod(@Header("Authorization") String authorization, @Url String url,
            @Body CreatePaymentRequestImpl request);
}
