package app.api.service;

import app.consumer.ConsumerMember;
import app.model.NamedItem;
import app.model.State;
import app.model.provider.AvailableProviders;
import app.model.provider.CostEstimate;
import app.model.provider.Provider;
import app.model.provider.ProviderDetails;
import app.model.provider.ProviderSpecialty;
import app.model.ErrorResponse;
import app.model.scheduling.CategoryItem;
import app.model.scheduling.SchedulingOptions;
import app.model.scheduling.VisitOptions;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Provider search operations. Every method returns void, and results arrive only through the
 * ResponseCallback. availabilityCount, maxSearchDays and maxResults are boxed Integers, so callers
 * may pass null and implementations must check before unboxing. getProvider takes the Provider
 * before the ConsumerMember, the reverse of the argument order used by the other methods.
 */
public interface ProviderSearchService {

    /**
     * Makes a search request for a list of future provider availability
     *
     * @param consumer the consumer member
     * @param visitOption the visit options
     * @param providerId the provider ID
     * @param locationId the named item
     * @param minDate the minimum date
     * @param availabilityCount the availability count
     * @param maxSearchDays the maximum number of search days
     * @param callback a callback to get the results on success or failure
     */
    public void findFutureAvailableProviders(ConsumerMember consumer,
            VisitOptions visitOption, String providerId, NamedItem locationId,
            Date minDate, Integer availabilityCount, Integer maxSearchDays,
            ResponseCallback<AvailableProviders, ErrorResponse> callback);

    /**
     * Returns a cost estimate for a specific provider.
     *
     * @param consumer the consumer
     * @param provider the provider details
     * @param callback a callback
     */
    void getEstimatedVisitCost(ConsumerMember consumer, ProviderDetails provider,
            ResponseCallback<CostEstimate, ErrorResponse> callback);

    /**
     * Gets a list of on-demand specialties.
     *
     * @param consumer the consumer
     * @param visitOptions the visit options
     * @param searchText the search text
     * @param callback a callback for processing the response
     */
    void getOnDemandSpecialties(ConsumerMember consumer, VisitOptions visitOptions,
            String searchText, ResponseCallback<List<CategoryItem>, ErrorResponse> callback);

    /**
     * Gets a list of providers for the search.
     *
     * @param consumer the consumer making the request
     * @param visitOption the visit options
     * @param category the category
     * @param searchText the search text
     * @param locations the locations
     * @param specialties the specialties to search for
     * @param state the state
     * @param locationId the named item
     * @param maxResults the maximum number of results to return
     * @param callback a callback for processing the response
     */
    void findProviders(ConsumerMember consumer, VisitOptions visitOption,
            CategoryItem category, String searchText, Set<String> locations,
            Set<ProviderSpecialty> specialties, State state, NamedItem locationId,
            Integer maxResults, ResponseCallback<List<Provider>, ErrorResponse> callback);

    /**
     * Find details for a specific provider.
     *
     * @param provider the provider whose details are to be fetched
     * @param consumer the consumer doing the query
     * @param callback a callback for processing the response
     */
    void getProvider(Provider provider, ConsumerMember consumer,
            ResponseCallback<ProviderDetails, ErrorResponse> callback);

    /**
     * Gets the practices for a consumer.
     *
     * @param consumer the consumer making the request
     * @param callback a callback for processing the response
     */
    void getPractices(ConsumerMember consumer,
            ResponseCallback<List<SchedulingOptions>, ErrorResponse> callback);
}
