package sdk.client;

import android.net.Uri;

import com.taldavo.sdk.internal.entity.RestLink;

import app.model.Address;
import app.model.AppConfig;
import app.model.Country;
import app.model.EnrollmentStatus;
import app.model.ErrorResponse;
import app.model.FeatureSet;
import app.model.MessageDraft;
import app.model.State;
import app.model.disclaimer.Disclaimer;
import app.api.service.AppointmentService;
import app.api.service.ConsumerService;
import app.api.service.InsuranceService;
import app.api.service.MessageService;
import app.api.service.PaymentService;
import app.api.service.PharmacyService;
import app.api.service.ProviderSearchService;
import app.api.service.ResponseCallback;
import app.api.service.VisitService;

import java.util.List;
import java.util.Map;

/**
 * Represents a client interface into the platform SDK.
 */
public interface SdkClient {

    /**
     * Initialize the SDK for client use.
     *
     * @param appConfig configuration for the SDK
     * @param initializationCallback called with the result of initialization
     */
    void initialize(Map<Integer, Object> appConfig, ResponseCallback<Void, ErrorResponse> initializationCallback);

    /**
     * Whether the SDK has been initialized
     * @return true if the SDK has been initialized, false otherwise
     */
    boolean isInitialized();

    /**
     * Returns a value directly; initialize and authenticate report their results only through
     * callbacks.
     */
    AppConfig getConfiguration();

    /**
     * Update current Launch Params with the given Uri
     * @param uri the new Launch Params Uri
     */
    void updateLaunchParams(Uri uri);

    /**
     * Get the current Launch Params
     * @return the current Launch Param settings
     */
    FeatureSet getLaunchParams();

    /**
     * Authenticate with the platform using the specified credentials.
     *
     * @param username username to authenticate with
     * @param password password to authenticate with
     * @param enrollmentStatusResponseCallback called with the result of the authentication request
     */
    void authenticate(String username, String password, ResponseCallback<EnrollmentStatus, ErrorResponse> enrollmentStatusResponseCallback);

    /**
     * Countries come back synchronously, unlike authenticate and getLegalText, which answer
     * through callbacks.
     */
    List<Country> getSupportedCountries();

    /**
     * States are requested per country, so the list depends on which Country is passed.
     */
    List<State> getStates(Country country);

    /**
     * The getters from here on return service objects whose types do not follow the getter names.
     * For example, getConsumerSubscriptionManager returns an InsuranceService.
     */
    VisitService getVisitManager();

    ConsumerService getConsumerManager();

    /**
     * Unlike the getters around it, the legal text for a disclaimer arrives through the callback,
     * not as a return value.
     */
    void getLegalText(Disclaimer disclaimer, ResponseCallback<String, ErrorResponse> callback);

    AppointmentService getConsumerAppointmentManager();

    ProviderSearchService getPracticeProvidersManager();

    InsuranceService getConsumerSubscriptionManager();

    MessageService getSecureMessageManager();

    PharmacyService getConsumerPharmacyManager();

    PaymentService getConsumerPaymentManager();

    /**
     * This method will provide a model to work with to draft out a new address.
     * @return - a new address model to add attributes to.
     */
    Address getNewAddress();

    /**
     * Get a new draft Message Attachment
     *
     * @return a new draft Message Attachment
     */
    MessageDraft getNewUploadAttachment();

    /**
     * Gets one of the base links the server returned when the API key was validated.
     *
     * @param key the link name, e.g. "practiceSearch"
     * @return the link, or null when the server did not return one of that name
     */
    RestLink getBaseLink(String key);
}
