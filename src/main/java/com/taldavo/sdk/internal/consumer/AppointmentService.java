/*
 * Sends appointment requests for a consumer to the backend through ConsumerAPI and hands the
 * results to caller-supplied callbacks. Each public call follows the same order: it picks a URL
 * from an entity link, the SDK base link or the appointment's href, gets the user auth for that
 * URL, and runs ValidationUtils checks. It then builds a ConsumerAPI service from serviceFactory
 * for that URL and enqueues an asynchronous call wrapped in an ErrorParsingCallback. Calls that
 * return appointments run applyMemberProxyId on them before the caller's callback sees the
 * response. Both scheduleAppointment overloads end in one private helper, which rejects start
 * times that are not in the future before any request is built.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.api.ConsumerAPI;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.SDKLaunchParamsImpl;
import com.taldavo.sdk.internal.entity.consumer.AppointmentReadinessImpl;
import com.taldavo.sdk.internal.entity.consumer.AppointmentReadinessRequest;
import com.taldavo.sdk.internal.entity.consumer.AppointmentUpdateRequestImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.visit.AppointmentImpl;
import com.taldavo.sdk.internal.entity.visit.VisitReportDetailImpl;
import com.taldavo.sdk.internal.entity.wrapper.AppointmentWrapper;
import com.taldavo.sdk.internal.entity.wrapper.AppointmentsWrapper;
import com.taldavo.sdk.internal.network.ErrorParsingCallback;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.util.ValidationUtils;

import sdk.client.SdkClient;
import app.api.service.ResponseCallback;
import app.api.service.ValidatingCallback;
import app.model.CalendarDate;
import app.model.ErrorResponse;
import app.model.FeatureSet;
import app.consumer.ConsumerAppointment;
import app.consumer.ConsumerMember;
import app.consumer.TechCheck;
import app.consumer.ValueHolder;
import app.model.provider.Provider;
import app.visit.Appointment;
import app.visit.VisitDetails;
import app.visit.VisitPayment;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the appointment calls to the backend.
 */
public class AppointmentService extends BaseApiService implements app.api.service.AppointmentService {

    /**
     * Log tag passed to every SdkLogger.debug call in this class; keep it as it stands.
     */
    private static final String TAG = "com.taldavo.sdk.internal.b.b";

    /**
     * The base constructor stores the SDK as AWSDKImpl and creates the APIUtil and the ApiCache
     * (serviceFactory) that every request method below relies on.
     */
    public AppointmentService(SdkClient sdk) {
        super(sdk);
    }

