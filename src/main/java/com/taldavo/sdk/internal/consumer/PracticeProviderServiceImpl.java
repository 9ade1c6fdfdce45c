package com.taldavo.sdk.internal.consumer;

import android.text.TextUtils;
import android.widget.ImageView;

import com.taldavo.sdk.internal.api.PracticeProvidersAPI;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.Id;
import com.taldavo.sdk.internal.entity.LanguageImpl;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.practice.OnDemandSpecialtyImpl;
import com.taldavo.sdk.internal.entity.practice.PracticeImpl;
import com.taldavo.sdk.internal.entity.practice.SubCategoryImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderInfoImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderTypeImpl;
import com.taldavo.sdk.internal.entity.wrapper.AvailabilityWrapper;
import com.taldavo.sdk.internal.network.ErrorParsingCallback;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.util.ValidationUtils;

import sdk.client.SdkClient;
import app.model.ErrorResponse;
import app.model.NamedItem;
import app.model.ParcelableEntity;
import app.model.State;
import app.consumer.ConsumerMember;
import app.model.provider.AvailableProviders;
import app.model.provider.CostEstimate;
import app.model.provider.Provider;
import app.model.provider.ProviderDetails;
import app.model.provider.ProviderSpecialty;
import app.model.scheduling.CategoryGroup;
import app.model.scheduling.CategoryItem;
import app.model.scheduling.SchedulingOptions;
import app.model.scheduling.VisitOptions;
import app.api.service.ProviderSearchService;
import app.api.service.ResponseCallback;
import app.api.service.image.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

/**
 * An implementation of {@link ProviderSearchService} to support practice and provider searching.
 */
public class PracticeProviderServiceImpl extends BaseApiService implements ProviderSearchService {
    /**
     * The tag is the interface's name, so log lines from this class are labelled with
     * ProviderSearchService.
     */
    private static final String TAG = ProviderSearchService.class.getName();

    /**
     * Construct a new {@link PracticeProviderServiceImpl}.
     *
     * @param sdk the {@link SdkClient} to associate with this service.
     */
    public PracticeProviderServiceImpl(final SdkClient sdk) {
        super(sdk);
    }

    /**
     * Collect the practices for the given list of sub-categories.
     */
    private List<SchedulingOptions> collectPracticesForSubCategories(final Map<Id, List<SchedulingOptions>> allPracticesBySubCategoryId, final List<SubCategoryImpl> subCategories) {
        // A Set collapses a practice found under several of the requested sub-categories. With P1
        // under both A and B, asking for [A, B] yields [P1] once. The returned order follows the
        // HashSet, not the order of the sub-categories or the practices.
        final Set<SchedulingOptions> practicesForCategory = new HashSet<>();
        for (final SubCategoryImpl subCategory : subCategories) {
            final List<SchedulingOptions> subCategoryPractices = allPracticesBySubCategoryId.get(subCategory.getId());
            // Sub-categories with no indexed practice are skipped, so an empty or unmatched
            // sub-category list yields an empty list, never null.
            if (subCategoryPractices != null) {
                practicesForCategory.addAll(subCategoryPractices);
            }
        }
        return new ArrayList<>(practicesForCategory);
    }

    /**
     * Index the {@link PracticeImpl}s by the value of their {@link SubCategoryImpl} ID. There will be 1 key for every sub-category ID
     * found in the given practices. There will be 1 list entry for every practice that contains this {@link SubCategoryImpl} id.
     */
    private Map<Id, List<SchedulingOptions>> indexPracticesByCategoryId(final List<PracticeImpl> practices) {
        // Builds an inverted index from sub-category id to practices. For example, P1 with ids {A,
        // B} and P2 with {B} gives A -> [P1] and B -> [P1, P2]. A practice with no sub-category
        // ids adds no key, and one listing the same id twice is added twice to that id's list.
        final HashMap<Id, List<SchedulingOptions>> practiceToCategoryIndex = new HashMap<>();
        for (final PracticeImpl practice : practices) {
            for (final Id categoryId : practice.getSubCategoryIds()) {
                List<SchedulingOptions> practicesForCategory = practiceToCategoryIndex.get(categoryId);
                if (practicesForCategory == null) {
                    practicesForCategory = new ArrayList<>();
                    practiceToCategoryIndex.put(categoryId, practicesForCategory);
                }
                practicesForCategory.add(practice);
            }
        }
        return practiceToCategoryIndex;
    }

