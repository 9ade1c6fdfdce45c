package app.api.service;

import app.consumer.ConsumerMember;
import app.model.Address;
import app.model.Country;
import app.model.ErrorResponse;
import app.model.State;
import app.model.location.ProviderLocation;

import java.util.List;

/**
 * Services related to pharmacy and delivery information
 */
public interface PharmacyService {

    /**
     * Gets a preferred pharmacy for a consumer.
     *
     * @param consumer the consumer whose preferred pharmacy is to be fetched
     * @param callback the callback that is called when the result is ready
     */
    void getConsumerPharmacy(ConsumerMember consumer,
            ResponseCallback<ProviderLocation, ErrorResponse> callback);

    /**
     * Searches for pharmacies.
     *
     * @param city the city to search in
     * @param zipCode the zip code to narrow the search
     * @param state the state to narrow the search
     * @param pharmacyName the pharmacy name
     * @param callback the callback that is called when the result is ready
     */
    void getPharmacies(String city, String zipCode, State state,
            String pharmacyName, ValidatingCallback<List<ProviderLocation>, ErrorResponse> callback);

    /**
     * Updates a consumer's preferred pharmacy.
     *
     * @param consumer the consumer whose preferred pharmacy is to be updated
     * @param pharmacy the pharmacy to store as preferred
     * @param callback the callback that is called when the result is ready
     */
    void updateConsumerPharmacy(ConsumerMember consumer, ProviderLocation pharmacy,
            ResponseCallback<Void, ErrorResponse> callback);

    /**
     * Gets a consumer's shipping address.
     *
     * @param consumer the consumer whose address is to be fetched
     * @param callback the callback that is called when the result is ready
     */
    void getShippingAddress(ConsumerMember consumer,
            ResponseCallback<Address, ErrorResponse> callback);

    /**
     * Updates a consumer's shipping address.
     *
     * @param consumer the consumer whose address is to be updated
     * @param address the shipping address
     * @param callback the callback that is called when the result is ready
     */
    void updateShippingAddress(ConsumerMember consumer, Address address,
            ValidatingCallback<Address, ErrorResponse> callback);

    /**
     * Gets a list of pharmacies near a location.
     *
     * @param latitude geographical latitude
     * @param longitude geographical longitude
     * @param milesAway the distance in miles
     * @param chain the chain flag
     * @param callback the callback that is called when the result is ready
     */
    void getPharmacies(float latitude, float longitude, int milesAway, boolean chain,
            ResponseCallback<List<ProviderLocation>, ErrorResponse> callback);

    /**
     * Gets the valid shipping states for a country.
     *
     * @param country the country of the shipping address
     * @return a list of valid shipping states
     */
    List<State> getValidShippingStates(Country country);
}
