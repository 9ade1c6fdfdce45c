/*
 * Turns the SDK bridge's callback-based provider lookups into suspend calls and keeps the latest
 * provider list and the selection as shared mutable state. Each of the two provider searches
 * resets providers and refills it from its response, and only after that response arrives, so a
 * failed lookup leaves the previous list in place. The LiveData builders hand a new fetcher or
 * checker object the liveData scope, so the work runs only once the result is observed.
 */
package app.providers

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.disclaimer.SdkBridge
import app.state.AwaitCallback
import app.state.VirtualCareError
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

class ProviderRepository(
    val awsdkRepository: SdkBridge
) {

    var lastRequest: app.model.scheduling.CategoryItem? = null
    /**
     * Replaced rather than mutated in place by each search, and empty until the first one.
     */
    var providers = listOf<ProviderItem>()

    var selectedProvider: ProviderItem? = null

    /**
     * Suspends on findProviders with only the consumer, visit and insurance set, and an error
     * resumed through the callback is thrown before providers is touched.
     */
    @Throws(VirtualCareError::class)
    suspend fun getProviders(visit: app.model.scheduling.VisitOptions?, insuranceId: String?): List<ProviderItem> = suspendCoroutine<List<app.model.provider.Provider>> { cont ->
        awsdkRepository.practiceProvidersManager.findProviders(
            awsdkRepository.consumer,
            visit,
            null,
            insuranceId,
            null,
            null,
            null,
            null,
            null,
            AwaitCallback(cont)
        )
    }.also {
        // subList(0, 0) yields an empty list, so the loop below starts fresh instead of appending
        // to the previous search.
        if (providers.isNotEmpty()) providers = providers.subList(0, 0)

        // Each stored entry gets a null second argument, e.g. three results become three
        // ProviderItem(info, null) in providers.
        it.forEach {
                providerInfo -> providers = providers.plus(
                ProviderItem(providerInfo, null)
            )
        }
    }.map {
        // The returned list is built separately with the one-argument constructor, so callers get
        // different ProviderItem instances from the ones kept in providers.
        ProviderItem(it)
    }

    /**
     * Looks up providers with future appointment slots for the visit and date, and stores each one
     * with its slots and the flag true.
     */
    suspend fun getSchedulingProviders(visit: app.model.scheduling.VisitOptions?, date: Date?, insuranceId: String?): List<ProviderItem> {
        // Without a visit no request is made, and no providers are available.
        if (visit == null) {
            providers = listOf()
            return providers
        }
        // visit is known to be non-null here, so the let always runs and the callback always
        // receives cont.
        val visitResult = suspendCoroutine<app.model.provider.AvailableProviders> { cont ->
            visit?.let {
                awsdkRepository.practiceProvidersManager.findFutureAvailableProviders(
                    awsdkRepository.consumer,
                    visit,
                    insuranceId,
                    null,
                    date,
                null,
                null,
                    AwaitCallback(cont)
                )
            }
        }

        // Cleared only after the lookup succeeds, so a failure keeps the previous list.
        if (providers.isNotEmpty()) providers = providers.subList(0, 0)

        // A null availableProviders leaves providers empty instead of failing.
        visitResult.availableProviders?.forEach {
            val providerInfo = it.providerInfo
            val timeSlots = it.availableAppointmentTimeSlots
            providers = providers.plus(
                ProviderItem(providerInfo, timeSlots, true)
            )
        }

        // The returned list is the same one now held in providers.
        return providers

    }

    /**
     * Loads one provider's details for the current consumer, passing the provider argument on as
     * given, even when it is null.
     */
    suspend fun getProvider(provider: app.model.provider.Provider?): app.model.provider.ProviderDetails = suspendCoroutine { cont ->
        awsdkRepository.practiceProvidersManager.getProvider(provider, awsdkRepository.consumer, AwaitCallback(cont))
    }

    /**
     * Asks the SDK for the consumer's estimated cost for the given provider details, and returns
     * once the callback resumes.
     */
    suspend fun getEstimatedVisitCost(details: app.model.provider.ProviderDetails?): app.model.provider.CostEstimate = suspendCoroutine { cont ->
        awsdkRepository.practiceProvidersManager.getEstimatedVisitCost(awsdkRepository.consumer, details, AwaitCallback(cont))
    }

    /**
     * A new LiveData that loads the providers once observed: the scheduling lookup for the date
     * when isScheduled, otherwise the providers of the visit options matching search.
     */
    fun fetchProviders(context: CoroutineContext, isScheduled: Boolean, visitOptions: app.model.scheduling.VisitOptions?,
                       date: Date?, search: String?): LiveData<Result<List<ProviderItem>>> =
        liveData(context) { ProvidersFetcher(this@ProviderRepository, isScheduled, visitOptions, date, search)(this) }

    /**
     * A new LiveData that tells, once observed, whether the visit options offer exactly one
     * on-demand specialty (remembered in lastRequest for the intake).
     */
    fun fetchReadinessCheck(context: CoroutineContext, visitOptions: app.model.scheduling.VisitOptions?): LiveData<Boolean> =
        liveData(context) { SpecialtyEnabledChecker(this@ProviderRepository, visitOptions)(this) }

}