    /**
     * Common method to handle the search for practices.
     *
     * @param sourceId null, or else the ID of the source practice to search by.
     */
    private void searchPractices(final ConsumerMember member, final NamedItem language, final String sourceId, final ResponseCallback<List<VisitOptions>, ErrorResponse> callback) {
        final SdkClient sdk = getSdk();
        final String url = sdk.getBaseLink("practiceSearch").getUrl();
        final String userTokenAuth = getUserAuth(url);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerAuthCheck(member, userTokenAuth)
        );
        final PracticeProvidersAPI endpoint = serviceFactory.createService(url, PracticeProvidersAPI.class);
        // member may be null, since findPracticesBySourceId passes null, and a null member sends a
        // null encrypted id. A null language sends a null resource key, and sourceId is forwarded
        // unchanged.
        final Call practicesResponseCall = endpoint.findPractices(getUserOrAnonymousAuth(url), getEndpoint(url), member == null ? null : ((ConsumerImpl) member).getId().getEncryptedId(), sourceId, (language == null ? null : ((LanguageImpl) language).getResourceKey()));
        practicesResponseCall.enqueue(new ErrorParsingCallback<>(callback));
    }

    /**
     * Find the future available dates within the given {@link VisitOptions}. The dates are requested in the device's default time zone.
     *
     * @param consumer     the {@link ConsumerMember} making the request.
     * @param visitOptions the {@link VisitOptions} in which to search for availability.
     * @param reason       The visit reason.
     * @param language     The {@link NamedItem} representing the language, or null.
     * @param startDate    the date on which to start a time range to find available dates.
     * @param page         the page number.
     * @param pageSize     the size of the page of results
     * @param callback     the {@link ResponseCallback} to call with the list of available local dates.
     */
    public void findFutureAvailableDates(final ConsumerMember consumer, final VisitOptions visitOptions, final String reason, final NamedItem language, final Date startDate,
                                         final Integer page,
                                         final Integer pageSize,
                                         final ResponseCallback<List<Date>, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "findFutureAvailableDates starting");
        final SdkClient sdk = getSdk();
        final String url = sdk.getBaseLink("practiceFutureAvailabilitySearch").getUrl();
        final String authToken = getUserAuth(url);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(authToken)
        );
        final PracticeProvidersAPI endpoint = serviceFactory.createService(url, PracticeProvidersAPI.class);
        // The current instant is read once, so the "now" value sent matches a single moment. Both
        // it and the optional start date are formatted in the device's default zone, and that
        // zone's id is sent alongside them.
        final Date now = new Date();
        // consumer and visitOptions are cast to AbsIdEntity without a null check, so both must be
        // non-null entities of that type. A null reason is sent as an empty string, while a null
        // language or startDate is sent as null.
        final Call<AvailabilityWrapper> fetchDatesResponse = endpoint.getFutureAvailableDates(authToken, getEndpoint(url), ((AbsIdEntity) consumer).getId().getEncryptedId(), ((AbsIdEntity) visitOptions)
                .getId().getEncryptedId(), reason != null ? reason : "", (language == null ? null : ((LanguageImpl) language).getResourceKey()),
                startDate != null ? ValidationUtils.formatDateInZone(startDate, TimeZone.getDefault()) : null, ValidationUtils.formatDateInZone(now,
                TimeZone.getDefault()), TimeZone.getDefault().getID(), page, pageSize);
        fetchDatesResponse.enqueue(new ErrorParsingCallback<AvailabilityWrapper, SDKErrorImpl>(callback) {
            @Override
            public void onResponse(final Call<AvailabilityWrapper> call, final Response<AvailabilityWrapper> response) {
                // Only when response.isSuccessful() holds is the body unwrapped. Each ISO date string is
                // parsed in the server's order, and an empty date list reaches the callback as an
                // empty list. Every other response goes to the ErrorParsingCallback handling in
                // the superclass.
                if (response.isSuccessful()) {
                    final AvailabilityWrapper wrapper = response.body();
                    final List<String> availabilityDates = wrapper.getAvailableDates();
                    final List<Date> parsedDates = new ArrayList<>();
                    for (final String dateStr : availabilityDates) {
                        parsedDates.add(ValidationUtils.parseIsoDate(dateStr));
                    }
                    // On success the error argument is always null.
                    callback.onResponse(parsedDates, null);
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    @Override
    public void findFutureAvailableProviders(final ConsumerMember consumer, final VisitOptions visitOptions, final String reason, final NamedItem language, final Date startDate,
                                             final Integer page,
                                             final Integer pageSize,
                                             final ResponseCallback<AvailableProviders, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "findFutureAvailableProviders starting");
        final SdkClient sdk = getSdk();
        final String url = sdk.getBaseLink("providerFutureAvailabilitySearch").getUrl();
        final String authToken = getUserAuth(url);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(authToken)
        );
        final PracticeProvidersAPI endpoint = serviceFactory.createService(url, PracticeProvidersAPI.class);
        final Date now = new Date();
        // Takes the same inputs and defaults as findFutureAvailableDates, but the response is
        // handed to the callback without any date parsing.
        final Call fetchProvidersResponse = endpoint.getFutureAvailableProviders(authToken, getEndpoint(url), ((AbsIdEntity) consumer).getId().getEncryptedId(), ((AbsIdEntity) visitOptions).getId().getEncryptedId(),
                reason != null ? reason : "",
                (language == null ? null : ((LanguageImpl) language).getResourceKey()),
                startDate != null ? ValidationUtils.formatDateInZone(startDate, TimeZone.getDefault()) : null, ValidationUtils.formatDateInZone(now, TimeZone.getDefault()),
                TimeZone.getDefault().getID(), page, pageSize);
        fetchProvidersResponse.enqueue(new ErrorParsingCallback<>(callback));
    }
    
    /**
     * Obtain all of the available practices for the given {@link ConsumerMember}.
     * 
     * @param consumer the {@link ConsumerMember} making the request.
     * @param language The {@link NamedItem} representing the language, or null.
     * @param callback the {@link ResponseCallback} to call with a list of the available practices.
     */
    public void findPractices(final ConsumerMember consumer, final NamedItem language,
            final ResponseCallback<List<VisitOptions>, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "findPractices starting");

        // Passes a null sourceId; only findPracticesBySourceId supplies one.
        searchPractices(consumer, language, null, callback);
    }

    /**
     * Obtain the available practices referenced by the given source practice ID.
     * 
     * @param sourcePracticeId the ID of the source practice.
     * @param callback the {@link ResponseCallback} to call with the list of available practices.
     */
    public void findPracticesBySourceId(final String sourcePracticeId, final ResponseCallback<List<VisitOptions>, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "findPracticesBySourceId starting");

        // Neither a member nor a language is given, so only the source practice id narrows the
        // search.
        searchPractices(null, null, sourcePracticeId, callback);
    }

    /**
     * Find {@link Provider}s for the given search conditions.
     *
     * @param consumer       the {@link ConsumerMember} to associate with the search.
     * @param visitOptions   the {@link VisitOptions} to search in.
     * @param categoryItem   the {@link CategoryItem} to use for search.
     * @param providerName   the provider name to search by.
     * @param providerLocale the locales to use for the search.
     * @param providerTypes  the {@link ProviderSpecialty} items to search for; see {@link #getProviderTypes()}.
     * @param queryState     the {@link State} used to query the providers.
     * @param language       The {@link NamedItem} representing the language, or null.
     * @param page           the page number; 0 is used if null.
     * @param callback       the {@link ResponseCallback} to call with the list of available providers.
     */
    @Override
    public void findProviders(final ConsumerMember consumer, final VisitOptions visitOptions, final CategoryItem categoryItem, final String providerName, final Set<String> providerLocale,
    	final Set<ProviderSpecialty> providerTypes, final State queryState, final NamedItem language, final Integer page, final ResponseCallback<List<Provider>, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "findProviders starting");
        final SdkClient sdk = getSdk();
        final Call providersCall;
        // use the providers-in-practice search if there are no conditions on anything except the practice
        if (visitOptions != null && TextUtils.isEmpty(providerName) && providerLocale == null && queryState == null && providerTypes == null && language == null &&  categoryItem == null) {
            SdkLogger.debug(TAG, "using providers-in-practice search");
            // Unlike the advanced search, this URL comes from the visitOptions entity's link
            // rather than from a base link of the SDK.
            final String url = ((AbsSDKEntity) visitOptions).getLink("providersInPracticeSearch").getUrl();
            final String userTokenAuth = getUserAuth(url);
            ValidationUtils.validateAll(
                    new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) visitOptions, "providersInPracticeSearch"),
                    new ValidationUtils.ConsumerAuthCheck(consumer, userTokenAuth)
            );
            final PracticeProvidersAPI endpoint = serviceFactory.createService(url, PracticeProvidersAPI.class);
            // A null page is sent as 0, and a null consumer sends a null encrypted id.
            providersCall = endpoint.findProvidersInPractice(getUserOrAnonymousAuth(url), getEndpoint(url), consumer == null ? null : ((ConsumerImpl) consumer).getId().getEncryptedId(),
                    page != null ? page : 0);
        } else {
            SdkLogger.debug(TAG, "using advanced provider search");
            // The advanced search always uses the SDK-wide "providerSearch" base link, whether or
            // not a practice is given.
            final String url = sdk.getBaseLink("providerSearch").getUrl();
            final String userTokenAuth = getUserAuth(url);
            ValidationUtils.validateAll(
                    new ValidationUtils.ConsumerAuthCheck(consumer, userTokenAuth)
            );
            final PracticeProvidersAPI endpoint = serviceFactory.createService(url, PracticeProvidersAPI.class);
            // providerTypeKeys stays null when providerTypes is null, so "no type filter" is sent
            // as null rather than as an empty set. Each element must be a ProviderTypeImpl, and
            // equal resource keys collapse into one entry.
            Set<String> providerTypeKeys = null;
            if (providerTypes != null) {
                providerTypeKeys = new HashSet<>();
                for (final ProviderSpecialty providerType : providerTypes) {
                    providerTypeKeys.add(((ProviderTypeImpl) providerType).getResourceKey());
                }
            }
            // In this branch consumer, visitOptions and categoryItem are all optional, and each
            // absent one is sent as a null id. A null page becomes 0, as in the other branch.
            providersCall = endpoint.findProviders(getUserOrAnonymousAuth(url), getEndpoint(url), consumer == null ? null : ((AbsIdEntity) consumer).getId().getEncryptedId(),
                    visitOptions != null ? ((AbsIdEntity) visitOptions).getId().getEncryptedId() : null,
                    categoryItem != null ? ((AbsIdEntity) categoryItem).getId().getEncryptedId() : null,
                    providerName, providerLocale, providerTypeKeys, queryState == null ? null : queryState.getCode(),
                    (language == null ? null : ((LanguageImpl) language).getResourceKey()), (page != null ? page : 0));
        }
        providersCall.enqueue(new ErrorParsingCallback<>(callback));
    }

    /**
     * Keeps only providers whose visibility equals "WEB_AVAILABLE", in input order. Visibilities
     * [WEB_AVAILABLE, other, WEB_AVAILABLE] give two providers. Both a null input and an input
     * with no match return null rather than an empty list, so callers must test for null.
     */
    public List<Provider> getAvailableProviders(final List<Provider> providers) {
    	List<Provider> availableProviders = null;
    	if (providers != null) {
    		availableProviders = new ArrayList<>();
    		for (final Provider current : providers) {
    			if ("WEB_AVAILABLE".equals(current.getVisibility())) {
    				availableProviders.add(current);
    			}
    		}
    		// Collapsing an empty result to null keeps "nothing available" and "no input" as the
    		// same return value.
    		if (availableProviders.isEmpty()) {
    			availableProviders = null;
    		}
    	}
    	return availableProviders;
    }

    /**
     * Obtain the estimated cost of a visit for the given provider and user.
     * 
     * @param consumer the {@link ConsumerMember} making the call.
     * @param providerDetails the {@link ProviderDetails} to use in the cost calculation.
     * @param callback the {@link ResponseCallback} to call with the estimate.
     */
    @Override
    public void getEstimatedVisitCost(final ConsumerMember consumer, final ProviderDetails providerDetails, final ResponseCallback<CostEstimate, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "getEstimatedVisitCost starting");
        // providerDetails must carry an "estimatedCost" link. consumer is cast without a null
        // check, so it must be a non-null AbsIdEntity.
        final String url = ((AbsSDKEntity) providerDetails).getLink("estimatedCost").getUrl();
        final String userTokenAuth = getUserAuth(url);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userTokenAuth),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) providerDetails, "estimatedCost")
        );
        final PracticeProvidersAPI endpoint = serviceFactory.createService(url, PracticeProvidersAPI.class);
        // The token that passed ConsumerPresentCheck is sent as-is.
        final Call costEstimateCall = endpoint.getEstimatedVisitCost(userTokenAuth, getEndpoint(url), ((AbsIdEntity) consumer).getId().getEncryptedId());
        costEstimateCall.enqueue(new ErrorParsingCallback<>(callback));
    }

    /**
     * Fetches supported {@link CategoryItem} items
     *
     * @param consumer     the {@link ConsumerMember} to use in the search.
     * @param visitOptions the {@link VisitOptions} item being used to filter the results.
     * @param state        the state being used to filter the results.
     * @param callback     the {@link ResponseCallback} to call with list of available {@link CategoryItem}s.
     */
    @Override
    public void getOnDemandSpecialties(final ConsumerMember consumer, final VisitOptions visitOptions, final String state,
                                       final ResponseCallback<List<CategoryItem>, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "getOnDemandSpecialties starting");
        // The URL comes from the visitOptions' own "specialtiesInPracticeSearch" link, and state
        // is forwarded unchanged.
        final String url = ((AbsSDKEntity) visitOptions).getLink("specialtiesInPracticeSearch").getUrl();
        final String userTokenAuth = getUserAuth(url);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userTokenAuth),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) visitOptions, "specialtiesInPracticeSearch")
        );
        final PracticeProvidersAPI endpoint = serviceFactory.createService(url, PracticeProvidersAPI.class);
        // consumer is cast without a null check, so it must be a non-null AbsIdEntity.
        final Call specialtiesCall = endpoint.getOnDemandSpecialties(userTokenAuth, getEndpoint(url), ((AbsIdEntity) consumer).getId().getEncryptedId(), state);
        specialtiesCall.enqueue(new ErrorParsingCallback<>(callback));
    }
    
    /**
     * Obtain a single practice by drilling into the given {@link VisitOptions} via the corresponding HREF.
     *
     * @param visitOption the {@link VisitOptions} containing the practice HREF.
     * @param callback the {@link ResponseCallback} to call with the practice.
     */
    public void getPractice(final VisitOptions visitOption, final ResponseCallback<SchedulingOptions, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "getPractice starting");
        // No consumer and no validation are involved here. The request goes to the entity's own
        // href with the anonymous token, and the endpoint is derived through apiUtil.
        final String href = ((AbsSDKEntity) visitOption).getHref();
        final PracticeProvidersAPI endpoint = serviceFactory.createService(href, PracticeProvidersAPI.class);
        final Call response = endpoint.getPractice(getAnonymousAuth(), apiUtil.getEndpoint(href));
        response.enqueue(new ErrorParsingCallback<>(callback));
    }

    /**
     * Get all available practices for the given {@link ConsumerMember}.
     * 
     * @param consumer the {@link ConsumerMember} making the request.
     * @param callback the {@link ResponseCallback} to call with a list of the available practices.
     */
    @Override
    public void getPractices(final ConsumerMember consumer, final ResponseCallback<List<SchedulingOptions>, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "getPractices starting");
        // The practices link belongs to the consumer, so consumer must be an AbsSDKEntity carrying
        // a "practices" link.
        final String url = ((AbsSDKEntity) consumer).getLink("practices").getUrl();
        final String userTokenAuth = getUserAuth(url);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userTokenAuth),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) consumer, "practices")
        );
        final PracticeProvidersAPI endpoint = serviceFactory.createService(url, PracticeProvidersAPI.class);
        final Call practicesResponseCall = endpoint.getPractices(getUserOrAnonymousAuth(url), getEndpoint(url));
        practicesResponseCall.enqueue(new ErrorParsingCallback<>(callback));
    }

    /**
     * The casts through List<?> are unchecked and erased, so a practice that is not a
     * PracticeImpl, or a sub-category that is not a SubCategoryImpl, fails only when its element
     * is read during indexing or collecting. The result holds each distinct practice that carries
     * at least one of the group's sub-category ids.
     */
    public List<SchedulingOptions> getPracticesByCategory(final List<SchedulingOptions> practices, final CategoryGroup categoryGroup) {
        final Map<Id, List<SchedulingOptions>> practiceMapByCategoryId = indexPracticesByCategoryId((List<PracticeImpl>) (List<?>) practices);
        return collectPracticesForSubCategories(practiceMapByCategoryId, (List<SubCategoryImpl>) (List<?>) categoryGroup.getSubCategories());
    }

    /**
     * Retrieve the list of available categories for every {@link PracticeImpl} associated with the given {@link ConsumerMember}.
     *
     * @param consumer the {@link ConsumerMember} making the request.
     * @param callback the {@link ResponseCallback} to call with a list of available categories and practices.
     */
    public void getPracticesWithCategories(final ConsumerMember consumer, final ResponseCallback<ParcelableEntity, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "getPractices starting");
        // Same pattern as getPractices, but it reads the consumer's "practicesWithCategories"
        // link.
        final String url = ((AbsSDKEntity) consumer).getLink("practicesWithCategories").getUrl();
        final String userTokenAuth = getUserAuth(url);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userTokenAuth),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) consumer, "practicesWithCategories")
        );
        final PracticeProvidersAPI endpoint = serviceFactory.createService(url, PracticeProvidersAPI.class);
        final Call practicesWithCategoriesResponseCall = endpoint.getPracticesWithCategories(getUserOrAnonymousAuth(url), getEndpoint(url));
        practicesWithCategoriesResponseCall.enqueue(new ErrorParsingCallback<>(callback));
    }

    /**
     * Get the details for the given provider.
     * 
     * @param provider the {@link Provider} to get details for.
     * @param consumer the {@link ConsumerMember} to associate with the search.
     * @param callback the {@link ResponseCallback} to call with the {@link ProviderDetails} for the given provider.
     */
    @Override
    public void getProvider(final Provider provider, final ConsumerMember consumer, final ResponseCallback<ProviderDetails, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "getProvider starting");
        // The provider's own href is used as the request URL rather than a named link relation.
        final String href = ((AbsSDKEntity) provider).getHref();
        final String userTokenAuth = getUserAuth(href);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerAuthCheck(consumer, userTokenAuth)
        );
        final PracticeProvidersAPI endpoint = serviceFactory.createService(href, PracticeProvidersAPI.class);
        final Call providerResponse = endpoint.getProvider(getUserOrAnonymousAuth(href), getEndpoint(href));
        providerResponse.enqueue(new ErrorParsingCallback<>(callback));
    }

    /**
     * Get the available dates for the given {@link ProviderDetails} after the given start {@link Date}. The dates are requested in the
     * device's default time zone.
     * 
     * @param consumer the {@link ConsumerMember} making the request.
     * @param provider the {@link ProviderDetails} to find availability for.
     * @param start the {@link Date} on which to start the search.
     * @param maxDates the number of future dates to return.
     * @param callback the {@link ResponseCallback} to call with the list of available local dates.
     */
    public void getProviderAvailability(final ConsumerMember consumer, final ProviderDetails provider, final Date start, final Integer maxDates, final ResponseCallback<List<Date>, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "getProviderAvailability starting");
        final String url = ((AbsSDKEntity) provider).getLink("availability").getUrl();
        final String userTokenAuth = getUserAuth(url);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(userTokenAuth),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) provider, "availability")
        );
        final PracticeProvidersAPI endpoint = serviceFactory.createService(url, PracticeProvidersAPI.class);
        final Date now = new Date();
        // Here no consumer id is sent, only the provider's availability link. maxDates is passed
        // through as given, including null.
        final Call<AvailabilityWrapper> fetchDatesResponse = endpoint.getProviderAvailability(userTokenAuth, getEndpoint(url),
                start != null ? ValidationUtils.formatDateInZone(start, TimeZone.getDefault()) : null, ValidationUtils.formatDateInZone(now, TimeZone.getDefault()),
                TimeZone.getDefault().getID(), maxDates);
        fetchDatesResponse.enqueue(new ErrorParsingCallback<AvailabilityWrapper, SDKErrorImpl>(callback) {

            @Override
            public void onResponse(final Call<AvailabilityWrapper> call, final Response<AvailabilityWrapper> response) {
                // Same unwrapping as in findFutureAvailableDates: parsed dates keep the server's
                // order, and anything else goes to the superclass handling.
                if (response.isSuccessful()) {
                    final AvailabilityWrapper wrapper = response.body();
                    final List<String> availabilityDates = wrapper.getAvailableDates();
                    final List<Date> parsedDates = new ArrayList<>();
                    for (final String dateStr : availabilityDates) {
                        parsedDates.add(ValidationUtils.parseIsoDate(dateStr));
                    }
                    callback.onResponse(parsedDates, null);
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    /**
     * Get the {@link ProviderSpecialty} items to be used for search operations.
     * 
     * @return the list of {@link ProviderSpecialty} items.
     */
    public List<ProviderSpecialty> getProviderTypes() {
        // Unchecked raw cast of the initialization's provider types. This method makes no copy of
        // its own, and these are the values findProviders expects in providerTypes.
        return (List) getSdk().getInitialization().getProviderTypes();
    }

    /**
     * Return an {@link ImageLoader} to handle a {@link OnDemandSpecialtyImpl} logo request.
     *
     * @param mergedObject         a {@link OnDemandSpecialtyImpl} encapsulating the logo.
     * @param providerImageView Android {@link ImageView} to load with the logo.
     * @return the image loader.
     */
    public ImageLoader.Builder newImageLoader(final CategoryItem mergedObject, final ImageView providerImageView) {
        // The logo link is validated before it is read. mergedObject must be an
        // OnDemandSpecialtyImpl for the cast that reads the URL.
        ValidationUtils.validateAll(new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) mergedObject, "logo"));
        return imageRequestBuilder(((OnDemandSpecialtyImpl) mergedObject).getLink("logo").getUrl(), providerImageView);
    }

    /**
     * Return an {@link ImageLoader} to handle a {@link PracticeImpl} image request.
     * 
     * @param mergedObject an entity that encapsulates the image info.
     * @param practiceImageView Android {@link ImageView} to load with the logo.
     * @param imageKey identifies which kind of image to load: "CARD_OVERLAY", "LOGO_LARGE" or "LOGO_SMALL".
     * @return the image loader.
     */
    public ImageLoader.Builder newImageLoader(final VisitOptions mergedObject, final ImageView practiceImageView, final String imageKey) {
        String linkRel = null;
        // Maps the public image key to a link relation: "LOGO_LARGE" to "logo", "LOGO_SMALL" to
        // "smallLogo" and "CARD_OVERLAY" to "cardOverlay". A switch on a null String throws
        // NullPointerException before any case is tested.
        switch (imageKey) {
        case "LOGO_LARGE":
            linkRel = "logo";
            break;
        case "LOGO_SMALL":
            linkRel = "smallLogo";
            break;
        case "CARD_OVERLAY":
            linkRel = "cardOverlay";
            break;
        default:
            final String errorMsg = String.format("The type of image:`" + imageKey + "` is not recognized", imageKey);
            SdkLogger.debug(TAG, errorMsg);
            break;
        }
        ValidationUtils.validateAll(new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) mergedObject, linkRel));
        return imageRequestBuilder(((AbsSDKEntity) mergedObject).getLink(linkRel).getUrl(), practiceImageView);
    }

    /**
     * Return an {@link ImageLoader} to handle a {@link Provider} image request.
     * 
     * @param provider the {@link Provider} which encapsulates the image info.
     * @param pLogoImageView Android {@link ImageView} to load with the logo.
     * @param size the requested image size.
     * @return the image loader.
     */
    public ImageLoader.Builder newImageLoader(final Provider provider, final ImageView pLogoImageView, final String size) {
        // The provider must be a ProviderInfoImpl for the cast that reads the logo link.
        ValidationUtils.validateAll(new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) provider, "logo"));
        // size is appended after "&" without encoding, so a logo link ending in "?id=1" with size
        // "SMALL" gives "?id=1&size=SMALL". size must be non-null because toString is called on
        // it.
        return imageRequestBuilder(((ProviderInfoImpl) provider).getLink("logo").getUrl() + "&size=" + size.toString(), pLogoImageView);
    }
}
