/*
 * Implements the consumer service by turning each call into one asynchronous Retrofit request. A
 * method casts the public model to its internal entity, reads a named link from it (or a base link
 * from the SDK client) for the URL, resolves user or anonymous credentials for that URL, and runs
 * synchronous precondition checks through ValidationUtils.validateAll. Methods that take user
 * input first collect field errors into a map and report them through onValidationFailure without
 * sending anything. Results reach the caller through error-parsing, password-error or
 * file-download callbacks, some of which patch the returned entities or chain a second request
 * first.
 */
package com.taldavo.sdk.internal.consumer;

import android.text.TextUtils;

import com.taldavo.sdk.internal.api.ConfigurationAPI;
import com.taldavo.sdk.internal.api.ConsumerAPI;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.AttachmentReferenceImpl;
import com.taldavo.sdk.internal.entity.AuthenticationImpl;
import com.taldavo.sdk.internal.entity.FileAttachmentImpl;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.SDKPasswordErrorImpl;
import com.taldavo.sdk.internal.entity.StateImpl;
import com.taldavo.sdk.internal.entity.SystemConfigurationImpl;
import com.taldavo.sdk.internal.entity.consumer.RecoverEmailResponseImpl;
import com.taldavo.sdk.internal.entity.consumer.BaseConsumerUpdateImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerDetailsOverrideImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerUpdateImpl;
import com.taldavo.sdk.internal.entity.consumer.DependentUpdateImpl;
import com.taldavo.sdk.internal.entity.consumer.DeviceIntegrationRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.DocumentRecordImpl;
import com.taldavo.sdk.internal.entity.consumer.ExamDataRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.search.DocumentRecordSearchRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.search.PostVisitFollowUpSearchRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.search.VisitReportSearchRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.tracker.TrackerDataPointEntryImpl;
import com.taldavo.sdk.internal.entity.consumer.tracker.TrackerEntryImpl;
import com.taldavo.sdk.internal.entity.consumer.tracker.TrackersRequestImpl;
import com.taldavo.sdk.internal.entity.enrollment.CompleteEnrollmentImpl;
import com.taldavo.sdk.internal.entity.enrollment.ConsumerEnrollmentImpl;
import com.taldavo.sdk.internal.entity.enrollment.DependentEnrollmentImpl;
import com.taldavo.sdk.internal.entity.health.ConsumerHealthItemImpl;
import com.taldavo.sdk.internal.entity.visit.PostVisitFollowUpItemImpl;
import com.taldavo.sdk.internal.entity.visit.VisitContextImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.entity.visit.VitalsImpl;
import com.taldavo.sdk.internal.entity.wrapper.AuthenticationWrapper;
import com.taldavo.sdk.internal.entity.wrapper.ConsumerWrapper;
import com.taldavo.sdk.internal.entity.wrapper.DependentListWrapper;
import com.taldavo.sdk.internal.entity.wrapper.DependentWrapper;
import com.taldavo.sdk.internal.entity.wrapper.LegalTextBodyWrapper;
import com.taldavo.sdk.internal.entity.wrapper.MedicationsWrapper;
import com.taldavo.sdk.internal.network.ErrorParsingCallback;
import com.taldavo.sdk.internal.network.FileDownloadCallback;
import com.taldavo.sdk.internal.network.PasswordErrorCallback;
import com.taldavo.sdk.internal.util.DeviceInfo;
import com.taldavo.sdk.internal.util.QrPayloadBuilder;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.util.ValidationUtils;

import sdk.client.SdkClient;
import app.model.Address;
import app.model.CalendarDate;
import app.model.Country;
import app.model.EnrollmentStatus;
import app.model.ErrorResponse;
import app.model.InternalMarker;
import app.model.MessageDraft;
import app.model.ServiceError;
import app.model.State;
import app.model.Upload;
import app.consumer.ConsumerAccount;
import app.consumer.ConsumerExtra;
import app.consumer.ConsumerForm;
import app.consumer.ConsumerLink;
import app.consumer.ConsumerMarker;
import app.consumer.ConsumerMember;
import app.consumer.ConsumerProfile;
import app.consumer.ConsumerSettings;
import app.consumer.ConsumerStatus;
import app.consumer.ConsumerToken;
import app.consumer.EditableConsumerProfile;
import app.consumer.EmailVerification;
import app.consumer.RequestContext;
import app.api.model.identity.ConsumerId;
import app.api.model.identity.DependentId;
import app.api.model.identity.ProviderId;
import app.api.model.account.Account;
import app.api.model.account.AccountDetailParcelable;
import app.api.model.account.AccountParcelable;
import app.api.model.account.AccountSummaryParcelable;
import app.api.model.account.SortableAccount;
import app.api.model.enrollment.ConsumerEnrollment;
import app.api.model.enrollment.DependentEnrollment;
import app.api.model.enrollment.EnrollmentParcelable;
import app.api.model.health.Allergy;
import app.api.model.health.Condition;
import app.api.model.health.Medication;
import app.api.model.health.MedicationRecord;
import app.model.provider.ProviderDetails;
import app.visit.DescribedItem;
import app.visit.IntakeForm;
import app.visit.VisitDetails;
import app.visit.VisitPayment;
import app.visit.VisitSummary;
import app.visit.VitalSigns;
import app.api.service.ConsumerService;
import app.api.service.ResponseCallback;
import app.api.service.ValidatingCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * <p>
 * Container and manager for Consumer.
 * </p>
 *
 */
public class ConsumerManager extends BaseApiService implements ConsumerService {

    /**
     * Uses the ConsumerService interface name, not this class's name, as the log tag for every
     * message here; getTag exposes the same value.
     */
    private static final String TAG = ConsumerService.class.getName();

    /**
     * The client is handed to the base service, which supplies getSdk, serviceFactory and the
     * credential helpers that every request method below relies on.
     */
    public ConsumerManager(SdkClient sdk) {
        super(sdk);
    }

    /**
     * Accepts a pending request for the given dependents by posting their encrypted ids to the
     * request context's "acceptMeldeVoRequest" link. The list must be non-empty and a user must be
     * signed in; the link must be supported.
     */
    @Override
    public void acceptMeldeVoRequest(RequestContext requestContext,
                                             List<ConsumerMember> dependentsList,
                                             ResponseCallback<Void, ErrorResponse> responseCallback) {
        SdkLogger.debug(TAG, "acceptMeldeVoRequest started");

        final AbsSDKEntity entity = (AbsSDKEntity) requestContext;
        // The URL is read before validation because getUserAuth needs it to pick the credentials
        // that the ConsumerPresentCheck then tests.
        final String url = entity.getLink("acceptMeldeVoRequest").getUrl(); //$NON-NLS-1$

        final String userAuth = getUserAuth(url);
        // These checks run synchronously before any service is created, unlike field validation
        // elsewhere, which is reported through the callback.
        ValidationUtils.validateAll(
                new ValidationUtils.NonEmptyListCheck(dependentsList),
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "acceptMeldeVoRequest"));  //$NON-NLS-1$

        final ConsumerAPI api = serviceFactory.createService(url, ConsumerAPI.class);

        final ArrayList<String> dependentIds = new ArrayList<>();
        // Each member must be an AbsIdEntity or the cast throws ClassCastException; ids keep the
        // order of the input list, so two dependents produce two ids in the same order.
        for (ConsumerMember member : dependentsList) {
            dependentIds.add(((AbsIdEntity) member).getId().getEncryptedId());
        }

