package app.api.service;

import app.api.model.enrollment.ConsumerEnrollment;
import app.api.model.enrollment.DependentEnrollment;
import app.api.model.health.Allergy;
import app.api.model.health.Condition;
import app.api.model.health.MedicationRecord;
import app.consumer.ConsumerForm;
import app.consumer.ConsumerMember;
import app.consumer.ConsumerSettings;
import app.consumer.RequestContext;
import app.consumer.EditableConsumerProfile;
import app.consumer.EmailVerification;
import app.model.CalendarDate;
import app.model.EnrollmentStatus;
import app.model.ErrorResponse;
import app.model.MessageDraft;
import app.model.ServiceError;
import app.model.Upload;
import app.visit.IntakeForm;
import app.visit.VisitPayment;
import app.visit.VisitSummary;
import app.visit.VitalSigns;

import java.io.IOException;
import java.util.List;

/**
 * Deals with consumers, their health information, and more.
 */
public interface ConsumerService {

    /**
     * Gets a consumer enrollment request.
     *
     * @return a new ConsumerEnrollment instance
     */
    ConsumerEnrollment getNewConsumerEnrollment();

    /**
     * Gets a new dependent enrollment request that can be used to create a new dependent.
     *
     * @return a new DependentEnrollment instance
     */
    DependentEnrollment getNewDependentEnrollment(ConsumerMember consumer);

    /**
     * Gets a new {@link EditableConsumerProfile} that can be used to update a dependent's profile.
     *
     * @return A new EditableConsumerProfile
     */
    EditableConsumerProfile getNewDependentUpdate(ConsumerMember dependent);

    /**
     * Gets a ConsumerSettings that can be used to update a consumer's profile information.
     *
     * @param consumer the consumer
     * @return A new consumer profile
     */
    ConsumerSettings getNewConsumerUpdate(ConsumerMember consumer);

    /**
     * Returns a VitalSigns directly rather than through a callback, like the other getNew
     * factories here. updateVitals takes this same type.
     */
    VitalSigns getNewVitals();

    /**
     * Enrolls a consumer.
     *
     * @param enrollment the enrollment
     * @param callback the callback that is called when the result is ready
     */
    void enrollConsumer(ConsumerEnrollment enrollment,
            ValidatingCallback<ConsumerMember, ServiceError> callback);

    /**
     * Enrolls a dependent.
     *
     * @param consumer the dependent consumer profile
     * @param callback the callback that is called when the result is ready
     */
    void enrollDependent(DependentEnrollment consumer,
            ValidatingCallback<ConsumerMember, ErrorResponse> callback);

    /**
     * Updates a consumer's profile.
     *
     * @param consumer the consumer
     * @param callback the callback that is called when the result is ready
     */
    void updateConsumer(ConsumerSettings consumer,
            ValidatingCallback<ConsumerMember, ServiceError> callback);

    /**
     * Updates a dependent's profile.
     *
     * @param dependent the dependent profile
     * @param callback the callback that is called when the result is ready
     */
    void updateDependent(EditableConsumerProfile dependent,
            ValidatingCallback<ConsumerMember, ErrorResponse> callback);

    /**
     * Gets the dependents of a consumer.
     *
     * @param consumer the consumer
     * @param callback the callback that is called when the result is ready
     */
    void getDependents(ConsumerMember consumer,
            ResponseCallback<List<ConsumerMember>, ErrorResponse> callback);

    /**
     * Requests access to a Dependent via an access key.
     *
     * @param dependent the dependent
     * @param accessKey the access key
     * @param callback the callback that is called when the result is ready
     * @see #acceptMeldeVoRequest(MeldeVoRequest, List, ResponseCallback)
     */
    void requestMeldeVo(ConsumerMember dependent, String accessKey,
            ResponseCallback<List<ConsumerMember>, ErrorResponse> callback);

