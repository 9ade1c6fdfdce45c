package com.taldavo.sdk.internal.consumer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldavo.sdk.internal.api.ConfigurationAPI;
import com.taldavo.sdk.internal.api.ConsumerAPI;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.network.ErrorParsingCallback;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.util.ValidationUtils;

import sdk.client.SdkClient;
import app.api.error.ApiRuntimeException;
import app.api.service.PharmacyService;
import app.api.service.ResponseCallback;
import app.api.service.ValidatingCallback;
import app.model.Address;
import app.model.Country;
import app.model.ErrorResponse;
import app.model.State;
import app.consumer.ConsumerMember;
import app.model.location.ProviderLocation;

import java.util.HashMap;
import java.util.List;

/**
 * Internal SDK pharmacy-related service provider implementation.
 *
 * <p>Used to fetch pharmacies for a given location or the pharmacies associated
 * with the given consumer; to set the pharmacy associated with a consumer.</p>
 *
 */
public class PharmacyManager extends BaseApiService implements PharmacyService {

    private static final String TAG = "com.taldavo.sdk.internal.b.e";

    public PharmacyManager(@NonNull final SdkClient sdk) {
        super(sdk);
    }

    /**
     * Retrieves the list of {@link ProviderLocation} associated with
     * the provided {@link ConsumerMember}.
     *
     * @param consumer              The consumer whose pharmacies to retrieve
     * @param pharmaciesCallback The callback for retrieving the list of Pharmacies associated
     *                           with the provided {@link ConsumerMember}
     */
    public void getConsumerPharmacies(@NonNull final ConsumerMember consumer,
                                      @NonNull final ResponseCallback<List<ProviderLocation>, ErrorResponse> pharmaciesCallback) {
        SdkLogger.debug(TAG, "getConsumerPharmacies starting");
        // Unlike the single-pharmacy and shipping calls, this path only checks the consumer token;
        // the link is not checked for support.
        final String apiUrl = ((AbsSDKEntity) consumer).getLink("pharmacies").getUrl();
        final String opaqueAuthToken = getUserAuth(apiUrl);

        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(opaqueAuthToken));