    @Override
    public void cancelAppointment(ConsumerMember consumer, Appointment appointment, ResponseCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "cancelAppointment started");
        AbsSDKEntity absSDKEntity = (AbsSDKEntity) appointment;
        // The cancel URL comes from the appointment's own "cancelAppt" link, so the appointment
        // must be an AbsSDKEntity carrying that link.
        String url = absSDKEntity.getLink("cancelAppt").getUrl();
        String auth = getUserAuth(url);
        // Validation runs after the auth lookup and before the service is created or the call is
        // enqueued. ConsumerPresentCheck receives the user auth, and LinkSupportedCheck checks the
        // named link on the entity.
        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(auth),
                new ValidationUtils.LinkSupportedCheck(absSDKEntity, "cancelAppt"));
        // The service is bound to the full URL, while getEndpoint supplies only the endpoint
        // portion of the same URL for the request itself.
        ConsumerAPI api = (ConsumerAPI) serviceFactory.createService(url, ConsumerAPI.class);
        // The outcome reaches the caller only through the callback once the enqueued call
        // completes; the method itself returns immediately.
        api.cancelAppointment(auth, getEndpoint(url), null).enqueue(
                new ErrorParsingCallback<>(callback));
    }

    @SuppressWarnings("WeakerAccess")
    public void findAppointment(ConsumerMember consumer, String key, ResponseCallback<Appointment, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "findAppointment started");
        AbsSDKEntity absSDKEntity = (AbsSDKEntity) consumer;
        String url = absSDKEntity.getLink("appointmentDeepLink").getUrl();
        String auth = getUserAuth(url);
        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(auth),
                new ValidationUtils.LinkSupportedCheck(absSDKEntity, "appointmentDeepLink"));
        ConsumerAPI api = (ConsumerAPI) serviceFactory.createService(url, ConsumerAPI.class);
        // The anonymous subclass calls processAppointment before super.onResponse, so the
        // appointment delivered to the caller already has applyMemberProxyId applied; the order of
        // these two calls must stay as it is.
        api.findAppointment(auth, getEndpoint(url), key, false).enqueue(
                new ErrorParsingCallback<AppointmentWrapper, SDKErrorImpl>(callback) {
                    @Override
                    public void onResponse(Call<AppointmentWrapper> call, Response<AppointmentWrapper> response) {
                        processAppointment(response);
                        super.onResponse(call, response);
                    }
                });
    }

    @Override
    public void findAppointmentBySourceId(ConsumerMember member, String key, ResponseCallback<Appointment, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "findAppointmentBySourceId started");
        AbsSDKEntity absSDKEntity = (AbsSDKEntity) member;
        String url = absSDKEntity.getLink("appointmentDeepLink").getUrl();
        String auth = getUserAuth(url);
        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(auth),
                new ValidationUtils.LinkSupportedCheck(absSDKEntity, "appointmentDeepLink"));
        ConsumerAPI api = (ConsumerAPI) serviceFactory.createService(url, ConsumerAPI.class);
        // Uses the same "appointmentDeepLink" link and checks as findAppointment; only the
        // ConsumerAPI method used to look up the key differs.
        api.findAppointmentBySourceId(auth, getEndpoint(url), key, false).enqueue(
                new ErrorParsingCallback<AppointmentWrapper, SDKErrorImpl>(callback) {
                    @Override
                    public void onResponse(Call<AppointmentWrapper> call, Response<AppointmentWrapper> response) {
                        processAppointment(response);
                        super.onResponse(call, response);
                    }
                });
    }

    @Override
    public void getAppointment(ConsumerMember consumer, final FeatureSet appointment, ResponseCallback<Appointment, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "getAppointment started");
        // The URL comes from the SDK's base "telehealthAppointment" link rather than from an
        // entity. For that reason there is no LinkSupportedCheck, and AppointmentCheck validates
        // the FeatureSet instead.
        String url = getSdk().getBaseLink("telehealthAppointment").getUrl();
        String auth = getUserAuth(url);
        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(auth),
                new ValidationUtils.AppointmentCheck(appointment, false));
        ConsumerAPI api = (ConsumerAPI) serviceFactory.createService(url, ConsumerAPI.class);
        // The FeatureSet is cast to SDKLaunchParamsImpl, and its engagement id selects the
        // appointment. Any other implementation fails here with a ClassCastException.
        api.getAppointment(auth, getEndpoint(url), ((SDKLaunchParamsImpl) appointment).getEngagementId(), false)
                .enqueue(new ErrorParsingCallback<AppointmentWrapper, SDKErrorImpl>(callback) {
                    @Override
                    public void onResponse(Call<AppointmentWrapper> call, Response<AppointmentWrapper> response) {
                        processAppointment(response);
                        super.onResponse(call, response);
                    }
                });
    }

    @Override
    public void getAppointmentReadiness(ConsumerMember consumer, ResponseCallback<TechCheck, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "Retrieving Appointment Readiness");
        AbsSDKEntity absSDKEntity = (AbsSDKEntity) consumer;
        String url = absSDKEntity.getLink("appointmentReadiness").getUrl();
        String auth = getUserAuth(url);
        // Besides the auth and link checks, readiness requests require
        // isAppointmentReadinessEnabled in the SDK configuration, checked through
        // AppointmentReadinessCheck. The TechCheck result is passed on without post-processing.
        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(auth),
                new ValidationUtils.LinkSupportedCheck(absSDKEntity, "appointmentReadiness"),
                new ValidationUtils.AppointmentReadinessCheck(getSdk().getConfiguration().isAppointmentReadinessEnabled()));
        ConsumerAPI api = (ConsumerAPI) serviceFactory.createService(url, ConsumerAPI.class);
        api.getAppointmentReadiness(auth, getEndpoint(url)).enqueue(new ErrorParsingCallback<>
                (callback));
    }

    @Override
    public void getAppointments(ConsumerMember consumer, CalendarDate from,
                                ResponseCallback<List<Appointment>, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "getAppointments started");
        AbsSDKEntity absSDKEntity = (AbsSDKEntity) consumer;
        String url = absSDKEntity.getLink("appointments").getUrl();
        String auth = getUserAuth(url);
        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(auth),
                new ValidationUtils.LinkSupportedCheck(absSDKEntity, "appointments"));
        ConsumerAPI api = (ConsumerAPI) serviceFactory.createService(url, ConsumerAPI.class);
        // A null start date is sent as null. Otherwise the CalendarDate's toString form goes to
        // the request.
        api.getAppointments(auth, getEndpoint(url), from != null ? from.toString() : null)
                .enqueue(new ErrorParsingCallback<AppointmentsWrapper, SDKErrorImpl>(
                        callback) {
                    @SuppressWarnings("NullableProblems")
                    @Override
                    public void onResponse(Call<AppointmentsWrapper> call, Response<AppointmentsWrapper> response) {
                        // Each appointment in the returned list gets applyMemberProxyId before the
                        // caller receives the list.
                        processAppointments(response);
                        super.onResponse(call, response);
                    }
                });
    }

    /**
     * Factory method for new {@link TechCheck} instances.
     *
     * @return A new {@link TechCheck} instance
     */
    public TechCheck newAppointmentReadiness() {
        // updateAppointmentReadiness casts its TechCheck to AppointmentReadinessImpl, so readiness
        // objects passed there need to be of this concrete type.
        return new AppointmentReadinessImpl();
    }

    /**
     * Factory method for new {@link ConsumerAppointment} instances.
     *
     * @return A new {@link ConsumerAppointment} instance
     */
    public ConsumerAppointment newAppointmentUpdateRequest() {
        // updateAppointment casts its ConsumerAppointment to AppointmentUpdateRequestImpl and
        // sends it as the request body, so update requests need to be of this concrete type.
        return new AppointmentUpdateRequestImpl();
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public void scheduleAppointment(ConsumerMember consumer, Provider provider, Date appointmentTime, String reason,
                                    ValueHolder contactDescriptor, ValueHolder serviceAddress,
                                    VisitDetails visitDetails, ValidatingCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "scheduleAppointment started");
        // The visit id is the encrypted id of the visit details, or null when none are given. It
        // is passed through to the request as its last argument.
        String visitId = visitDetails == null ? null : ((AbsIdEntity) visitDetails).getId().getEncryptedId();
        scheduleAppointmentRequest((AbsSDKEntity) consumer, provider, appointmentTime, reason, contactDescriptor,
                serviceAddress, callback, visitId);
    }

    @SuppressWarnings("NullableProblems")
    public void scheduleAppointment(ConsumerMember consumer, Provider provider, Date appointmentTime, String reason,
                                    ValueHolder contactDescriptor, ValueHolder serviceAddress,
                                    VisitPayment paymentInfo, ValidatingCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "scheduleAppointment reconnect started");
        // This overload takes the visit id from the payment info's encrypted engagement id
        // instead. The payment info must therefore be a VisitReportDetailImpl, and a null payment
        // info sends a null visit id.
        String visitId = paymentInfo == null ? null : ((VisitReportDetailImpl) paymentInfo).getEngagementId().getEncryptedId();
        scheduleAppointmentRequest((AbsSDKEntity) consumer, provider, appointmentTime, reason, contactDescriptor,
                serviceAddress, callback, visitId);
    }

    @SuppressWarnings("WeakerAccess")
    public void updateAppointment(ConsumerMember consumer, ConsumerAppointment appointment, ResponseCallback<Appointment, ErrorResponse> listener) {
        SdkLogger.debug(TAG, "updateAppointment started");
        // The URL is the wrapped appointment's href, not a named link. OperationSupportedCheck
        // therefore validates the URL itself in place of LinkSupportedCheck.
        String url = ((AppointmentImpl) appointment.getAppointment()).getHref();
        String auth = getUserAuth(url);
        ValidationUtils.validateAll(new ValidationUtils.OperationSupportedCheck(url),
                new ValidationUtils.ConsumerPresentCheck(auth));
        ConsumerAPI api = (ConsumerAPI) serviceFactory.createService(url, ConsumerAPI.class);
        // The update request object is sent as the request body. The returned appointment goes
        // through processAppointment like the find and get calls.
        api.updateAppointment(auth, getEndpoint(url), (AppointmentUpdateRequestImpl) appointment)
                .enqueue(new ErrorParsingCallback<AppointmentWrapper, SDKErrorImpl>(listener) {
                    @Override
                    public void onResponse(Call<AppointmentWrapper> call, Response<AppointmentWrapper> response) {
                        processAppointment(response);
                        super.onResponse(call, response);
                    }
                });
    }

    @Override
    public void updateAppointmentReadiness(ConsumerMember consumer, TechCheck appointmentReadiness,
                                           ResponseCallback<TechCheck, ErrorResponse> callback) {

        SdkLogger.debug(TAG, "Updating Appointment Readiness with AppointmentReadiness");
        AbsSDKEntity absSDKEntity = (AbsSDKEntity) consumer;
        String url = absSDKEntity.getLink("appointmentReadiness").getUrl();
        String auth = getUserAuth(url);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(auth),
                new ValidationUtils.LinkSupportedCheck(absSDKEntity, "appointmentReadiness"),
                new ValidationUtils.AppointmentReadinessCheck(getSdk().getConfiguration().
                        isAppointmentReadinessEnabled()));

        ConsumerAPI api = (ConsumerAPI) serviceFactory.createService(url, ConsumerAPI.class);
        // The readiness object is wrapped in an AppointmentReadinessRequest before sending, so it
        // must be an AppointmentReadinessImpl.
        AppointmentReadinessRequest appointmentReadinessRequest = new
                AppointmentReadinessRequest((AppointmentReadinessImpl) appointmentReadiness);
        api.updateAppointmentReadiness(auth, getEndpoint(url), appointmentReadinessRequest).
                enqueue(new ErrorParsingCallback<>(callback));

    }

    /**
     * Applies applyMemberProxyId to the wrapped appointment only when response.isSuccessful() holds;
     * otherwise the response passes through unmodified.
     */
    private void processAppointment(Response<AppointmentWrapper> response) {
        // Post-process the returned appointment before it reaches the callback.
        if (response.isSuccessful()) {
            AppointmentImpl appointment = response.body().getEntity();
            // Every appointment handed out by the find, get and update methods passes through here
            // first.
            appointment.applyMemberProxyId();
        }
    }

    private void processAppointments(Response<AppointmentsWrapper> response) {
        // Post-process the returned appointments before they reach the callback.
        if (response.isSuccessful()) {
            // Applied per element, so an empty list passes through with nothing to do.
            for (AppointmentImpl appt : response.body().getEntity()) {
                appt.applyMemberProxyId();
            }
        }
    }

    private void scheduleAppointmentRequest(AbsSDKEntity absSDKEntity, Provider provider, Date appointmentTime,
                                            String reason, ValueHolder contactDescriptor,
                                            ValueHolder serviceAddress, ValidatingCallback<Void,
                                            ErrorResponse> callback, String visitId) {
        // Shared path for both scheduleAppointment overloads. The link and auth come from the
        // consumer entity, which later in this method is also cast to ConsumerImpl.
        String url = absSDKEntity.getLink("scheduleAppointment").getUrl();
        String auth = getUserAuth(url);
        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(auth),
                new ValidationUtils.LinkSupportedCheck(absSDKEntity, "scheduleAppointment"));

        // Collects field-name to reason-code pairs. Any entry stops the request and is reported
        // through the callback rather than sent.
        Map<String, String> validationFailures = new HashMap<>();
        // Check to see that the start time is in the future
        long t = new Date().getTime();
        // The comparison uses <=, so a start time equal to the current millisecond is rejected.
        // For example, with now = 1000 ms, an appointment at 1000 fails as FIELD_OUT_OF_RANGE,
        // while one at 1001 passes.
        if (appointmentTime.getTime() <= t) {
            validationFailures.put("appointmentDate", "FIELD_OUT_OF_RANGE");
        }
        // On failure the method logs through logRequest, calls onValidationFailure and returns
        // without creating a service or enqueuing anything. This is why the callback is a
        // ValidatingCallback.
        if (!validationFailures.isEmpty()) {
            logRequest("scheduleAppointment", validationFailures);
            callback.onValidationFailure(validationFailures);
            return;
        }

        ConsumerAPI api = (ConsumerAPI) serviceFactory.createService(url, ConsumerAPI.class);
        // Figure out what to send for the consumer proxy id and member id.
        String providerId = ((AbsIdEntity) provider).getId().getEncryptedId();
        ConsumerImpl consumer = (ConsumerImpl) absSDKEntity;
        // For a dependent, consumerId is the value from getConsumerId() and the dependent's own id
        // is sent as proxyId. For anyone else, consumerId is the consumer's own id and proxyId is
        // null.
        String consumerId = consumer.isDependent() ? consumer.getConsumerId().getEncryptedId() :
                consumer.getId().getEncryptedId();
        String practiceId = ((AbsIdEntity) provider.getPracticeInfo()).getId().getEncryptedId();
        // The start time is formatted in the device's default time zone, so the same Date can
        // produce different strings on devices set to different zones.
        String start = ValidationUtils.formatDateInZone(appointmentTime, TimeZone.getDefault());
        String proxyId = consumer.isDependent() ? consumer.getId().getEncryptedId() : null;
        // The optional contact descriptor and service address are sent as their values, or as null
        // when absent. The completed call reaches the caller through the ErrorParsingCallback.
        api.scheduleAppointment(auth, getEndpoint(url), providerId, consumerId, practiceId, start, reason,
                proxyId, contactDescriptor != null ? contactDescriptor.getValue() : null,
                serviceAddress != null ? serviceAddress.getValue() : null, true, visitId).
                enqueue(new ErrorParsingCallback<>(callback));
    }
}