    /**
     * Gets the MeldeVoRequests for a consumer.
     *
     * @param consumer the consumer
     * @param callback the callback that is called when the result is ready
     * @see #acceptMeldeVoRequest(MeldeVoRequest, List, ResponseCallback)
     * @see #declineMeldeVoRequest(MeldeVoRequest, ResponseCallback)
     */
    void getMeldeVoRequests(ConsumerMember consumer,
            ResponseCallback<RequestContext, ErrorResponse> callback);

    /**
     * Accepts a MeldeVoRequest for the consented dependents.
     *
     * @param meldeVoRequest the dependent access request
     * @param consentedDependents the consented dependents
     * @param callback the callback that is called when the result is ready
     * @see #declineMeldeVoRequest(MeldeVoRequest, ResponseCallback)
     * @see #getMeldeVoRequests(ConsumerMember, ResponseCallback)
     */
    void acceptMeldeVoRequest(RequestContext meldeVoRequest,
            List<ConsumerMember> consentedDependents,
            ResponseCallback<Void, ErrorResponse> callback);

    /**
     * Declines a MeldeVoRequest.
     *
     * @param meldeVoRequest the dependent access request
     * @param callback the callback that is called when the result is ready
     * @see #acceptMeldeVoRequest(MeldeVoRequest, List, ResponseCallback)
     * @see #getMeldeVoRequests(ConsumerMember, ResponseCallback)
     */
    void declineMeldeVoRequest(RequestContext meldeVoRequest,
            ResponseCallback<Void, ErrorResponse> callback);

    /**
     * Adds a Service Key to a consumer profile.
     *
     * @param consumer the consumer
     * @param serviceKey the Service Key
     * @param callback the callback that is called when the result is ready
     *
     * @see #getConsumer(ConsumerRequest, ResponseCallback)
     */
    void valraTo(ConsumerMember consumer, String serviceKey,
            ResponseCallback<Void, ErrorResponse> callback);

    /**
     * Gets a consumer's health vitals.
     *
     * @param consumer the consumer whose health vitals are to be retrieved
     * @param intakeForm the intake form
     * @param callback the callback that is called when the result is ready
     */
    void getVitals(ConsumerMember consumer, IntakeForm intakeForm,
            ResponseCallback<VitalSigns, ErrorResponse> callback);

    /**
     * Records a consumer's health vitals.
     *
     * @param consumer the consumer whose health vitals are to be recorded
     * @param vitals the consumer's health vitals
     * @param intakeForm the intake form
     * @param callback the callback that is called when the result is ready
     */
    void updateVitals(ConsumerMember consumer, VitalSigns vitals,
            IntakeForm intakeForm, ValidatingCallback<Void, ErrorResponse> callback);

    /**
     * Gets a list of a consumer's medications.
     *
     * @param consumer the consumer whose medications are to be fetched
     * @param callback the callback that is called when the result is ready
     */
    void getMedications(ConsumerMember consumer,
            ResponseCallback<List<MedicationRecord>, ErrorResponse> callback);

    /**
     * Updates a consumer's medications.
     *
     * @param consumer the consumer whose medications are to be updated
     * @param medications the list of medications
     * @param callback the callback that is called when the result is ready
     */
    void updateMedications(ConsumerMember consumer, List<MedicationRecord> medications,
            ResponseCallback<Void, ErrorResponse> callback);

    /**
     * Searches for medications.
     *
     * @param consumer    the consumer
     * @param searchTerms the terms to search for
     * @param callback the callback that is called when the result is ready
     */
    void searchMedications(ConsumerMember consumer, String searchTerms,
            ValidatingCallback<List<MedicationRecord>, ErrorResponse> callback);

    /**
     * Gets a consumer's allergies.
     *
     * @param consumer the consumer whose allergies are to be fetched
     * @param callback the callback that is called when the result is ready
     */
    void getAllergies(ConsumerMember consumer,
            ResponseCallback<List<Allergy>, ErrorResponse> callback);

    /**
     * Updates a consumer's allergies.
     *
     * @param consumer the consumer whose allergies are to be updated
     * @param allergies the list of allergies
     * @param callback the callback that is called when the result is ready
     */
    void updateAllergies(ConsumerMember consumer, List<Allergy> allergies,
            ResponseCallback<Void, ErrorResponse> callback);