        final ConsumerAPI api = serviceFactory.createService(apiUrl, ConsumerAPI.class);
        api.getConsumerPharmacies(opaqueAuthToken, getEndpoint(apiUrl)).enqueue(new ErrorParsingCallback<>(pharmaciesCallback));
    }

    /**
     * Sets the pharmacy associated with the provided {@link ConsumerMember}.
     *
     * @param consumer           The consumer whose pharmacy is being set
     * @param newPharmacy        The pharmacy being associated with the provided consumer
     * @param assignPharmacyCallback The callback indicating whether or not the update was successful
     */
    @Override
    public void updateConsumerPharmacy(@NonNull final ConsumerMember consumer,
                                       @NonNull final ProviderLocation newPharmacy,
                                       @NonNull final ResponseCallback<Void, ErrorResponse> assignPharmacyCallback) {
        SdkLogger.debug(TAG, "updateConsumerPharmacy starting");
        final AbsSDKEntity abstractConsumer = (AbsSDKEntity) consumer;
        // The "pharmacy" link is used both to read and to update the consumer's pharmacy; the HTTP
        // call chosen decides which.
        final String apiUrl = abstractConsumer.getLink("pharmacy").getUrl();
        final String opaqueAuthToken = getUserAuth(apiUrl);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(opaqueAuthToken),
                new ValidationUtils.LinkSupportedCheck(abstractConsumer, "pharmacy")
        );

        final ConsumerAPI api = serviceFactory.createService(apiUrl, ConsumerAPI.class);
        api.updateConsumerPharmacy(
                opaqueAuthToken, getEndpoint(apiUrl), ((AbsIdEntity) newPharmacy).getId().getEncryptedId())
                .enqueue(new ErrorParsingCallback<>(assignPharmacyCallback));
    }

    /**
     * Retrieves the pharmacy associated with the provided {@link ConsumerMember}.
     *
     * @param consumer              The consumer who requested this pharmacy. It should be associated
     *                              with the opaqueAuthToken
     * @param pharmacyCallback The callback indicating success with the Pharmacy {@link ProviderLocation}
     */
    @Override
    public void getConsumerPharmacy(@NonNull final ConsumerMember consumer,
                                    @NonNull final ResponseCallback<ProviderLocation, ErrorResponse> pharmacyCallback) {
        SdkLogger.debug(TAG, "getConsumerPharmacy starting");
        final AbsSDKEntity abstractConsumer = (AbsSDKEntity) consumer;
        final String apiUrl = abstractConsumer.getLink("pharmacy").getUrl();
        final String opaqueAuthToken = getUserAuth(apiUrl);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(opaqueAuthToken),
                new ValidationUtils.LinkSupportedCheck(abstractConsumer, "pharmacy")
        );

        final ConsumerAPI api = serviceFactory.createService(apiUrl, ConsumerAPI.class);
        api.getConsumerPharmacy(opaqueAuthToken, getEndpoint(apiUrl)).enqueue(new ErrorParsingCallback<>(pharmacyCallback));
    }

    /**
     * Retrieves the list of Pharmacies near the geographic point provided by the latitude and longitude.
     *
     * @param latitude          The lat coordinate of the geographic point to fetch nearby pharmacies
     * @param longitude         The long coordinate of the geographic point to fetch nearby pharmacies
     * @param searchDistance    The distance from the provided geographic point to search for
     *                          pharmacies, similar to a "search radius"; must be greater than 0 and
     *                          no more than 50
     * @param nameSearchOption  An additional search option passed to the server
     * @param pharmaciesCallback The callback indicating success with the list of Pharmacy {@link ProviderLocation}s or an error with the {@link ErrorResponse}
     */
    @Override
    public void getPharmacies(final float latitude, final float longitude,
                              final int searchDistance,
                              final boolean nameSearchOption,
                              @NonNull final ResponseCallback<List<ProviderLocation>, ErrorResponse> pharmaciesCallback) {
        SdkLogger.debug(TAG, "getPharmacies (lat/long) starting");
        // The search uses a base link and anonymous auth, so no consumer is needed. This is why
        // the consumer overloads can ignore their consumer argument.
        final String apiUrl = getSdk().getBaseLink("pharmaciesNearMe").getUrl();

        // The range check runs before any request is built, so an out-of-range point or radius
        // never reaches the server.
        ValidationUtils.validateAll(
                new LocationRangeCheck(latitude, longitude, searchDistance)
        );

        final ConfigurationAPI api = serviceFactory.createService(apiUrl, ConfigurationAPI.class);
        api.getPharmacies(getAnonymousAuth(), getEndpoint(apiUrl), latitude, longitude, searchDistance, nameSearchOption)
                .enqueue(new ErrorParsingCallback<>(pharmaciesCallback));
    }

    /**
     * Same as the lat/long search; the consumer is not used.
     */
    public void getPharmacies(@NonNull final ConsumerMember consumer, final float latitude, final float longitude,
                              final int searchDistance, final boolean nameSearchOption,
                              @NonNull final ResponseCallback<List<ProviderLocation>, ErrorResponse> pharmaciesCallback) {
        // The consumer is accepted only to match the signature and is not passed on.
        getPharmacies(latitude, longitude, searchDistance, nameSearchOption, pharmaciesCallback);
    }

    /**
     * Same as the partial address search; the consumer is not used.
     */
    public void getPharmacies(@NonNull final ConsumerMember consumer, @Nullable final String city,
                              @Nullable final String streetAddress, @Nullable final State state,
                              @Nullable final String zip,
                              @NonNull final ValidatingCallback<List<ProviderLocation>, ErrorResponse> pharmaciesCallback) {
        // The consumer is accepted only to match the signature and is not passed on.
        getPharmacies(city, streetAddress, state, zip, pharmaciesCallback);
    }

    /**
     * Retrieves the list of Pharmacies based on the partial address information provided.
     *
     * @param city           The city from the partial address information
     * @param streetAddress  The street address from the partial address information
     * @param state          The state from the partial address information
     * @param zip            The zip from the partial address information
     * @param pharmaciesCallback The callback indicating success with an list of Pharmacy {@link ProviderLocation}s
     */
    @Override
    public void getPharmacies(@Nullable final String city, @Nullable final String streetAddress,
                              @Nullable final State state, @Nullable final String zip,
                              @NonNull final ValidatingCallback<List<ProviderLocation>, ErrorResponse> pharmaciesCallback) {
        SdkLogger.debug(TAG, "getPharmacies (city/state/zip) starting");
        final String apiUrl = getSdk().getBaseLink("pharmacySearch").getUrl();

        final HashMap<String, String> validations = new HashMap<>();
        // Passing false makes the zip optional; only a zip that is present is checked. City,
        // street and state are not validated, and all four may be null.
        ValidationUtils.checkZipCodeRequired(false, null, zip, validations);

        if (!validations.isEmpty()) {
            // Only the count of messages is logged, not their contents.
            SdkLogger.warn(TAG, "getPharmacies (city/state/zip) validation failed with " + validations.size() + " messages");
            pharmaciesCallback.onValidationFailure(validations);
            return;
        }

        final ConfigurationAPI api = serviceFactory.createService(apiUrl, ConfigurationAPI.class);
        // A null state is sent as a null code rather than being rejected.
        final String stateCode = state == null ? null : state.getCode();
        api.getPharmacies(getAnonymousAuth(), getEndpoint(apiUrl), city, streetAddress, stateCode, zip)
                .enqueue(new ErrorParsingCallback<>(pharmaciesCallback));
    }

    /**
     * Gets the shipping address for the given {@link ConsumerMember}.
     *
     * @param consumer        The consumer for which to retrieve the shipping address
     * @param addressCallback The callback indicating success with the consumer's shipping address {@link Address}
     */
    @Override
    public void getShippingAddress(@NonNull final ConsumerMember consumer,
                                   @NonNull final ResponseCallback<Address, ErrorResponse> addressCallback) {
        SdkLogger.debug(TAG, "getShippingAddress starting");
        final AbsSDKEntity abstractConsumer = (AbsSDKEntity) consumer;
        final String apiUrl = abstractConsumer.getLink("shipping").getUrl();
        final String opaqueAuthToken = getUserAuth(apiUrl);

        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(opaqueAuthToken),
                new ValidationUtils.LinkSupportedCheck(abstractConsumer, "shipping")
        );

        final ConsumerAPI api = serviceFactory.createService(apiUrl, ConsumerAPI.class);
        api.getShippingAddress(opaqueAuthToken, getEndpoint(apiUrl)).enqueue(new ErrorParsingCallback<>(addressCallback));
    }

    /**
     * Update the shipping information for the given {@link ConsumerMember}.
     *
     * @param consumer     The consumer for whom to update the shipping address
     * @param address         The consumer's new shipping address parts
     * @param updateCallback The callback indicating success with the new shipping address {@link Address}
     */
    @Override
    public void updateShippingAddress(@NonNull final ConsumerMember consumer,
                                      @NonNull final Address address,
                                      @NonNull final ValidatingCallback<Address, ErrorResponse> updateCallback) {
        SdkLogger.debug(TAG, "updateShippingAddress starting");
        final AbsSDKEntity abstractConsumer = (AbsSDKEntity) consumer;
        final String apiUrl = abstractConsumer.getLink("shipping").getUrl();
        final String opaqueAuthToken = getUserAuth(apiUrl);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(opaqueAuthToken),
                new ValidationUtils.LinkSupportedCheck(abstractConsumer, "shipping")
        );
        final HashMap<String, String> validations = new HashMap<>();
        // The SDK validates the whole address into the map. Any entry stops the update before the
        // request is built.
        getSdk().validateAddress(address, validations);
        if (!validations.isEmpty()) {
            // there are validation errors. fail
            updateCallback.onValidationFailure(validations);
            return;
        }
        final ConsumerAPI api = serviceFactory.createService(apiUrl, ConsumerAPI.class);
        // The state is optional here too; a null state is sent as a null code.
        final String stateCode = address.getState() == null ? null : address.getState().getCode();
        api.updateShippingAddress(opaqueAuthToken, getEndpoint(apiUrl),
                address.getAddress1(), address.getAddress2(),
                address.getCity(), stateCode, address.getZipCode())
                .enqueue(new ErrorParsingCallback<>(updateCallback));
    }

    /**
     * Retrieves the list of valid states for the given {@link Country}, which can be used when requesting pharmacies.
     *
     * @param country The country for which to retrieve its valid states
     * @return The list of states for the given {@link Country}
     */
    @NonNull
    public List<State> getValidPharmacyStates(@NonNull final Country country) {
        return getSdk().getCountryWithStates(country).getStates();
    }

    /**
     * Retrieves the list of valid states for the given {@link Country}, which can be used when requesting shipping
     * information.
     *
     * @param country The country for which to retrieve its valid states
     * @return The list of states for the given {@link Country}
     */
    @NonNull
    @Override
    public List<State> getValidShippingStates(@NonNull final Country country) {
        return getSdk().getCountryWithStates(country).getStates();
    }

    /**
     * Checks that latitude, longitude and search radius are within their allowed ranges.
     */
    public static class LocationRangeCheck extends ValidationUtils.Validation {
        /**
         * The inputs are fixed at construction, but the three validity flags are only set by
         * isValid().
         */
        public final float latitude;
        public final float longitude;
        public final int radius;
        /**
         * The flags default to false, so if getMessage() runs before isValid(), it reports all
         * three values as invalid.
         */
        public boolean isLatitudeValid;
        public boolean isLongitudeValid;
        public boolean isRadiusValid;

        /**
         * Nothing is checked here; range checking happens in isValid().
         */
        public LocationRangeCheck(final float lat, final float lng, final int radius) {
            super(null);
            this.latitude = lat;
            this.longitude = lng;
            this.radius = radius;
        }

        @Override
        public RuntimeException toException() {
            // The exception carries the combined message, so it lists every failing value, not
            // just the first.
            return new ApiRuntimeException(getMessage());
        }

        @Override
        public String getMessage() {
            // Messages are joined with single spaces. For example, latitude 95 and radius 60 give
            // "Invalid Latitude - 95.0 : Must be between -90 and 90. Invalid Radius - 60 : Must be
            // greater than 0 and no more than 50."
            final StringBuilder b = new StringBuilder();
            if (!isLatitudeValid) {
                b.append("Invalid Latitude - ").append(latitude).append(" : Must be between -90 and 90.");
            }
            if (!isLongitudeValid) {
                if (b.length() != 0) {
                    b.append(" ");
                }
                b.append("Invalid Longitude - ").append(longitude).append(" : Must be between -180 and 180.");
            }
            if (!isRadiusValid) {
                if (b.length() != 0) {
                    b.append(" ");
                }
                b.append("Invalid Radius - ").append(radius).append(" : Must be greater than 0 and no more than 50.");
            }
            return b.toString();
        }

        @Override
        public boolean isValid() {
            // All bounds are inclusive: latitude from -90 to 90 and longitude from -180 to 180. A
            // NaN fails every comparison, so it is reported as invalid.
            isLatitudeValid = latitude <= 90f && latitude >= -90f;
            isLongitudeValid = longitude <= 180f && longitude >= -180f;
            // The radius must be in the range 1-50. Zero and negative values are rejected, while
            // exactly 50 passes.
            isRadiusValid = radius > 0 && radius <= 50;
            // All three flags are computed before they are combined, so getMessage() can report
            // every failing value, not only the first.
            return isLatitudeValid && isLongitudeValid && isRadiusValid;
        }
    }
}