        api.acceptMeldeVoRequest(userAuth, getEndpoint(url), dependentIds)
                .enqueue(new ErrorParsingCallback<>(responseCallback));
    }

    /**
     * Accepts the outstanding disclaimer attached to an enrollment status by sending a true flag
     * to its "outstandingDisclaimer" link. Unlike most methods here, the rule and link checks run
     * before the link is read.
     */
    @Override
    public void acceptOutstandingDisclaimer(EnrollmentStatus enrollmentStatus,
                                            ResponseCallback<Void, ErrorResponse> responseCallback) {
        SdkLogger.debug(TAG, "acceptOutstandingDisclaimer started");

        final AbsSDKEntity entity = (AbsSDKEntity) enrollmentStatus;
        ValidationUtils.validateAll(new OutstandingDisclaimerRule(enrollmentStatus),
                new ValidationUtils.LinkSupportedCheck(entity, "outstandingDisclaimer"));
        final String url = entity.getLink("outstandingDisclaimer").getUrl();
        // getUserOrAnonymousAuth lets this call proceed with whichever credentials the base
        // service resolves for the URL, rather than demanding a signed-in user as
        // ConsumerPresentCheck does elsewhere.
        final String userCredentials = getUserOrAnonymousAuth(url);
        final Call<Void> call = serviceFactory.createService(url, ConsumerAPI.class)
                .acceptOutstandingDisclaimer(userCredentials, getEndpoint(url), true);
        call.enqueue(new ErrorParsingCallback<>(responseCallback));
    }

    /**
     * Posts a device integration request to the consumer's "deviceIntegrationData" link. The only
     * precondition is that the SDK is initialized; consumer must be a ConsumerImpl and
     * consumerLink a DeviceIntegrationRequestImpl, such as one from newDeviceIntegrationRequest,
     * or a cast throws.
     */
    public void addDeviceIntegration(ConsumerMember consumer, ConsumerLink consumerLink,
                                     ResponseCallback<Object, ErrorResponse> deviceIntegrationResponseHandler) {
        ValidationUtils.validateAll(
                new ValidationUtils.NamedBooleanCheck("sdk initialization", getSdk().isInitialized())); //$NON-NLS-1$

        final String url = ((ConsumerImpl) consumer).getLink("deviceIntegrationData").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        final Call<Object> call = serviceFactory.createService(url, ConsumerAPI.class)
                .addDeviceIntegration(userAuth, getEndpoint(url), (DeviceIntegrationRequestImpl) consumerLink);
        call.enqueue(new ErrorParsingCallback<>(deviceIntegrationResponseHandler));
    }

    /**
     * Uploads a file as a health document record. Field checks run locally first; any error goes
     * to onValidationFailure and no request is made. On success the server's ConsumerForm reaches
     * the callback through ErrorParsingCallback.
     */
    @Override
    public void addHealthDocument(ConsumerMember consumer, MessageDraft messageDraft,
                                  ValidatingCallback<ConsumerForm, ErrorResponse> responseCallback) throws IOException {
        SdkLogger.debug(TAG, "addHealthDocument started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("addHealthDocumentRecord").getUrl();
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "addHealthDocumentRecord"));

        // The draft must be a FileAttachmentImpl, since the input stream is only reachable through
        // that type.
        final FileAttachmentImpl uploadAttachment = (FileAttachmentImpl) messageDraft;

        // Keys name the offending field and values are error codes; a later put on the same key
        // replaces an earlier one.
        final Map<String, String> validationErrors = new HashMap<>();
        if (uploadAttachment.getInputStream() == null) {
            validationErrors.put("uploadAttachment.inputStream", "FIELD_REQUIRED");  //$NON-NLS-1$//$NON-NLS-2$
        }
        if (messageDraft.getName() == null) {
            validationErrors.put("uploadAttachment.name", "FIELD_REQUIRED");  //$NON-NLS-1$//$NON-NLS-2$
        }
        // The type is lowercased before lookup in the configured allowed MIME list, so a type such
        // as "Image/PNG" is matched as "image/png".
        if (messageDraft.getType() == null) {
            validationErrors.put("uploadAttachment.type", "FIELD_REQUIRED");  //$NON-NLS-1$//$NON-NLS-2$
        } else if (!getSdk().getConfiguration().getMimeTypeAllowedList().contains(uploadAttachment.getType().toLowerCase())) {
            validationErrors.put("uploadAttachment", "FIELD_ATTACHMENT_TYPE_REJECTED");  //$NON-NLS-1$//$NON-NLS-2$
        }
        // check size constraints
        final byte[] payloadBytes = uploadAttachment.getInputStream() == null ? null
                : QrPayloadBuilder.readAllBytes(uploadAttachment.getInputStream());
        // Integer division truncates to whole kilobytes. With a limit of 5, a 6143-byte file gives
        // 5 and passes, while 6144 bytes gives 6 and is rejected. Because this put follows the
        // type check, an attachment that is both rejected and too big ends up reporting only
        // FIELD_ATTACHMENT_TOO_BIG.
        if (payloadBytes != null
                && (payloadBytes.length / 1024) > getSdk().getConfiguration().getSecureMessageAttachmentMaxSizeKB()) {
            validationErrors.put("uploadAttachment", "FIELD_ATTACHMENT_TOO_BIG"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // Returning here keeps the already-read bytes from being sent when any field is wrong.
        if (!validationErrors.isEmpty()) {
            logRequest("addHealthDocument", validationErrors);
            responseCallback.onValidationFailure(validationErrors);
            return;
        }

        final ConsumerAPI api = serviceFactory.createService(url, ConsumerAPI.class);

        final RequestBody name = toMultipartBodyString(uploadAttachment.getName());
        // The same byte array read during the size check becomes the file part, so the stream is
        // only read once here.
        final RequestBody file = toMultipartBody(payloadBytes);
        // A draft without a visit yields a null visitId part, and an empty or null comment yields
        // a null comment part; both are handed to the API as null.
        final AbsIdEntity visit = (VisitImpl) messageDraft.getVisit();
        final RequestBody visitId = visit == null ? null :
                toMultipartBodyString(visit.getId().getEncryptedId());
        final RequestBody comment = TextUtils.isEmpty(messageDraft.getComment()) ? null :
                toMultipartBodyString(messageDraft.getComment());

        final Call<ConsumerForm> response
                = api.addDocumentRecord(userAuth, getEndpoint(url), name, file, visitId, comment);
        response.enqueue(new ErrorParsingCallback<>(responseCallback));
    }

    /**
     * Sends the supplied serviceKey to the consumer's "serviceKey" link for a signed-in user; the
     * call returns no body, only success or an error.
     */
    @Override
    public void valraTo(ConsumerMember consumer, final String serviceKey,
                              ResponseCallback<Void, ErrorResponse> responseCallback) {
        SdkLogger.debug(TAG, "valraTo started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("serviceKey").getUrl();  //$NON-NLS-1$
        final String authentication = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(authentication),
                new ValidationUtils.LinkSupportedCheck(entity, "serviceKey")); //$NON-NLS-1$

        final Call<Void> call = serviceFactory.createService(url, ConsumerAPI.class)
                .valraTo(authentication, getEndpoint(url), serviceKey);
        call.enqueue(new ErrorParsingCallback<>(responseCallback));
    }

    /**
     * Posts tracker entries to the consumer's "trackers" link. Only SDK initialization is checked;
     * trackers must be a TrackersRequestImpl, as built by newTrackersRequest.
     */
    public void addTrackers(ConsumerMember consumer, AccountDetailParcelable trackers,
                            ResponseCallback<Void, ErrorResponse> trackerResponseHandler) {
        ValidationUtils.validateAll(
                new ValidationUtils.NamedBooleanCheck("sdk initialization", getSdk().isInitialized())); //$NON-NLS-1$

        final String url = ((ConsumerImpl) consumer).getLink("trackers").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        final Call<Void> call = serviceFactory.createService(url, ConsumerAPI.class)
                .addTrackers(userAuth, getEndpoint(url), (TrackersRequestImpl) trackers);
        call.enqueue(new ErrorParsingCallback<>(trackerResponseHandler));
    }

    /**
     * Asks the anonymous "memberSearch" base link whether an account exists for the email and
     * turns the status code into a Boolean.
     */
    public void checkConsumerExists(String email, ResponseCallback<Boolean, ErrorResponse> onfComplete) {
        ValidationUtils.validateAll(new ValidationUtils.NamedBooleanCheck("sdk initialization", getSdk().isInitialized()));
        final String url = getSdk().getBaseLink("memberSearch").getUrl();
        final String anonymousAuth = getAnonymousAuth();

        final Call<Void> call = serviceFactory.createService(url, ConsumerAPI.class)
                .checkExists(anonymousAuth, getEndpoint(url), email);
        call.enqueue(new ErrorParsingCallback<Void, SDKErrorImpl>(onfComplete) {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Status mapping: a 2xx answer yields true, 404 yields false, and any other code
                // such as 500 falls through to the default error parsing, so the callback sees an
                // error instead of a Boolean.
                if (response.isSuccessful()) {
                    onfComplete.onResponse(true, null);
                } else {
                    // a 404 means that no such consumer exists
                    if (response.raw().code() != 404) {
                        super.onResponse(call, response);
                    } else {
                        onfComplete.onResponse(false, null);
                    }
                }
            }
        });
    }

    /*
     * enrollment
     */

    public void completeEnrollment(EnrollmentStatus enrollmentStatus, EnrollmentParcelable consumerEnrollment,
                                   ResponseCallback<ConsumerMember, ServiceError> onfComplete) {
        // Finishes enrollment for a partially enrolled status, then fetches the consumer.
        // PartiallyEnrolledRule requires that enrollment still needs completing. Anonymous
        // credentials are used because no full login exists yet.
        SdkLogger.debug(TAG, "completeEnrollment started");

        final AbsSDKEntity entity = (AbsSDKEntity) enrollmentStatus;
        ValidationUtils.validateAll(new PartiallyEnrolledRule(enrollmentStatus),
                new ValidationUtils.LinkSupportedCheck(entity, "completeEnrollment"));
        final String url = entity.getLink("completeEnrollment").getUrl();
        final String anonymousAuth = getAnonymousAuth();

        final Call<AuthenticationWrapper> call = serviceFactory.createService(url, ConsumerAPI.class)
                .completeEnrollment(anonymousAuth, getEndpoint(url), (CompleteEnrollmentImpl) consumerEnrollment);
        // On success the response carries an authentication rather than a consumer, so a second
        // request through getConsumer is chained to produce the ConsumerMember the caller expects.
        call.enqueue(new PasswordErrorCallback<AuthenticationWrapper>(onfComplete) {
            @Override
            public void onResponse(Call<AuthenticationWrapper> call, Response<AuthenticationWrapper> response) {
                if (response.isSuccessful()) {
                    // The body is assumed non-null on a successful response.
                    AuthenticationImpl authentication = response.body().getEntity();
                    SdkLogger.debug(getTag(), new StringBuilder()
                            .append("attempted to authenticate - consumer is fully enrolled? ")
                            .append(!authentication.needsToCompleteEnrollment()).toString());
                    // getConsumer applies FullyEnrolledRule to this new authentication, so that
                    // check runs inside this response callback rather than at the start of the
                    // method.
                    getConsumer(authentication, new ResponseCallback<ConsumerMember, ErrorResponse>() {
                        @Override
                        public void onResponse(ConsumerMember result, ErrorResponse error) {
                            if (result != null) {
                                onfComplete.onResponse(result, null);
                            } else {
                                // Errors from the chained fetch are converted into password errors
                                // so the caller sees the same error type as a failed enrollment
                                // request.
                                onfComplete.onResponse(null, SDKPasswordErrorImpl.fromError(error));
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            onfComplete.onFailure(t);
                        }
                    });
                } else {
                    // Unsuccessful responses go to PasswordErrorCallback's default handling.
                    super.onResponse(call, response);
                }
            }
        });
    }

    /**
     * Declines a pending request by calling the request context's "declineMeldeVoRequest" link;
     * unlike accepting, no dependent list is sent.
     */
    @Override
    public void declineMeldeVoRequest(RequestContext requestContext,
                                              ResponseCallback<Void, ErrorResponse> meldeVoResponseHandler) {
        SdkLogger.debug(TAG, "declineMeldeVoRequest started");

        final AbsSDKEntity entity = (AbsSDKEntity) requestContext;
        final String url = entity.getLink("declineMeldeVoRequest").getUrl(); //$NON-NLS-1$

        final String userAuth = getUserAuth(url);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "declineMeldeVoRequest"));  //$NON-NLS-1$

        final ConsumerAPI api = serviceFactory.createService(url, ConsumerAPI.class);

        api.declineMeldeVoRequest(userAuth, getEndpoint(url))
                .enqueue(new ErrorParsingCallback<>(meldeVoResponseHandler));
    }

    /**
     * Deletes tracker data for one tracker between two days on the consumer's "trackers" link.
     * Only SDK initialization is checked.
     */
    public void deleteTrackers(ConsumerMember consumer, SortableAccount tracker, Date fromDay, Date toDay,
                               ResponseCallback<Void, ErrorResponse> trackerResponseHandler) {
        ValidationUtils.validateAll(
                new ValidationUtils.NamedBooleanCheck("sdk initialization", getSdk().isInitialized())); //$NON-NLS-1$

        final String url = ((ConsumerImpl) consumer).getLink("trackers").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        final ConsumerAPI api = serviceFactory.createService(url, ConsumerAPI.class);
        // One default time zone object formats both dates and supplies the zone id sent alongside
        // them, so the dates and the id always describe the same zone.
        TimeZone local = TimeZone.getDefault();

        final Call<Void> call = api.deleteTrackers(userAuth,
                getEndpoint(url), tracker.getUUID(), ValidationUtils.formatDateInZone(fromDay, local),
                ValidationUtils.formatDateInZone(toDay, local), local.getID());
        call.enqueue(new ErrorParsingCallback<>(trackerResponseHandler));
    }

    /**
     * Enrolls a new consumer anonymously, then signs in with the same credentials. Field
     * validation runs first and reports through onValidationFailure without any request.
     */
    @Override
    public void enrollConsumer(ConsumerEnrollment consumerEnrollment,
                               ValidatingCallback<ConsumerMember, ServiceError> onfComplete) {
        SdkLogger.debug(TAG, "enrollConsumer starting");

        // check validity
        final Map<String, String> validationErrors = new HashMap<>();
        validateConsumerEnrollment(consumerEnrollment, validationErrors);
        if (!validationErrors.isEmpty()) {
            // Only the number of errors is logged, not the field names or values.
            SdkLogger.warn(TAG, new StringBuilder().append("enrollConsumer validation failed with ")
                    .append(validationErrors.size()).append(" messages").toString());
            onfComplete.onValidationFailure(validationErrors);
            return;
        }
        final String url = getSdk().getBaseLink("enrollMember").getUrl();
        final String anonymousAuth = getAnonymousAuth();
        final ConsumerAPI api = serviceFactory.createService(url, ConsumerAPI.class);
        ConsumerEnrollmentImpl cei = (ConsumerEnrollmentImpl) consumerEnrollment;

        final Call<ConsumerWrapper> response = api.enrollConsumer(anonymousAuth, getEndpoint(url), cei);
        response.enqueue(new PasswordErrorCallback<ConsumerWrapper>(onfComplete) {
            @Override
            public void onResponse(Call<ConsumerWrapper> call, Response<ConsumerWrapper> response) {
                // Both conditions are required: a successful response whose enrollment has an
                // empty password skips sign-in and goes to the default handler instead of the
                // chained authentication.
                if (response.isSuccessful() && !TextUtils.isEmpty(consumerEnrollment.getPassword())) {
                    // attempt to authenticate
                    final ConsumerImpl consumer = response.body().getEntity();
                    // Authentication uses the email, password and consumer auth key from the
                    // enrollment object, not from the server response.
                    getSdk().authenticate(consumerEnrollment.getEmail(), consumerEnrollment.getPassword(),
                            consumerEnrollment.getConsumerAuthKey(), new ResponseCallback<EnrollmentStatus, ErrorResponse>() {
                        @Override
                        public void onResponse(EnrollmentStatus result, ErrorResponse error) {
                            // The caller receives the consumer returned by the enrollment
                            // response, not anything from authentication; sign-in only decides
                            // success. A non-null result with a non-null error still counts as
                            // failure.
                            if (result != null && error == null) {
                                onfComplete.onResponse(consumer, null);
                            } else {
                                // The error is cast to SDKErrorImpl before conversion into a
                                // password error.
                                onfComplete.onResponse(null, SDKPasswordErrorImpl.fromError((SDKErrorImpl) error));
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            onfComplete.onFailure(t);
                        }
                    });
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    /**
     * Enrolls a dependent under the signed-in user via the "enrollDependent" base link. A user
     * must be present before field validation runs; validation errors go to onValidationFailure.
     */
    @Override
    public void enrollDependent(DependentEnrollment consumerDependent,
                                ValidatingCallback<ConsumerMember, ErrorResponse> onfComplete) {
        SdkLogger.debug(TAG, "enrollDependent starting");

        final String url = getSdk().getBaseLink("enrollDependent").getUrl();
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth));

        // check validity
        final Map<String, String> validationErrors = new HashMap<>();
        // Dependents use the strict personal-field rules only, with no contact or address checks.
        validateDependentEnrollment(consumerDependent, validationErrors);
        if (!validationErrors.isEmpty()) {
            SdkLogger.warn(TAG, new StringBuilder().append("enrollDependent validation failed with ")
                    .append(validationErrors.size()).append(" messages").toString());
            onfComplete.onValidationFailure(validationErrors);
            return;
        }

        final ConsumerAPI api = serviceFactory.createService(url, ConsumerAPI.class);
        final Call<DependentWrapper> response = api.enrollDependent(userAuth, getEndpoint(url),
                (DependentEnrollmentImpl) consumerDependent);
        response.enqueue(new ErrorParsingCallback<DependentWrapper, SDKErrorImpl>(onfComplete) {
            @Override
            public void onResponse(Call<DependentWrapper> call, Response<DependentWrapper> response) {
                super.onResponse(call, response);
            }
        });
    }

    /**
     * Stores the dependent-check flag on the enrollment object itself before delegating, so the
     * flag stays set on that object for any later call that reuses it.
     */
    public void enrollDependent(DependentEnrollment consumerDependent, boolean performDependentCheck,
                                ValidatingCallback<ConsumerMember, ErrorResponse> onfComplete) {
        consumerDependent.setPerformDependentCheck(performDependentCheck);
        enrollDependent(consumerDependent, onfComplete);
    }

    /**
     * Reads the consumer's allergy list from its "allergies" link for a signed-in user.
     */
    @Override
    public void getAllergies(ConsumerMember consumer, ResponseCallback<List<Allergy>, ErrorResponse> allergyResponseHandler) {
        SdkLogger.debug(TAG, "getAllergies started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("allergies").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "allergies")); //$NON-NLS-1$

        final Call<List<Allergy>> call = serviceFactory.createService(url, ConsumerAPI.class)
                .getAllergies(userAuth, getEndpoint(url));
        call.enqueue(new ErrorParsingCallback<>(allergyResponseHandler));
    }

    /**
     * Reads the consumer's condition list from its "conditions" link for a signed-in user.
     */
    @Override
    public void getConditions(ConsumerMember consumer, ResponseCallback<List<Condition>, ErrorResponse> conditionResponseHandler) {
        SdkLogger.debug(TAG, "getConditions started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("conditions").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "conditions")); //$NON-NLS-1$

        final Call<List<Condition>> call = serviceFactory.createService(url, ConsumerAPI.class)
                .getConditions(userAuth, getEndpoint(url));
        call.enqueue(new ErrorParsingCallback<>(conditionResponseHandler));
    }

    /**
     * Fetches consumer details for an enrollment status. FullyEnrolledRule requires that
     * enrollment is complete, and credentials come from getUserOrAnonymousAuth, so this also
     * serves the chained fetch in completeEnrollment.
     */
    @Override
    public void getConsumer(EnrollmentStatus enrollmentStatus, ResponseCallback<ConsumerMember, ErrorResponse> consumerResponseHandler) {
        SdkLogger.debug(TAG, "getConsumer starting");

        final AbsSDKEntity entity = (AbsSDKEntity) enrollmentStatus;
        ValidationUtils.validateAll(new FullyEnrolledRule(enrollmentStatus),
                new ValidationUtils.LinkSupportedCheck(entity, "memberDetails")); //$NON-NLS-1$

        final String url = entity.getLink("memberDetails").getUrl(); //$NON-NLS-1$
        final String userCredentials = getUserOrAnonymousAuth(url);

        final Call<ConsumerImpl> consumer = serviceFactory.createService(url, ConsumerAPI.class)
                .getConsumerDetails(userCredentials, getEndpoint(url));
        consumer.enqueue(new ErrorParsingCallback<>(consumerResponseHandler));
    }

    /**
     * Reads pending requests from the consumer's "meldeVoNotification" link for a signed-in user.
     */
    @Override
    public void getMeldeVoRequests(ConsumerMember consumer, ResponseCallback<RequestContext, ErrorResponse>
            meldeVoResponseHandler) {
        SdkLogger.debug(TAG, "getMeldeVoRequests started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("meldeVoNotification").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "meldeVoNotification")); //$NON-NLS-1$

        final Call<RequestContext> call = serviceFactory.createService(url, ConsumerAPI.class)
                .getMeldeVoRequests(userAuth, getEndpoint(url));
        call.enqueue(new ErrorParsingCallback<>(meldeVoResponseHandler));
    }

    /*
     * dependent
     */

    @Override
    public void getDependents(ConsumerMember consumer, ResponseCallback<List<ConsumerMember>, ErrorResponse> onfComplete) {
        // Lists the consumer's dependents from its "dependents" link and patches each before the
        // caller sees them.
        SdkLogger.debug(TAG, "getDependents started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("dependents").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "dependents")); //$NON-NLS-1$

        final Call<DependentListWrapper> call = serviceFactory
                .createService(url, ConsumerAPI.class).getDependents(userAuth, getEndpoint(url));
        call.enqueue(new ErrorParsingCallback<DependentListWrapper, SDKErrorImpl>(onfComplete) {
            @Override
            public void onResponse(Call<DependentListWrapper> call,
                                   Response<DependentListWrapper> response) {
                // The body is assumed non-null when the response is successful.
                if (response.isSuccessful()) {
                    // sets the consumerId of each dependent to the parent's id
                    for (ConsumerImpl dependent : response.body().getEntity()) {
                        dependent.setConsumerId(((ConsumerImpl) consumer).getId());
                    }
                }
                // Delegation happens after patching and for both success and failure, so the
                // default handler delivers the already-modified list.
                super.onResponse(call, response);
            }
        });
    }

    /*
     * config
     */

    @Override
    public void getEnrollmentDisclaimer(ResponseCallback<String, ErrorResponse> disclaimerResponseHandler) {
        // Fetches the enrollment disclaimer text anonymously from the "enrollmentDisclaimer" base
        // link through the configuration API and unwraps it to a plain string.
        SdkLogger.debug(TAG, "getEnrollmentDisclaimer starting");

        final String url = getSdk().getBaseLink("enrollmentDisclaimer").getUrl(); //$NON-NLS-1$
        final String anonymousAuth = getAnonymousAuth();

        final Call<LegalTextBodyWrapper> call = serviceFactory.createService(url, ConfigurationAPI.class)
                .getLegalTextBody(anonymousAuth, getEndpoint(url));
        call.enqueue(new ErrorParsingCallback<LegalTextBodyWrapper, SDKErrorImpl>(disclaimerResponseHandler) {
            @Override
            public void onResponse(Call<LegalTextBodyWrapper> call, Response<LegalTextBodyWrapper> response) {
                final LegalTextBodyWrapper body = response.body();
                // Retrofit returns a null body for unsuccessful responses, so in practice only a
                // successful answer yields the legal text; everything else goes to the default
                // error handling.
                if (body != null) {
                    disclaimerResponseHandler.onResponse(body.getEntity().getLegalText(), null);
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    /**
     * Runs synchronously with no request. It keeps, in order, only the states of the country
     * flagged as legal residences; a country with states A (legal) and B (not) returns [A], and a
     * null state list returns an empty list.
     */
    public List<State> getEnrollmentStates(Country country) {
        final List<State> allowableStates = getSdk().getCountryWithStates(country).getStates();
        final List<State> legalResidence = new ArrayList<>();
        if (allowableStates != null) {
            for (State state : allowableStates) {
                if (state.isLegalResidence()) {
                    legalResidence.add(state);
                }
            }
        }
        return legalResidence;
    }

    /**
     * Downloads the attachment of a document record. The link comes from the record's attachment,
     * not the consumer, and the file is named after the attachment.
     */
    public void getHealthDocumentRecordAttachment(ConsumerMember consumer, ConsumerForm consumerForm,
                                                  ResponseCallback<Upload, ErrorResponse> documentRecordResponseHandler) {
        SdkLogger.debug(TAG, "getHealthDocumentRecordAttachment started");

        // consumerForm must be a DocumentRecordImpl or the cast throws.
        final AttachmentReferenceImpl attachment = ((DocumentRecordImpl) consumerForm).getAttachment();

        final String url = attachment.getLink("getAttachment").getUrl();
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(attachment, "getAttachment"));

        final Call<ResponseBody> call = serviceFactory.createService(url, ConfigurationAPI.class)
                .getAttachment(userAuth, getEndpoint(url));
        call.enqueue(new FileDownloadCallback(documentRecordResponseHandler, attachment.getName()));
    }

    /**
     * Lists health document records from the consumer's "healthDocumentRecords" link, passing
     * internalMarker through to the API unchanged.
     */
    public void getHealthDocumentRecords(ConsumerMember consumer, InternalMarker internalMarker,
                                         ResponseCallback<List<ConsumerForm>, ErrorResponse> documentRecordsResponseHandler) {
        SdkLogger.debug(TAG, "getHealthDocumentRecords started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("healthDocumentRecords").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "healthDocumentRecords")); //$NON-NLS-1$

        final Call<List<ConsumerForm>> call = serviceFactory.createService(url, ConsumerAPI.class)
                .getDocumentRecords(userAuth, getEndpoint(url), internalMarker);
        call.enqueue(new ErrorParsingCallback<>(documentRecordsResponseHandler));
    }

    /**
     * Reads the consumer's health summary from its "healthSummary" link for a signed-in user.
     */
    public void getHealthSummary(ConsumerMember consumer, ResponseCallback<ConsumerStatus, ErrorResponse> consumerStatusResponseHandler) {
        SdkLogger.debug(TAG, "getHealthSummary starting");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("healthSummary").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "healthSummary")); //$NON-NLS-1$

        final Call<ConsumerStatus> call = serviceFactory.createService(url, ConsumerAPI.class)
                .getHealthSummary(userAuth, getEndpoint(url));
        call.enqueue(new ErrorParsingCallback<>(consumerStatusResponseHandler));
    }

    /**
     * Reads the consumer's medication records from its "medications" link for a signed-in user.
     */
    @Override
    public void getMedications(ConsumerMember consumer, ResponseCallback<List<MedicationRecord>, ErrorResponse>
            medicationTypeResponseHandler) {
        SdkLogger.debug(TAG, "getMedications started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("medications").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "medications")); //$NON-NLS-1$

        final Call<List<MedicationRecord>> call = serviceFactory.createService(url, ConsumerAPI.class)
                .getMedications(userAuth, getEndpoint(url));
        call.enqueue(new ErrorParsingCallback<>(medicationTypeResponseHandler));
    }

    /**
     * Creates an empty enrollment bound to the SDK client; no request is made until
     * enrollConsumer.
     */
    @Override
    public ConsumerEnrollment getNewConsumerEnrollment() {
        return new ConsumerEnrollmentImpl(getSdk());
    }

    /**
     * Builds an update object for the consumer. The configured protected field names are copied
     * into a new HashSet, so the update owns its own set.
     */
    @Override
    public ConsumerSettings getNewConsumerUpdate(ConsumerMember consumer) {
        final SystemConfigurationImpl systemConfig = (SystemConfigurationImpl) getSdk().getConfiguration();
        final HashSet<String> protectedFields = new HashSet<>(systemConfig.getProtectedFieldNames());
        return new ConsumerUpdateImpl(consumer, protectedFields, getSdk());
    }

    /**
     * DtcConsumerRule's value is false for a consumer whose type is "HP", so only other consumer
     * types can get a dependent enrollment.
     */
    @Override
    public DependentEnrollment getNewDependentEnrollment(ConsumerMember consumer) {
        ValidationUtils.validateAll(new DtcConsumerRule(consumer));
        return new DependentEnrollmentImpl(consumer);
    }

    /**
     * Builds a dependent update with its own copy of the protected field names; unlike the
     * consumer update it is not given the SDK client.
     */
    @Override
    public EditableConsumerProfile getNewDependentUpdate(ConsumerMember dependent) {
        final SystemConfigurationImpl systemConfig = (SystemConfigurationImpl) getSdk().getConfiguration();
        final HashSet<String> protectedFields = new HashSet<>(systemConfig.getProtectedFieldNames());
        return new DependentUpdateImpl(dependent, protectedFields);
    }

    /**
     * Returns an empty vitals object for use with updateVitals.
     */
    @Override
    public VitalSigns getNewVitals() {
        return new VitalsImpl();
    }

    /**
     * Reads the consumer's notifications from its "notifications" link for a signed-in user.
     */
    public void getNotifications(ConsumerMember consumer,
                                 ResponseCallback<ConsumerExtra, ErrorResponse> notificationResponseHandler) {
        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("notifications").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "notifications")); //$NON-NLS-1$

        final Call<ConsumerExtra> call = serviceFactory.createService(url, ConsumerAPI.class)
                .getNotifications(userAuth, getEndpoint(url));
        call.enqueue(new ErrorParsingCallback<>(notificationResponseHandler));
    }

    /**
     * Lists past providers from the consumer's "pastProviders" link. limit may be null and is then
     * passed as null; 0 passes, while -1 fails NonNegativeLimitRule.
     */
    public void getPastProviders(ConsumerMember consumer, Integer limit,
                                 ResponseCallback<List<ProviderDetails>, ErrorResponse> providersResponseHandler) {
        SdkLogger.debug(TAG, "getPastProviders started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("pastProviders").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "pastProviders"), //$NON-NLS-1$
                new NonNegativeLimitRule(limit));

        final Call<List<ProviderDetails>> call = serviceFactory.createService(url, ConsumerAPI.class)
                .getPastProviders(userAuth, getEndpoint(url), limit);
        call.enqueue(new ErrorParsingCallback<>(providersResponseHandler));
    }

    /**
     * Downloads a post-visit follow-up item from its "download" link. Only a signed-in user is
     * checked, not link support.
     */
    public void getPostVisitFollowUpAttachment(DescribedItem postVisitFollowUpItemImpl,
                                               ResponseCallback<Upload, ErrorResponse> postVisTempFollowUpItemResponseHandler) {
        SdkLogger.debug(TAG, "getPostVisitFollowUpAttachment started");

        final String url = ((PostVisitFollowUpItemImpl) postVisitFollowUpItemImpl).getLink("download").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth));

        final ConfigurationAPI api = serviceFactory.createService(url, ConfigurationAPI.class);
        // filename derived from the item's description
        String filename = postVisitFollowUpItemImpl.getDescription().toLowerCase().replace(" ", "_");
        api.getAttachment(userAuth, getEndpoint(url))
                .enqueue(new FileDownloadCallback(postVisTempFollowUpItemResponseHandler, filename));
    }

    /**
     * Downloads a visit report as a file from its "report" link, naming it with a fixed prefix and
     * a date.
     */
    @Override
    public void getVisitReportAttachment(ConsumerMember consumer, VisitSummary visitReport,
                                         ResponseCallback<Upload, ErrorResponse> onfComplete) {
        SdkLogger.debug(TAG, "getVisitReportAttachment started");

        final AbsSDKEntity entity = (AbsSDKEntity) visitReport;
        final String url = entity.getLink("report").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "report")); //$NON-NLS-1$

        final ConsumerAPI api = serviceFactory.createService(url, ConsumerAPI.class);
        long rawDate = visitReport.getRawDate();
        // Date choice: the raw date unless it equals -1, else the schedule's start time, else the
        // current time when there is no schedule.
        Date date = rawDate != -1 ? new Date(rawDate) :
                        visitReport.getSchedule() != null ? new Date(visitReport.getSchedule().getScheduledStartTime()) : null;
        if (date == null) date = new Date();
        // The file name is the prefix, an underscore and Date.toString, which yields a day name,
        // month, day, time, zone and year separated by spaces.
        String filename = getSdk().getApplicationContext().getString(R.string.awsdk_visit_report_filename_prefix)
                + "_" + date;
        api.getVisitReportAttachment(userAuth, getEndpoint(url)).enqueue(new FileDownloadCallback(onfComplete, filename));
    }

    /**
     * Downloads a visit report by visit id through the consumer's "visitReportPdfDeepLink" link;
     * the file name is the bare prefix without a date.
     */
    public void getVisitReportAttachment(ConsumerMember consumer, String visitId,
                                         ResponseCallback<Upload, ErrorResponse> onfComplete) {
        SdkLogger.debug(TAG, "getVisitReportAttachment by ID started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("visitReportPdfDeepLink").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "visitReportPdfDeepLink")); //$NON-NLS-1$

        final ConsumerAPI api = serviceFactory.createService(url, ConsumerAPI.class);
        String filename = getSdk().getApplicationContext().getString(R.string.awsdk_visit_report_filename_prefix);
        api.getVisitReportAttachment(userAuth, getEndpoint(url), visitId)
                .enqueue(new FileDownloadCallback(onfComplete, filename));
    }

    /**
     * Reads visit report detail from the report's own "data" link.
     */
    @Override
    public void getVisitReportDetail(ConsumerMember consumer, VisitSummary visitReport,
                                     ResponseCallback<VisitPayment, ErrorResponse> visitSummaryResponseHandler) {
        SdkLogger.debug(TAG, "getVisitReportDetail started");

        final AbsSDKEntity entity = (AbsSDKEntity) visitReport;
        final String url = entity.getLink("data").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "data")); //$NON-NLS-1$

        final Call<VisitPayment> call = serviceFactory.createService(url, ConsumerAPI.class)
                .getVisitReportDetail(userAuth, getEndpoint(url));
        call.enqueue(new ErrorParsingCallback<>(visitSummaryResponseHandler));
    }

    /**
     * Reads visit report detail by visit id through the consumer's "visitReportDataDeepLink" link
     * instead of a report object.
     */
    public void getVisitReportDetail(ConsumerMember consumer, String visitId,
                                     ResponseCallback<VisitPayment, ErrorResponse> visitSummaryResponseHandler) {
        SdkLogger.debug(TAG, "getVisitReportDetail by ID started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("visitReportDataDeepLink").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "visitReportDataDeepLink")); //$NON-NLS-1$

        final Call<VisitPayment> call = serviceFactory.createService(url, ConsumerAPI.class)
                .getVisitReportDetail(userAuth, getEndpoint(url), visitId);
        call.enqueue(new ErrorParsingCallback<>(visitSummaryResponseHandler));
    }

    /**
     * Lists visit reports from the consumer's "visitReports" link, filtered by a set of status
     * names.
     */
    @Override
    public void getVisitReports(ConsumerMember consumer, CalendarDate fromDate, Boolean reversed, boolean completedOnly,
                                ResponseCallback<List<VisitSummary>, ErrorResponse> visitAbstractResponseHandler) {
        SdkLogger.debug(TAG, "getVisitReports started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("visitReports").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        // completed reports are always requested, expired and deleted ones unless completedOnly is set
        HashSet<String> statuses = new HashSet<>();
        statuses.add("Completed");
        if (!completedOnly) {
            statuses.add("Expired");
            statuses.add("Deleted");
        }

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "visitReports")); //$NON-NLS-1$

        // A null fromDate is sent as null; otherwise CalendarDate.toString provides the text.
        // reversed is a Boolean and may also be null.
        final Call<List<VisitSummary>> call = serviceFactory.createService(url, ConsumerAPI.class)
                .getVisitReports(userAuth, getEndpoint(url), fromDate != null ? fromDate.toString() : null, reversed, statuses);
        call.enqueue(new ErrorParsingCallback<>(visitAbstractResponseHandler));
    }

    /**
     * Reads vitals from the consumer's "vitals" link, optionally scoped to a visit whose numeric
     * id is sent as a decimal string.
     */
    @Override
    public void getVitals(ConsumerMember consumer, IntakeForm visitContext,
                          ResponseCallback<VitalSigns, ErrorResponse> vitalsResponseHandler) {
        SdkLogger.debug(TAG, "getVitals started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("vitals").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "vitals")); //$NON-NLS-1$

        final Call<VitalSigns> call = serviceFactory.createService(url, ConsumerAPI.class)
                .getVitals(userAuth, getEndpoint(url), visitContext != null ?
                        Long.toString(((VisitContextImpl) visitContext).getVisitId()) : null);
        call.enqueue(new ErrorParsingCallback<>(vitalsResponseHandler));
    }

    /**
     * Builds a complete-enrollment request locally, filling the SDK client key, device token and
     * device fields taken from a DeviceInfo for the application context. No request is made here.
     */
    public EnrollmentParcelable newCompleteEnrollment(String email, String password) {
        final CompleteEnrollmentImpl impl = new CompleteEnrollmentImpl(email, password);

        //initialize Device Info Object
        final DeviceInfo deviceInfo = new DeviceInfo(getSdk().getApplicationContext());

        impl.setSdkApiKey(getSdk().getClientKey());
        impl.setDeviceToken(getSdk().getDeviceToken());
        impl.setDeviceOs(deviceInfo.getOsVersion());
        impl.setDeviceModel(deviceInfo.getDeviceName());
        impl.setDeviceName(deviceInfo.getModel());

        return impl;
    }

    /**
     * Factory for an empty details override; no request is made.
     */
    public ConsumerMarker newConsumerDetailsOverride() {
        return new ConsumerDetailsOverrideImpl();
    }

    /**
     * Wraps visit details into the request type addDeviceIntegration casts to.
     */
    public ConsumerLink newDeviceIntegrationRequest(VisitDetails visitDetails) {
        return new DeviceIntegrationRequestImpl(visitDetails);
    }

    /**
     * Returns a builder for document record searches; searchDocumentRecords expects a
     * DocumentRecordSearchRequestImpl as its query.
     */
    public ConsumerId.ConsumerIdHolder newDocumentRecordSearchRequest() {
        return new DocumentRecordSearchRequestImpl.DocumentRecordSearchRequestBuilder();
    }

    /**
     * Creates an exam data request from the given type id, start date and status.
     */
    public ConsumerToken newExamDataRequest(String examTypeId, Date searchBeginDate, String status) {
        return new ExamDataRequestImpl(examTypeId, searchBeginDate, status);
    }

    /**
     * Returns a builder for post-visit follow-up searches used with searchPostVisitFollowUps.
     */
    public DependentId.DependentIdHolder newPostVisitFollowUpSearchRequest() {
        return new PostVisitFollowUpSearchRequestImpl.PostVisitFollowUpSearchRequestBuilder();
    }

    /**
     * A data point keeps only the tracker's UUID and the value, not the tracker object.
     */
    public AccountParcelable newTrackerDataPointEntry(Account tracker, double value) {
        return new TrackerDataPointEntryImpl(tracker.getUUID(), value);
    }

    /**
     * An entry groups data points under one tracker UUID; addTrackers sends a list of these.
     */
    public AccountSummaryParcelable newTrackerEntry(SortableAccount tracker, List<AccountParcelable> dataPoints) {
        return new TrackerEntryImpl(tracker.getUUID(), dataPoints);
    }

    public AccountDetailParcelable newTrackersRequest(Date date, List<AccountSummaryParcelable> entries) {
        // The date is formatted in the device's default zone and that zone's id travels with it,
        // matching how deleteTrackers and searchTrackers send their ranges.
        TimeZone localTz = TimeZone.getDefault();
        return new TrackersRequestImpl(ValidationUtils.formatDateInZone(date, localTz), localTz.getID(), entries);
    }

    /**
     * Returns a builder for visit report searches used with searchVisitReports.
     */
    public ProviderId.ProviderIdHolder newVisitReportSearchRequest() {
        return new VisitReportSearchRequestImpl.VisitReportSearchRequestBuilder();
    }

    /**
     * Looks up an account email anonymously from last name and birth date. Both must be present:
     * empty lastName and null dob produce two errors, and nothing is sent.
     */
    @Override
    public void recoverEmail(String lastName, CalendarDate dob, ValidatingCallback<EmailVerification, ErrorResponse> emailRecoveryResponseHandler) {
        SdkLogger.debug(TAG, "recoverEmail started");

        final Map<String, String> validationErrors = new HashMap<>();
        if (TextUtils.isEmpty(lastName)) {
            validationErrors.put("lastName", "FIELD_REQUIRED");  //$NON-NLS-1$//$NON-NLS-2$
        }
        if (dob == null) {
            validationErrors.put("dob", "FIELD_REQUIRED");  //$NON-NLS-1$//$NON-NLS-2$
        }

        if (!validationErrors.isEmpty()) {
            logRequest("recoverEmail", validationErrors);
            emailRecoveryResponseHandler.onValidationFailure(validationErrors);
            return;
        }

        final String url = getSdk().getBaseLink("recoverEmail").getUrl(); //$NON-NLS-1$
        final String anonymousAuth = getAnonymousAuth();

        // The birth date is sent as CalendarDate.toString; the dob null check above keeps this
        // call from throwing.
        final Call<RecoverEmailResponseImpl> call = serviceFactory.createService(url, ConsumerAPI.class)
                .recoverEmail(anonymousAuth, getEndpoint(url), lastName, dob.toString());
        call.enqueue(new ErrorParsingCallback(emailRecoveryResponseHandler));
    }

    /**
     * Reloads a consumer from its own href rather than a named link, so only a signed-in user is
     * checked, not link support.
     */
    public void refreshConsumer(ConsumerMember consumer, ResponseCallback<ConsumerMember, ErrorResponse> consumerResponseHandler) {
        SdkLogger.debug(TAG, "refreshConsumer starting");

        final String url = ((ConsumerImpl) consumer).getHref();
        String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth));

        final Call<ConsumerImpl> consumerDetails =
                serviceFactory.createService(url, ConsumerAPI.class).getConsumerDetails(userAuth, getEndpoint(url));
        consumerDetails.enqueue(new ErrorParsingCallback<>(consumerResponseHandler));
    }

    /**
     * Deletes a document record by calling the record's own href; consumer is not used to build
     * the request.
     */
    @Override
    public void removeHealthDocumentRecord(ConsumerMember consumer, ConsumerForm consumerForm,
                                           ResponseCallback<Void, ErrorResponse> responseCallback) {
        SdkLogger.debug(TAG, "removeHealthDocumentRecord started");

        final String url = ((AbsSDKEntity) consumerForm).getHref();
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth));

        final Call<Void> call = serviceFactory.createService(url, ConsumerAPI.class).removeDocumentRecord(userAuth, getEndpoint(url));
        call.enqueue(new ErrorParsingCallback<>(responseCallback));
    }

    /**
     * Sends a request on behalf of a dependent to the dependent's "requestMeldeVo" link, with the
     * dependent's encrypted id and the free-text note.
     */
    @Override
    public void requestMeldeVo(ConsumerMember dependent, String note, ResponseCallback<List<ConsumerMember>, ErrorResponse>
            accessResponseHandler) {
        SdkLogger.debug(TAG, "requestMeldeVo started");

        final AbsSDKEntity entity = (AbsSDKEntity) dependent;
        final String url = entity.getLink("requestMeldeVo").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "requestMeldeVo")); //$NON-NLS-1$

        final Call<List<ConsumerMember>> call = serviceFactory.createService(url, ConsumerAPI.class)
                .requestMeldeVo(userAuth, getEndpoint(url), ((AbsIdEntity) dependent).getId().getEncryptedId(), note);
        call.enqueue(new ErrorParsingCallback<>(accessResponseHandler));
    }

    /**
     * Starts an anonymous password reset. Email, last name and birth date are checked locally
     * first.
     */
    @Override
    public void resetPassword(String email, String lastName, CalendarDate dob,
                              ValidatingCallback<Void, ErrorResponse> onfComplete) {
        SdkLogger.debug(TAG, "resetPassword started");

        final Map<String, String> validationErrors = new HashMap<>();
        // Email, last name and birth date must be present before the anonymous request is sent.
        if (TextUtils.isEmpty(email)) {
            validationErrors.put("email", "FIELD_REQUIRED");  //$NON-NLS-1$//$NON-NLS-2$
        }
        if (TextUtils.isEmpty(lastName)) {
            validationErrors.put("lastName", "FIELD_REQUIRED");  //$NON-NLS-1$//$NON-NLS-2$
        }
        if (dob == null) {
            validationErrors.put("dob", "FIELD_REQUIRED");  //$NON-NLS-1$//$NON-NLS-2$
        }

        // Any missing field ends the call here with no request, and all missing fields are
        // reported together.
        if (!validationErrors.isEmpty()) {
            logRequest("recoverEmail", validationErrors);
            onfComplete.onValidationFailure(validationErrors);
            return;
        }

        final String url = getSdk().getBaseLink("resetPassword").getUrl(); //$NON-NLS-1$
        final String anonymousAuth = getAnonymousAuth();

        final Call<Void> call = serviceFactory.createService(url, ConsumerAPI.class)
                .resetPassword(anonymousAuth, getEndpoint(url), email, lastName, dob.toString());
        call.enqueue(new ErrorParsingCallback<>(onfComplete));
    }

    /**
     * Posts a document record search to the consumer's "healthDocumentRecordList" link; only SDK
     * initialization is checked.
     */
    public void searchDocumentRecords(ConsumerMember consumer, ConsumerId query,
                                      ResponseCallback<Object, ErrorResponse> onfComplete) {
        ValidationUtils.validateAll(
                new ValidationUtils.NamedBooleanCheck("sdk initialization", getSdk().isInitialized())); //$NON-NLS-1$

        final String url = ((ConsumerImpl) consumer).getLink("healthDocumentRecordList").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        final Call<Object> call = serviceFactory.createService(url, ConsumerAPI.class).searchDocumentRecords(userAuth,
                getEndpoint(url), (DocumentRecordSearchRequestImpl) query);
        call.enqueue(new ErrorParsingCallback<>(onfComplete));
    }

    /**
     * Searches medications by name through the "medicationSearch" base link and the configuration
     * API. A signed-in user is required before the query is checked.
     */
    @Override
    public void searchMedications(ConsumerMember consumer, String query,
                                  ValidatingCallback<List<MedicationRecord>, ErrorResponse> responseCallback) {
        SdkLogger.debug(TAG, "searchMedications started");

        final String url = getSdk().getBaseLink("medicationSearch").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);
        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(userAuth));

        final Map<String, String> validationErrors = new HashMap<>();
        // An empty query gives FIELD_REQUIRED; otherwise fewer than three characters gives
        // FIELD_TOO_SHORT, so "ab" is rejected and "abc" is sent.
        if (TextUtils.isEmpty(query)) {
            validationErrors.put("medicationSearch", "FIELD_REQUIRED");  //$NON-NLS-1$//$NON-NLS-2$
        } else if (query.length() < 3) {
            validationErrors.put("medicationSearch", "FIELD_TOO_SHORT");  //$NON-NLS-1$//$NON-NLS-2$
        }

        if (!validationErrors.isEmpty()) {
            logRequest("medicationSearch", validationErrors);
            responseCallback.onValidationFailure(validationErrors);
            return;
        }

        final Call<MedicationsWrapper> call = serviceFactory.createService(url, ConfigurationAPI.class)
                .getMedications(userAuth, getEndpoint(url), query);
        call.enqueue(new ErrorParsingCallback<>(responseCallback));
    }

    /**
     * Posts a follow-up search to the consumer's "postVisitFollowUpItems" link; query must be a
     * PostVisitFollowUpSearchRequestImpl.
     */
    public void searchPostVisitFollowUps(ConsumerMember consumer, DependentId query,
                                         ResponseCallback<Object, ErrorResponse> postVisitFollowUpSearchResponseHandler) {
        ValidationUtils.validateAll(
                new ValidationUtils.NamedBooleanCheck("sdk initialization", getSdk().isInitialized())); //$NON-NLS-1$

        final String url = ((ConsumerImpl) consumer).getLink("postVisitFollowUpItems").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        final Call<Object> call = serviceFactory.createService(url, ConsumerAPI.class).searchPostVisitFollowUps(userAuth,
                getEndpoint(url), (PostVisitFollowUpSearchRequestImpl) query);
        call.enqueue(new ErrorParsingCallback<>(postVisitFollowUpSearchResponseHandler));
    }

    /**
     * Searches tracker templates through the "trackerTemplateSearch" base link with user
     * credentials; only SDK initialization is checked.
     */
    public void searchTrackerTemplates(String query,
                                       ResponseCallback<List<SortableAccount>, ErrorResponse> trackerTypeResponseHandler) {
        ValidationUtils.validateAll(
                new ValidationUtils.NamedBooleanCheck("sdk initialization", getSdk().isInitialized())); //$NON-NLS-1$

        final String url = getSdk().getBaseLink("trackerTemplateSearch").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        final Call<List<SortableAccount>> call = serviceFactory.createService(url, ConsumerAPI.class)
                .searchTrackerTemplates(userAuth, getEndpoint(url), query);
        call.enqueue(new ErrorParsingCallback<>(trackerTypeResponseHandler));
    }

    /**
     * Reads tracker data for one tracker over a day range, formatting both days and the zone id
     * from the same default zone as deleteTrackers.
     */
    public void searchTrackers(ConsumerMember consumer, SortableAccount tracker, Date fromDay, Date toDay,
                               ResponseCallback<List<Object>, ErrorResponse> trackerResponseHandler) {
        ValidationUtils.validateAll(
                new ValidationUtils.NamedBooleanCheck("sdk initialization", getSdk().isInitialized())); //$NON-NLS-1$

        final String url = ((ConsumerImpl) consumer).getLink("trackers").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        final ConsumerAPI api = serviceFactory.createService(url, ConsumerAPI.class);
        TimeZone local = TimeZone.getDefault();
        final Call<List<Object>> call = api.searchTrackers(userAuth,
                getEndpoint(url), tracker.getUUID(), ValidationUtils.formatDateInZone(fromDay, local),
                ValidationUtils.formatDateInZone(toDay, local), local.getID());
        call.enqueue(new ErrorParsingCallback<>(trackerResponseHandler));
    }

    /**
     * Posts a visit report search to the consumer's "visitReportList" link; query must be a
     * VisitReportSearchRequestImpl.
     */
    public void searchVisitReports(ConsumerMember consumer, ProviderId query,
                                   ResponseCallback<Object, ErrorResponse> visitReportTypeResponseHandler) {
        ValidationUtils.validateAll(
                new ValidationUtils.NamedBooleanCheck("sdk initialization", getSdk().isInitialized())); //$NON-NLS-1$

        final String url = ((ConsumerImpl) consumer).getLink("visitReportList").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        final Call<Object> call = serviceFactory.createService(url, ConsumerAPI.class)
                .searchVisitReports(userAuth, getEndpoint(url), (VisitReportSearchRequestImpl) query);
        call.enqueue(new ErrorParsingCallback<>(visitReportTypeResponseHandler));
    }

    /**
     * Sends the chosen state's code to the consumer's "legalResidence" link.
     */
    public void setLegalResidence(ConsumerMember consumer, State legalResidence, ResponseCallback<Void, ErrorResponse> onfComplete) {
        SdkLogger.debug(TAG, "setLegalResidence started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("legalResidence").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "legalResidence")); //$NON-NLS-1$

        final Call<Void> call = serviceFactory.createService(url, ConsumerAPI.class)
                .setLegalResidence(userAuth, getEndpoint(url), legalResidence.getCode());
        call.enqueue(new ErrorParsingCallback<Void, SDKErrorImpl>(onfComplete) {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // On success the local consumer object is updated too, so callers holding it see
                // the new residence without refetching; legalResidence must be a StateImpl.
                if (response.isSuccessful()) {
                    ((ConsumerImpl) consumer).setLegalResidence((StateImpl) legalResidence);
                }
                super.onResponse(call, response);
            }
        });
    }

    /*
     * health data
     */

    @Override
    public void updateAllergies(ConsumerMember consumer, List<Allergy> allergyList,
                                ResponseCallback<Void, ErrorResponse> responseCallback) {
        // Replaces the allergy selection by sending term ids, as decimal strings, of current items
        // only. If term 12 is current and 34 is not, ["12"] is sent; if none are current, an empty
        // list is still sent.
        SdkLogger.debug(TAG, "updateAllergies started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("allergies").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "allergies")); //$NON-NLS-1$

        final ConsumerAPI api = serviceFactory.createService(url, ConsumerAPI.class);
        // only the current allergies are sent
        final ArrayList<String> allergyIds = new ArrayList<>();
        final Iterator<Allergy> iterator = allergyList.iterator();
        while (iterator.hasNext()) {
            final Medication item = iterator.next();
            if (item.isCurrent()) {
                allergyIds.add(Long.toString(((ConsumerHealthItemImpl) item).getTermId()));
            }
        }

        final Call<Void> call = api.updateAllergies(userAuth, getEndpoint(url), allergyIds);
        call.enqueue(new ErrorParsingCallback<>(responseCallback));
    }

    @Override
    public void updateConditions(ConsumerMember consumer, List<Condition> conditionList,
                                 ResponseCallback<Void, ErrorResponse> responseCallback) {
        // Sends the term ids of current conditions only, as decimal strings, in list order; an
        // all-inactive list sends an empty list.
        SdkLogger.debug(TAG, "updateConditions started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("conditions").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "conditions")); //$NON-NLS-1$

        final ConsumerAPI api = serviceFactory.createService(url, ConsumerAPI.class);
        // only the current conditions are sent
        final ArrayList<String> conditionIds = new ArrayList<>();
        final Iterator<Condition> iterator = conditionList.iterator();
        while (iterator.hasNext()) {
            final Medication item = iterator.next();
            if (item.isCurrent()) {
                conditionIds.add(Long.toString(((ConsumerHealthItemImpl) item).getTermId()));
            }
        }

        final Call<Void> call = api.updateConditions(userAuth, getEndpoint(url), conditionIds);
        call.enqueue(new ErrorParsingCallback<>(responseCallback));
    }

    /*
     * update
     */

    @Override
    public void updateConsumer(ConsumerSettings consumerSettings,
                               ValidatingCallback<ConsumerMember, ServiceError> onfComplete) {
        // Updates a non-dependent consumer at its own href. Preconditions run first, then field
        // validation, and only then is the update sent.
        SdkLogger.debug(TAG, "updateConsumer starting");

        final ConsumerUpdateImpl consumerUpdate = (ConsumerUpdateImpl) consumerSettings;
        final ConsumerImpl consumer = (ConsumerImpl) consumerUpdate.getConsumer();
        final String url = consumer.getHref();
        final String userAuth = getUserAuth(url);

        // ConsumerUpdateRule rejects changes to protected fields for consumers of type "HP" before
        // any field-level checks run.
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new NotDependentRule(consumer),
                new ConsumerUpdateRule(consumerSettings));

        // check validity
        final Map<String, String> validationErrors = new HashMap<>();
        validateConsumerUpdate(consumerSettings, validationErrors);
        if (!validationErrors.isEmpty()) {
            SdkLogger.warn(TAG, new StringBuilder().append("updateConsumer validation failed with ")
                    .append(validationErrors.size()).append(" messages").toString());
            onfComplete.onValidationFailure(validationErrors);
            return;
        }

        final ConsumerAPI api = serviceFactory.createService(url, ConsumerAPI.class);
        final Call<ConsumerWrapper> response = api.updateConsumer(userAuth, getEndpoint(url), consumerUpdate);
        // PasswordErrorCallback is used here, unlike updateDependent, so server errors reach the
        // caller as ServiceError.
        response.enqueue(new PasswordErrorCallback<>(onfComplete));
    }

    @Override
    public void updateDependent(final EditableConsumerProfile dependentSettings,
                                ValidatingCallback<ConsumerMember, ErrorResponse> onfComplete) {
        // Updates a dependent at its own href; DependentRule requires the target to be a
        // dependent, and ProtectedFieldsRule blocks protected name, gender and birth date changes.
        SdkLogger.debug(TAG, "updateDependent starting");

        final DependentUpdateImpl dependentUpdate = (DependentUpdateImpl) dependentSettings;
        final ConsumerImpl consumer = (ConsumerImpl) dependentUpdate.getConsumer();
        final String url = consumer.getHref();
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new DependentRule(consumer),
                new ProtectedFieldsRule(dependentSettings));

        final Map<String, String> validationErrors = new HashMap<>();
        validateDependentUpdate(dependentSettings, validationErrors);
        if (!validationErrors.isEmpty()) {
            SdkLogger.warn(TAG, new StringBuilder().append("updateDependent validation failed with ")
                    .append(validationErrors.size()).append(" messages").toString());
            onfComplete.onValidationFailure(validationErrors);
            return;
        }

        final ConsumerAPI api = serviceFactory.createService(url, ConsumerAPI.class);
        final Call<DependentWrapper> response = api.updateDependent(userAuth, getEndpoint(url), dependentUpdate);
        response.enqueue(new ErrorParsingCallback<DependentWrapper, SDKErrorImpl>(onfComplete) {
            @Override
            public void onResponse(Call<DependentWrapper> call, Response<DependentWrapper> response) {
                // The returned dependent gets the edited dependent's consumerId before delivery,
                // so the caller's result keeps the same parent id as the object that was edited.
                if (response.isSuccessful() && response.body() != null) {
                    response.body().getEntity().setConsumerId(consumer.getConsumerId());
                }
                super.onResponse(call, response);
            }
        });
    }

    @Override
    public void updateMedications(ConsumerMember consumer, List<MedicationRecord> medicationList,
                                  ResponseCallback<Void, ErrorResponse> responseCallback) {
        // Unlike allergies and conditions, every medication in the list is sent, by encrypted id,
        // with no filter on current items.
        SdkLogger.debug(TAG, "updateMedications started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("medications").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "medications")); //$NON-NLS-1$

        final ConsumerAPI api = serviceFactory.createService(url, ConsumerAPI.class);
        final ArrayList<String> medicationIds = new ArrayList<>();
        for (MedicationRecord medication : medicationList) {
            medicationIds.add(((AbsIdEntity) medication).getId().getEncryptedId());
        }

        final Call<Void> call = api.updateMedications(userAuth, getEndpoint(url), medicationIds);
        call.enqueue(new ErrorParsingCallback<>(responseCallback));
    }

    /**
     * Validates vitals locally, then posts them to the consumer's "vitals" link, optionally scoped
     * to a visit.
     */
    @Override
    public void updateVitals(ConsumerMember consumer, VitalSigns vitals, IntakeForm visitContext,
                             ValidatingCallback<Void, ErrorResponse> responseCallback) {
        SdkLogger.debug(TAG, "updateVitals started");

        final AbsSDKEntity entity = (AbsSDKEntity) consumer;
        final String url = entity.getLink("vitals").getUrl(); //$NON-NLS-1$
        final String userAuth = getUserAuth(url);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userAuth),
                new ValidationUtils.LinkSupportedCheck(entity, "vitals")); //$NON-NLS-1$

        final Map<String, String> validationErrors = new HashMap<>();
        validateVitals(vitals, validationErrors);
        if (!validationErrors.isEmpty()) {
            responseCallback.onValidationFailure(validationErrors);
            return;
        }

        // The visit id is sent as a decimal string or null; the four vitals values are passed
        // through as they are, including nulls.
        final Call<Void> call = serviceFactory.createService(url, ConsumerAPI.class)
                .updateVitals(userAuth, getEndpoint(url),
                        visitContext != null ? Long.toString(((VisitContextImpl) visitContext).getVisitId()) : null,
                        vitals.getSystolic(),
                        vitals.getDiastolic(),
                        vitals.getTemperature(),
                        vitals.getWeight());
        call.enqueue(new ErrorParsingCallback<>(responseCallback));
    }

    /**
     * Enrollment rules: the disclaimer must be accepted, email present and well formed, and legal
     * residence set; then the contact and personal rules run in strict enrollment mode.
     */
    public void validateConsumerEnrollment(ConsumerEnrollment consumerEnrollment, Map<String, String> validationErrors) {
        if (!consumerEnrollment.isAcceptedDisclaimer()) {
            validationErrors.put("acceptedDisclaimer", "FIELD_INVALID_SELECTION");  //$NON-NLS-1$//$NON-NLS-2$
        }
        // A missing email gives FIELD_REQUIRED, a malformed one FIELD_INVALID_FORMAT;
        // validateContactFields repeats the format check with the same key and value.
        if (TextUtils.isEmpty(consumerEnrollment.getEmail())) {
            validationErrors.put("email", "FIELD_REQUIRED");  //$NON-NLS-1$//$NON-NLS-2$
        } else if (!TextUtils.isEmpty(consumerEnrollment.getEmail())
                && !ValidationUtils.isValidEmail(consumerEnrollment.getEmail())) {
            validationErrors.put("email", "FIELD_INVALID_FORMAT");  //$NON-NLS-1$//$NON-NLS-2$
        }
        if (consumerEnrollment.getLegalResidence() == null) {
            validationErrors.put("legalResidence", "FIELD_REQUIRED");  //$NON-NLS-1$//$NON-NLS-2$
        }
        validateContactFields(true, consumerEnrollment, validationErrors);
        logRequest("validateConsumerEnrollment", validationErrors); //$NON-NLS-1$
    }

    /**
     * Updates use the lenient mode, so email, birth date and gender are not required but are
     * checked when given.
     */
    public void validateConsumerUpdate(ConsumerSettings consumerSettings, Map<String, String> validationErrors) {
        validateContactFields(false, consumerSettings, validationErrors);
    }

    /**
     * Dependents are checked for personal fields only, in strict mode.
     */
    public void validateDependentEnrollment(DependentEnrollment dependentEnrollment, Map<String, String> validationErrors) {
        validatePersonalFields(true, dependentEnrollment, validationErrors);
        logRequest("validateDependentEnrollment", validationErrors); //$NON-NLS-1$
    }

    /**
     * Dependent updates are checked for personal fields only, in lenient mode.
     */
    public void validateDependentUpdate(EditableConsumerProfile dependentSettings, Map<String, String> validationErrors) {
        validatePersonalFields(false, dependentSettings, validationErrors);
    }

    /**
     * Each vital is optional, but any value given must lie in range, with bounds inclusive: blood
     * pressure 0 to 250, temperature 0 to 120, weight 0 to 1500.
     */
    public void validateVitals(VitalSigns vitals, Map<String, String> validationErrors) {
        if (vitals.getDiastolic() != null
                && (vitals.getDiastolic().intValue() < 0 || vitals.getDiastolic().intValue() > 250)) {
            validationErrors.put("vitals.diastolic", "FIELD_OUT_OF_RANGE");  //$NON-NLS-1$//$NON-NLS-2$
        }
        if (vitals.getSystolic() != null
                && (vitals.getSystolic().intValue() < 0 || vitals.getSystolic().intValue() > 250)) {
            validationErrors.put("vitals.systolic", "FIELD_OUT_OF_RANGE");  //$NON-NLS-1$//$NON-NLS-2$
        }
        // Diastolic above systolic replaces any earlier diastolic range error. With diastolic 300
        // and systolic 120, the range error from above is overwritten by FIELD_INVALID_VALUE; with
        // diastolic 90 and systolic 80, only FIELD_INVALID_VALUE is set.
        if (vitals.getSystolic() != null && vitals.getDiastolic() != null
                && vitals.getDiastolic().intValue() > vitals.getSystolic().intValue()) {
            SdkLogger.error(TAG, "vitals: diastolic cannot be higher than systolic");
            validationErrors.put("vitals.diastolic", "FIELD_INVALID_VALUE");  //$NON-NLS-1$//$NON-NLS-2$
        }
        if (vitals.getTemperature() != null && (vitals.getTemperature() < 0.0 || vitals.getTemperature() > 120.0)) {
            validationErrors.put("vitals.temperature", "FIELD_OUT_OF_RANGE");  //$NON-NLS-1$//$NON-NLS-2$
        }
        // systolic and diastolic must be given together
        if (vitals.getDiastolic() == null && vitals.getSystolic() != null) {
            // Runs last among the diastolic checks, so a lone systolic of 120 with no diastolic
            // reports FIELD_PART_OF_SET for diastolic.
            validationErrors.put("vitals.diastolic", "FIELD_PART_OF_SET");  //$NON-NLS-1$//$NON-NLS-2$
        }
        if (vitals.getSystolic() == null && vitals.getDiastolic() != null) {
            validationErrors.put("vitals.systolic", "FIELD_PART_OF_SET");  //$NON-NLS-1$//$NON-NLS-2$
        }
        if (vitals.getWeight() != null && (vitals.getWeight() < 0.0 || vitals.getWeight() > 1500.0)) {
            validationErrors.put("vitals.weight", "FIELD_OUT_OF_RANGE");  //$NON-NLS-1$//$NON-NLS-2$
        }
        logRequest("validateVitals", validationErrors); //$NON-NLS-1$
    }

    /**
     * @param isEnrollment     whether this validation is for an enrollment (presenting stricter rules)
     * @param profile          the profile under validation
     * @param validationErrors errors will be added to this Map
     */
    private void validateContactFields(boolean isEnrollment, ConsumerAccount profile, Map<String, String> validationErrors) {
        // Email is optional here; only a non-empty value is checked for format.
        if (!TextUtils.isEmpty(profile.getEmail()) && !ValidationUtils.isValidEmail(profile.getEmail())) {
            validationErrors.put("email", "FIELD_INVALID_FORMAT");  //$NON-NLS-1$//$NON-NLS-2$
        }
        // next check address - required on enrollment if the configuration asks for it
        ValidationUtils.checkAddress(isEnrollment && getSdk().getConfiguration().isConsumerAddressRequired(), isEnrollment,
                profile.getAddress(), getSdk().getConfiguration().isMultiCountry(), validationErrors, "address");

        // The preferred locale is checked against the SDK's supported locales before the personal
        // fields are validated.
        ValidationUtils.checkPreferredLocale(profile.getPreferredLocale(), getSdk().getSupportedLocales(), validationErrors);
        validatePersonalFields(isEnrollment, profile, validationErrors);
        logRequest("validateConsumerUpdate", validationErrors); //$NON-NLS-1$
    }

    /**
     * @param isEnrollment     whether this validation is for an enrollment (presenting stricter rules)
     * @param profile          the profile under validation
     * @param validationErrors errors will be added to this Map
     */
    private void validatePersonalFields(boolean isEnrollment, ConsumerProfile profile, Map<String, String> validationErrors) {
        // first and last name are required; a birth date must be valid and not in the future
        if (!ValidationUtils.isNotEmpty(profile.getFirstName())) {
            validationErrors.put("firstName", "FIELD_REQUIRED");  //$NON-NLS-1$//$NON-NLS-2$
        }
        if (!ValidationUtils.isNotEmpty(profile.getLastName())) {
            validationErrors.put("lastName", "FIELD_REQUIRED");  //$NON-NLS-1$//$NON-NLS-2$
        }
        // Birth date branches: on enrollment a null date is FIELD_REQUIRED; otherwise a present
        // but invalid date is FIELD_INVALID_FORMAT, and a valid date later than now is
        // FIELD_INVALID_VALUE. On updates a null date passes.
        if (isEnrollment && profile.getDob() == null) {
            validationErrors.put("dob", "FIELD_REQUIRED");  //$NON-NLS-1$//$NON-NLS-2$
        } else if (profile.getDob() != null && !profile.getDob().isValid()) {
            validationErrors.put("dob", "FIELD_INVALID_FORMAT");  //$NON-NLS-1$//$NON-NLS-2$
        } else if (profile.getDob() != null && profile.getDob().isValid()) {
            if (profile.getDob().toDate().after(Calendar.getInstance().getTime())) {
                validationErrors.put("dob", "FIELD_INVALID_VALUE");  //$NON-NLS-1$//$NON-NLS-2$
            }
        }
        // require one or the other depending on configuration
        if (getSdk().getConfiguration().isGenderSupportEnabled()) {
            // With gender support on, a missing getGender is reported under "biologicalSex" and a
            // missing identity under "gender"; with it off, a missing getGender is reported under
            // "gender". Both are required only on enrollment.
            if (isEnrollment && profile.getGender() == null) {
                validationErrors.put("biologicalSex", "FIELD_REQUIRED");  //$NON-NLS-1$//$NON-NLS-2$
            }
            if (isEnrollment && profile.getGenderIdentityKey() == null) {
                validationErrors.put("gender", "FIELD_REQUIRED");  //$NON-NLS-1$//$NON-NLS-2$
            }
        } else {
            if (isEnrollment && profile.getGender() == null) {
                validationErrors.put("gender", "FIELD_REQUIRED");  //$NON-NLS-1$//$NON-NLS-2$
            }
        }
    }

    /**
     * Static access to the shared log tag.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Check whose value is true only for a status that no longer needs to complete enrollment;
     * getConsumer uses it.
     */
    public static class FullyEnrolledRule extends ValidationUtils.BooleanCheck {
        public FullyEnrolledRule(EnrollmentStatus state) {
            super(!state.needsToCompleteEnrollment());
        }

        @Override
        public String getMessage() {
            return "Cannot fetch a partially enrolled consumer";
        }
    }

    /**
     * Check whose value is true only while enrollment still needs completing; completeEnrollment
     * uses it.
     */
    public static class PartiallyEnrolledRule extends ValidationUtils.BooleanCheck {
        public PartiallyEnrolledRule(EnrollmentStatus state) {
            super(state.needsToCompleteEnrollment());
        }

        @Override
        public String getMessage() {
            return "Consumer is already fully enrolled";
        }
    }

    /**
     * Check whose value is true when the status carries an outstanding disclaimer.
     */
    public static class OutstandingDisclaimerRule extends ValidationUtils.BooleanCheck {
        public OutstandingDisclaimerRule(EnrollmentStatus status) {
            super(status.getOutstandingDisclaimer() != null);
        }

        @Override
        public String getMessage() {
            return "authentication does not have outstanding disclaimer";
        }
    }

    /**
     * Check whose value is true only for a dependent; updateDependent uses it.
     */
    public static class DependentRule extends ValidationUtils.BooleanCheck {
        public DependentRule(ConsumerMember consumer) {
            super(consumer.isDependent());
        }

        @Override
        public String getMessage() {
            return "Cannot perform this action for a consumer which is not a dependent";
        }
    }

    /**
     * Check whose value is true only for a consumer that is not a dependent; updateConsumer uses
     * it.
     */
    public static class NotDependentRule extends ValidationUtils.BooleanCheck {
        public NotDependentRule(ConsumerMember consumer) {
            super(!consumer.isDependent());
        }

        @Override
        public String getMessage() {
            return "Cannot perform this action for a dependent";
        }
    }

    /**
     * Check whose value is true for any consumer type except "HP", including a null type.
     */
    public static class DtcConsumerRule extends ValidationUtils.BooleanCheck {
        public DtcConsumerRule(ConsumerMember consumer) {
            super(!"HP".equals(consumer.getConsumerType()));
        }

        @Override
        public String getMessage() {
            return "consumer must be of type DTC to perform this operation";
        }
    }

    /**
     * Extends the protected-field check with email, phone and address for consumers of type "HP".
     */
    public static class ConsumerUpdateRule extends ProtectedFieldsRule {

        public ConsumerUpdateRule(ConsumerSettings profile) {
            super(profile);
        }

        @Override
        public boolean isValid() {
            // If the base check fails, this returns before changedFields is reset, so getMessage
            // lists the name, gender or birth date fields. When the base passes, its list is
            // already empty, so the reset loses nothing.
            boolean valid = super.isValid();
            if (!valid) {
                return false;
            }

            changedFields = new ArrayList<>();
            final ConsumerProfile updateProfile = profile;
            final ConsumerAccount cSettings = (ConsumerSettings) updateProfile;
            final ConsumerMember consumer = ((ConsumerUpdateImpl) updateProfile).getConsumer();

            if ("HP".equals(consumer.getConsumerType())) {
                addIfChanged(changedFields, "email", consumer.getEmail(), cSettings.getEmail());
                addIfChanged(changedFields, "phone", consumer.getPhone(), cSettings.getPhone());
                // Address fields are compared only when the update supplies an address.
                if (cSettings.getAddress() != null) {
                    addAddressChanges(changedFields, consumer.getAddress(), cSettings.getAddress());
                }
                valid = changedFields.isEmpty();
            }

            return valid;
        }

        /**
         * When the consumer has no current address nothing is compared, so any new address passes.
         * newAddress must have a state, since getCode is called on it without a null check.
         */
        private void addAddressChanges(ArrayList<String> changedFields, Address address, Address newAddress) {
            if (address == null) {
                return;
            }
            addIfChanged(changedFields, "address1", address.getAddress1(), newAddress.getAddress1());
            addIfChanged(changedFields, "address2", address.getAddress2(), newAddress.getAddress2());
            addIfChanged(changedFields, "city", address.getCity(), newAddress.getCity());
            addIfChanged(changedFields, "state", address.getState() == null ? null : address.getState().getCode(),
                    newAddress.getState().getCode());
            addIfChanged(changedFields, "zipCode", address.getZipCode(), newAddress.getZipCode());
        }
    }

    /**
     * Blocks edits to name, gender and birth date for consumers of type "HP" unless the profile
     * marks the field editable. The profile must be a BaseConsumerUpdateImpl. changedFields is
     * rebuilt on each isValid, so getMessage reflects the most recent isValid call.
     */
    public static class ProtectedFieldsRule extends ValidationUtils.Validation<ConsumerProfile> {
        public final ConsumerProfile profile;
        public ArrayList<String> changedFields = new ArrayList<>();

        public ProtectedFieldsRule(ConsumerProfile profile) {
            super(profile);
            this.profile = profile;
        }

        @Override
        public String getMessage() {
            // Example: with changedFields of email and phone, the message ends "email, phone.";
            // with an empty list it ends in the bare colon and period.
            StringBuilder sb = new StringBuilder();
            sb.append("The following fields cannot be changed for consumers of type HP: ");

            final int size = changedFields.size();
            for (int i = 0; i < size; i++) {
                sb.append(changedFields.get(i));
                if (i != size - 1) {
                    sb.append(", ");
                }
            }

            sb.append(".");
            return sb.toString();
        }

        @Override
        public boolean isValid() {
            // A fresh list on each call keeps earlier results from leaking into the message.
            changedFields = new ArrayList<>();
            final ConsumerProfile updateProfile = profile;

            final ConsumerMember consumer = ((BaseConsumerUpdateImpl) updateProfile).getConsumer();

            boolean valid = true;
            // Consumers of any other type always pass.
            if ("HP".equals(consumer.getConsumerType())) {
                addIfChanged(changedFields, "firstName", consumer.getFirstName(), updateProfile.getFirstName());
                addIfChanged(changedFields, "middleInitial", consumer.getMiddleInitial(), updateProfile.getMiddleInitial());
                addIfChanged(changedFields, "middleName", consumer.getMiddleName(), updateProfile.getMiddleName());
                addIfChanged(changedFields, "lastName", consumer.getLastName(), updateProfile.getLastName());
                // Gender and gender identity changes both consult the editability of "gender".
                // They are compared only when the update supplies a value, and the consumer's
                // current gender is assumed non-null.
                if (updateProfile.getGender() != null && !consumer.getGender().equals(updateProfile.getGender())) {
                    if (!updateProfile.isEditable("gender")) {
                        changedFields.add("gender");
                    }
                }
                if (((BaseConsumerUpdateImpl) updateProfile).getGenderIdentityKey() != null
                        && !consumer.getGenderIdentity().equals(((BaseConsumerUpdateImpl) updateProfile).getGenderIdentityKey())) {
                    if (!updateProfile.isEditable("gender")) {
                        changedFields.add("gender");
                    }
                }
                // A birth date counts as changed when the update gives one that is not equal to
                // the consumer's, including when the consumer has none.
                if (updateProfile.getDob() != null && !updateProfile.getDob().equals(consumer.getDob())) {
                    if (!updateProfile.isEditable("dob")) {
                        changedFields.add("dob");
                    }
                }
                valid = changedFields.isEmpty();
            }
            return valid;
        }

        /**
         * A field is blocked only when it differs and the profile does not mark it editable; an
         * editable field may change freely.
         */
        public void addIfChanged(ArrayList<String> changedFields, String fieldName, String current, String update) {
            final boolean fieldChanged = isDifferent(current, update);
            final boolean editable = profile.isEditable(fieldName);
            if (fieldChanged && !editable) {
                changedFields.add(fieldName);
            }
        }

        /**
         * Examples: null and "" are both empty, so no change; "" to "x" is a change; null to "x"
         * or "a" to null is not a change because either side being null returns false.
         */
        public boolean isDifferent(String current, String update) {
            boolean bothEmpty = TextUtils.isEmpty(current) && TextUtils.isEmpty(update);
            return (!bothEmpty) ? update != null && current != null && !update.equals(current) : false;
        }
    }

    /**
     * Passes for a null limit or any value of zero or more; -1 fails.
     */
    public static class NonNegativeLimitRule extends ValidationUtils.Validation<Integer> {
        public NonNegativeLimitRule(Integer limit) {
            super(limit);
        }

        @Override
        public String getMessage() {
            return "limit must be greater than or equal to zero";
        }

        @Override
        public boolean isValid() {
            return value == null || value >= 0;
        }
    }
}