    /**
     * Gets a consumer's conditions.
     *
     * @param consumer the consumer whose conditions are to be fetched
     * @param callback the callback that is called when the result is ready
     */
    void getConditions(ConsumerMember consumer,
            ResponseCallback<List<Condition>, ErrorResponse> callback);

    /**
     * Updates a consumer's conditions.
     *
     * @param consumer   the consumer whose conditions are to be updated
     * @param conditions the list of conditions
     * @param callback the callback that is called when the result is ready
     */
    void updateConditions(ConsumerMember consumer, List<Condition> conditions,
            ResponseCallback<Void, ErrorResponse> callback);

    /**
     * Gets the Consumer for the supplied request.
     *
     * @param request a request for a Consumer
     * @param callback the callback that is called when the result is ready
     * @see #valraTo(ConsumerMember, String, ResponseCallback)
     */
    void getConsumer(EnrollmentStatus request,
            ResponseCallback<ConsumerMember, ErrorResponse> callback);

    /**
     * Provides the enrollment disclaimer.
     *
     * @param callback the callback that is called when the result is ready
     */
    void getEnrollmentDisclaimer(ResponseCallback<String, ErrorResponse> callback);

    /**
     * Acknowledges the acceptance of the disclaimer for a consumer.
     *
     * @param consumerRequest the consumer request
     * @param callback the callback that is called when the result is ready
     */
    void acceptOutstandingDisclaimer(EnrollmentStatus consumerRequest,
            ResponseCallback<Void, ErrorResponse> callback);

    /**
     * Deprecated but still declared, so every implementation must still provide it. tagged is a
     * boxed Boolean and may be null, unlike the primitive includeCancelled, so implementations
     * must handle that third state before unboxing. since is a CalendarDate, and the summaries
     * arrive through the callback as a List.
     */
    @Deprecated
    void getVisitReports(ConsumerMember consumer, CalendarDate since,
            Boolean tagged, boolean includeCancelled,
            ResponseCallback<List<VisitSummary>, ErrorResponse> callback);

    /**
     * Takes a VisitSummary, such as one delivered by getVisitReports, and delivers a VisitPayment
     * through the callback rather than a fuller summary.
     */
    void getVisitReportDetail(ConsumerMember consumer, VisitSummary visit,
            ResponseCallback<VisitPayment, ErrorResponse> callback);

    /**
     * Takes the same VisitSummary input as getVisitReportDetail but delivers the report attachment
     * as an Upload.
     */
    void getVisitReportAttachment(ConsumerMember consumer, VisitSummary visit,
            ResponseCallback<Upload, ErrorResponse> callback);

    /**
     * Submits a request to recover a user's email address.
     *
     * @param lastName the consumer's last name of the user to recover the email
     * @param birthDate the DOB of the user to recover the email
     * @param callback the callback that is called when the result is ready
     */
    void recoverEmail(String lastName, CalendarDate birthDate,
            ValidatingCallback<EmailVerification, ErrorResponse> callback);

    /**
     * The consumer is identified by email, last name and birth date together. Unlike recoverEmail,
     * success carries no value. Because this is a ValidatingCallback, rejected input may also be
     * reported through onValidationFailure.
     */
    void resetPassword(String email, String lastName,
            CalendarDate birthDate, ValidatingCallback<Void, ErrorResponse> callback);

    /**
     * Adds a health document for a consumer.
     *
     * @param consumer the consumer that is to have the health document added
     * @param document health document to be added
     * @param callback the consumer form callback
     * @throws IOException Parsing exception
     */
    void addHealthDocument(ConsumerMember consumer, MessageDraft document,
            ValidatingCallback<ConsumerForm, ErrorResponse> callback) throws IOException;

    /**
     * Removes the health document of the given Consumer Form.
     *
     * @param consumer the consumer that is to have the health document removed
     * @param form the consumer form
     * @param callback the void callback
     */
    void removeHealthDocumentRecord(ConsumerMember consumer, ConsumerForm form,
            ResponseCallback<Void, ErrorResponse> callback);
}
