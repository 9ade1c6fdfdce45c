package com.taldavo.sdk.internal.api;

import com.taldavo.sdk.internal.entity.PracticesCategoriesImpl;
import com.taldavo.sdk.internal.entity.practice.OnDemandSpecialtyImpl;
import com.taldavo.sdk.internal.entity.practice.PracticeImpl;
import com.taldavo.sdk.internal.entity.provider.AvailableProvidersImpl;
import com.taldavo.sdk.internal.entity.provider.EstimatedVisitCostImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderInfoImpl;
import com.taldavo.sdk.internal.entity.wrapper.AvailabilityWrapper;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.List;
import java.util.Set;

/**
 * Retrofit interface for practice and provider searches. Every call takes the Authorization value
 * and the endpoint of a link chosen by the caller. Retrofit leaves out query parameters passed as
 * null.
 */
@SuppressWarnings("EmptyMethod")
public interface PracticeProvidersAPI {

    /**
     * Get the practices available to the consumer (consumer link practices)
     *
     * @return a list of practices
     */
    @GET
    @Headers("Accept: application/json")
    Call<List<PracticeImpl>> getPractices(@Header("Authorization") String authorization, @Url String url);

    /**
     * Get the consumer's practices with their categories (consumer link practicesWithCategories)
     *
     * @return the practices and categories
     */
    @GET
    @Headers("Accept: application/json")
    Call<PracticesCategoriesImpl> getPracticesWithCategories(@Header("Authorization") String authorization, @Url String url);

    /**
     * Search practices (base link practiceSearch)
     *
     * @param memberId the encrypted id of the consumer, or null
     * @param sourceId the source id of the practice, or null
     * @param language the resource key of the language, or null
     * @return a list of practices
     */
    @GET
    @Headers("Accept: application/json")
    Call<List<PracticeImpl>> findPractices(@Header("Authorization") String authorization, @Url String url,
            @Query("memberId") String memberId, @Query("sourceId") String sourceId,
            @Query("language") String language);

    /**
     * Retrieve a practice (practice href)
     *
     * @return the practice
     */
    @GET
    @Headers("Accept: application/json")
    Call<PracticeImpl> getPractice(@Header("Authorization") String authorization, @Url String url);

    /**
     * Get the on demand specialties of a practice (practice link specialtiesInPracticeSearch)
     *
     * @param memberId the encrypted id of the consumer
     * @param state    the state code, or null
     * @return a list of specialties
     */
    @GET
    @Headers("Accept: application/json")
    Call<List<OnDemandSpecialtyImpl>> getOnDemandSpecialties(@Header("Authorization") String authorization, @Url String url,
            @Query("memberId") String memberId, @Query("state") String state);

    /**
     * Get the providers of a practice (practice link providersInPracticeSearch)
     *
     * @param memberId the encrypted id of the consumer, or null
     * @param page     the page number
     * @return a list of providers
     */
    @GET
    @Headers("Accept: application/json")
    Call<List<ProviderInfoImpl>> findProvidersInPractice(@Header("Authorization") String authorization, @Url String url,
            @Query("memberId") String memberId, @Query("page") Integer page);

    /**
     * Search providers (base link providerSearch)
     *
     * @param memberId            the encrypted id of the consumer, or null
     * @param practiceId          the encrypted id of the practice, or null
     * @param onDemandSpecialtyId the encrypted id of the specialty, or null
     * @param providerName        the provider name, or null
     * @param locale              the provider locales, or null
     * @param providerTypes       the resource keys of the provider types, or null
     * @param state               the state code, or null
     * @param language            the resource key of the language, or null
     * @param page                the page number
     * @return a list of providers
     */
    @GET
    @Headers("Accept: application/json")
    Call<List<ProviderInfoImpl>> findProviders(@Header("Authorization") String authorization, @Url String url,
            @Query("memberId") String memberId,
            @Query("practiceId") String practiceId,
            @Query("onDemandSpecialtyId") String onDemandSpecialtyId,
            @Query("providerName") String providerName,
            @Query("locale") Set<String> locale,
            @Query("providerTypes") Set<String> providerTypes,
            @Query("state") String state,
            @Query("language") String language,
            @Query("page") Integer page);

    /**
     * Retrieve a provider (provider href)
     *
     * @return the provider
     */
    @GET
    @Headers("Accept: application/json")
    Call<ProviderImpl> getProvider(@Header("Authorization") String authorization, @Url String url);

    /**
     * Get the estimated cost of a visit with a provider (provider link estimatedCost)
     *
     * @param memberId the encrypted id of the consumer
     * @return the estimate
     */
    @GET
    @Headers("Accept: application/json")
    Call<EstimatedVisitCostImpl> getEstimatedVisitCost(@Header("Authorization") String authorization, @Url String url,
            @Query("memberId") String memberId);

    /**
     * Get the dates a provider is available (provider link availability)
     *
     * @param startDate the date to start from, or null
     * @param now       the current time
     * @param timeZone  the id of the time zone of both dates
     * @param maxDates  the maximum number of dates, or null
     * @return a wrapper holding ISO dates
     */
    @GET
    @Headers("Accept: application/json")
    Call<AvailabilityWrapper> getProviderAvailability(@Header("Authorization") String authorization, @Url String url,
            @Query("startDate") String startDate, @Query("now") String now,
            @Query("timeZone") String timeZone, @Query("maxDates") Integer maxDates);

    /**
     * Get the dates on which providers of a practice are available (base link
     * practiceFutureAvailabilitySearch)
     *
     * @param memberId   the encrypted id of the consumer
     * @param practiceId the encrypted id of the practice
     * @param reason     the visit reason
     * @param language   the resource key of the language, or null
     * @param startDate  the date to start from, or null
     * @param now        the current time
     * @param timeZone   the id of the time zone of both dates
     * @param page       the page number, or null
     * @param pageSize   the page size, or null
     * @return a wrapper holding ISO dates
     */
    @GET
    @Headers("Accept: application/json")
    Call<AvailabilityWrapper> getFutureAvailableDates(@Header("Authorization") String authorization, @Url String url,
            @Query("memberId") String memberId,
            @Query("practiceId") String practiceId,
            @Query("reason") String reason,
            @Query("language") String language,
            @Query("startDate") String startDate,
            @Query("now") String now,
            @Query("timeZone") String timeZone,
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize);

    /**
     * Get the providers of a practice available on future dates (base link
     * providerFutureAvailabilitySearch); same arguments as getFutureAvailableDates
     *
     * @return the available providers with their time slots
     */
    @GET
    @Headers("Accept: application/json")
    Call<AvailableProvidersImpl> getFutureAvailableProviders(@Header("Authorization") String authorization, @Url String url,
            @Query("memberId") String memberId,
            @Query("practiceId") String practiceId,
            @Query("reason") String reason,
            @Query("language") String language,
            @Query("startDate") String startDate,
            @Query("now") String now,
            @Query("timeZone") String timeZone,
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize);
}
